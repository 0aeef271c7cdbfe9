/*
 * Runnable whose run switches on kind, and only kind 8 does anything: target is taken as a
 * ListItemAnimator and arg as one batch of PendingChange items from its changesList, each item's
 * view is animated, and then the batch is emptied and dropped from that list; every other kind
 * returns at once.
 */
package app.support;

import java.util.ArrayList;

import recycling.ListItemAnimator;
import recycling.PendingChange;

/**
 * Runs one of several tasks chosen by kind; kind 8 starts the change animations of an item animator's batch.
 */
public final class MultiTaskRunnable implements Runnable {
   public final Object target;
   public final Object arg;
   public final int kind;
   public final boolean flag;

   public MultiTaskRunnable(Object target, Object arg, int kind, boolean flag) {
      this.target = target;
      this.arg = arg;
      this.kind = kind;
      this.flag = flag;
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 8: {
         // Both casts throw ClassCastException if a kind-8 task was built with other types.
         ListItemAnimator animator = (ListItemAnimator)this.target;
         ArrayList batch = (ArrayList)this.arg;
         // Each changed view animates back to full alpha at its place.
         for (Object item : batch) {
            ((PendingChange)item).holder.itemView.animate().alpha(1.0F).translationX(0.0F).translationY(0.0F).setDuration(animator.changeDuration).start();
         }

         batch.clear();
         animator.changesList.remove(batch);
         return;
      }
      }
   }
}

// Stand-in for a posted item-animation batch: kind 0 moves its views back, kind 1 fades its added views in.
package recycling;

import java.util.ArrayList;

public class PendingBatchRunnable implements Runnable {
   public final ListItemAnimator animator;
   public final ArrayList batch;
   public final int kind;

   public PendingBatchRunnable(ListItemAnimator animator, ArrayList batch, int kind) {
      this.animator = animator;
      this.batch = batch;
      this.kind = kind;
   }

   @Override
   public void run() {
      // Unlike DefaultItemAnimator, no end listeners are set and adds get no duration.
      for (Object item : batch) {
         if (kind == 0) {
            ((PendingMove)item).holder.itemView.animate().translationX(0F).translationY(0F).setDuration(animator.moveDuration).start();
         } else {
            ((ItemHolder)item).itemView.animate().alpha(1F).start();
         }
      }
      batch.clear();
      (kind == 0 ? animator.movesList : animator.additionsList).remove(batch);
   }
}

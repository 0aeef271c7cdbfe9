// Stand-in for a kind-switched dispatch runnable: kind 2 runs its worker's step.
package dispatch;

import workers.SyncWorker;

public class DispatchRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public DispatchRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public void run() {
      if (kind == 2) {
         ((SyncWorker)target).step();
      }
   }
}

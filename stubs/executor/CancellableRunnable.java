// Stand-in for a cancellable runnable: runs its delegate until the delegate is cleared.
package executor;

import java.util.concurrent.atomic.AtomicReference;

public class CancellableRunnable implements Runnable {
   public final AtomicReference<Runnable> delegate;

   public CancellableRunnable(Runnable delegate) {
      this.delegate = new AtomicReference<>(delegate);
   }

   @Override
   public void run() {
      Runnable task = delegate.get();
      if (task != null) {
         task.run();
      }
   }
}

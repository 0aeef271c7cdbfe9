// Stand-in for a serial scheduler: queues tasks and runs them one at a time.
package execution;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialScheduler implements Executor {
   private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
   private boolean running;

   @Override
   public void execute(Runnable task) {
      tasks.add(task);
      if (running) {
         return;
      }
      running = true;
      for (Runnable next; (next = tasks.poll()) != null; ) {
         next.run();
      }
      running = false;
   }
}

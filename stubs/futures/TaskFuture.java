// Stand-in for a task future: a FutureTask over a runnable.
package futures;

import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask<Object> {
   public TaskFuture(Runnable task) {
      super(task, null);
   }
}

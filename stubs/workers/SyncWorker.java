// Stand-in for a sync worker: its scheduler; counts the steps it runs.
package workers;

import execution.SerialScheduler;
import scheduling.Scheduler;

public class SyncWorker {
   public Scheduler scheduler = new SerialScheduler();
   public int steps;

   public void step() {
      steps++;
   }
}

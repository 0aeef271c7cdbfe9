// Stand-in for a sync worker: its scheduler; counts the steps it runs.
package workers;

import execution.SerialScheduler;

public class SyncWorker {
   public Object scheduler = new SerialScheduler();
   public int steps;

   public void step() {
      steps++;
   }
}

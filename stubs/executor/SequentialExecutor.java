// Stand-in for a sequential executor: its task queue, worker state and drain count.
package executor;

import java.util.ArrayDeque;

public class SequentialExecutor {
   public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
   public WorkerState state = WorkerState.IDLE;
   public long runCount;
}

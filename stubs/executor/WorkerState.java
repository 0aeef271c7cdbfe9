// Stand-in for a sequential executor's worker state.
package executor;

public enum WorkerState {
   IDLE, RUNNING
}

// Stand-in for a task scheduler type.
package scheduling;

public interface Scheduler {
}

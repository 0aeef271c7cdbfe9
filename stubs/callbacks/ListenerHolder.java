// Stand-in for a holder of a listener and the lock guarding it.
package callbacks;

public class ListenerHolder {
   public final Object lock = new Object();
   public Object listener;
}

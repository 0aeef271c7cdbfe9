// Stand-in for a listener wrapper: counts the notifications it gets.
package callbacks;

public class Listener {
   public int notified;

   public void notifyListener() {
      notified++;
   }
}

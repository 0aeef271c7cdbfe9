// Stand-in for a bottom sheet's settle runnable: its behaviour and target state; settle marks it posted.
package sheets;

public class SettleTracker {
   public boolean posted;
   public Object behavior;
   public int targetState;

   public void settle(int state) {
      targetState = state;
      posted = true;
   }
}

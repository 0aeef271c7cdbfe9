// Stand-in for a view drag helper: a drag state and a settle that moves for its remaining steps.
package dragging;

public class DragHelper {
   public int dragState;
   public int settleSteps;

   public boolean continueSettling() {
      if (settleSteps <= 0) {
         return false;
      }
      settleSteps--;
      return true;
   }

   public void setDragState(int state) {
      dragState = state;
   }
}

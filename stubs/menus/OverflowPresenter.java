// Stand-in for an action menu's overflow presenter: records that the overflow menu was opened.
package menus;

public class OverflowPresenter {
   public boolean open;

   public void openOverflow() {
      open = true;
   }
}

// Stand-in for a list auto-scroll helper: its list, ramp and flags; animates while the list can scroll.
package autoscroll;

import menus.DropDownList;

public class ListAutoScroller {
   public DropDownList target;
   public DropDownList listView;
   public final ScrollRamp scroller = new ScrollRamp();
   public boolean animating;
   public boolean needsReset;
   public boolean needsCancel;

   public boolean shouldAnimate() {
      return listView.canScrollList(scroller.targetDelta > 0F ? 1 : -1);
   }
}

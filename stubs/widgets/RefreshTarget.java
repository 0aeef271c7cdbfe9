// Stand-in for a refreshable widget: counts the refreshes it is asked for, keeps the last animate flag.
package widgets;

public class RefreshTarget {
   public int refreshes;
   public boolean lastAnimate;

   public void refresh(Object source, boolean animate) {
      refreshes++;
      lastAnimate = animate;
   }
}

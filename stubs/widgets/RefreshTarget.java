// Stand-in for a refreshable widget: records each refresh it is asked for.
package widgets;

public class RefreshTarget {
   public int refreshes;
   public Object lastSource;
   public boolean lastAnimate;

   public void refresh(Object source, boolean animate) {
      refreshes++;
      lastSource = source;
      lastAnimate = animate;
   }
}

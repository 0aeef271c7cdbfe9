// Stand-in for a popup's drop-down list: a ListView whose drawable-state refreshes are counted.
package menus;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
   public Runnable hoverRunnable;
   public int stateRefreshes;

   public DropDownList(Context context) {
      super(context);
   }

   @Override
   public void drawableStateChanged() {
      super.drawableStateChanged();
      stateRefreshes++;
   }
}

// Stand-in for RecyclerView's view holder.
package recycling;

import android.view.View;

public class ItemHolder {
   public final View itemView;

   public ItemHolder(View itemView) {
      this.itemView = itemView;
   }
}

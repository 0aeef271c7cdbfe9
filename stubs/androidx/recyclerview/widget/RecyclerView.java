// Stand-in for RecyclerView (renamed members): its item animator and the flag set while animations are posted.
package androidx.recyclerview.widget;

import recycling.ItemAnimatorBase;

public class RecyclerView {
   public ItemAnimatorBase D0;
   public boolean b1;
}

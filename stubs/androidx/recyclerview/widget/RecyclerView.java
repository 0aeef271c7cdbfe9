// Stand-in for RecyclerView: its item animator and the flag set while animations are posted.
package androidx.recyclerview.widget;

import recycling.ItemAnimatorBase;

public class RecyclerView {
   public ItemAnimatorBase mItemAnimator;
   public boolean mPostedAnimatorRunner;
}

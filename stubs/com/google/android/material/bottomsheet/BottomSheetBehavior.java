// Stand-in for material's bottom-sheet behaviour (renamed members): drag helper K, state J, A(state) sets it.
package com.google.android.material.bottomsheet;

import dragging.DragHelper;

public class BottomSheetBehavior {
   public DragHelper K;
   public int J;

   public void A(int state) {
      J = state;
   }
}

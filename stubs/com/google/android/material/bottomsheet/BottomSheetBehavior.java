// Stand-in for material's bottom-sheet behaviour: its drag helper and state; setStateInternal(state) sets it.
package com.google.android.material.bottomsheet;

import dragging.DragHelper;

public class BottomSheetBehavior {
   public DragHelper viewDragHelper;
   public int state;

   /**
    * Only stores it; the library also notifies its callbacks.
    */
   public void setStateInternal(int state) {
      this.state = state;
   }
}

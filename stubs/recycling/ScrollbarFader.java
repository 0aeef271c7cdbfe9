// Stand-in for a fast-scroll scrollbar: its fade animator and animation state.
package recycling;

import android.animation.ValueAnimator;

public class ScrollbarFader {
   public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0F, 1F);
   public int animationState;
}

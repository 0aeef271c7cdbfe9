// Stand-in for the removal animation's end listener: resets the view and drops the holder from the running removals.
package recycling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
   public final ListItemAnimator animator;
   public final ItemHolder holder;
   public final ViewPropertyAnimator viewAnimator;
   public final View view;

   public RemoveAnimationListener(ListItemAnimator animator, ItemHolder holder, ViewPropertyAnimator viewAnimator, View view) {
      this.animator = animator;
      this.holder = holder;
      this.viewAnimator = viewAnimator;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      viewAnimator.setListener(null);
      view.setAlpha(1F);
      // DefaultItemAnimator also calls dispatchRemoveFinished and dispatchFinishedWhenDone here;
      // this stub skips both.
      animator.removeAnimations.remove(holder);
   }
}

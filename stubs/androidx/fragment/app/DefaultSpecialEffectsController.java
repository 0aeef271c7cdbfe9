// Stand-in for androidx's fragment DefaultSpecialEffectsController: an animation effect with the info
// of its operation, and a transition effect that knows whether it is a pop.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static class AnimationInfo {
        public final SpecialEffectsController.Operation operation = new SpecialEffectsController.Operation();
    }

    public static class AnimationEffect {
        public final AnimationInfo animationInfo = new AnimationInfo();
    }

    public static class TransitionEffect {
        public boolean isPop;
    }
}

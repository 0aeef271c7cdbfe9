// Stand-in for androidx's fragment SpecialEffectsController: an operation moves a fragment and records
// its completed effects.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsController {
    public static class Operation {
        public Fragment fragment;
        public final List<Object> completedEffects = new ArrayList<>();

        public void completeEffect(Object effect) {
            completedEffects.add(effect);
        }
    }
}

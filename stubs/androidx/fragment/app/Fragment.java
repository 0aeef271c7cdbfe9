// Stand-in for androidx's Fragment: counts reads of its enter-transition callback.
package androidx.fragment.app;

public class Fragment {
    public Object enterTransitionCallback;
    public int enterCallbackReads;

    public Object getEnterTransitionCallback() {
        enterCallbackReads++;
        return enterTransitionCallback;
    }
}

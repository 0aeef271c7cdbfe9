// Stand-in for androidx's renamed Fragment: counts reads of its enter-transition callback.
package androidx.fragment.app;

public class H_2 {
    public Object enterTransitionCallback;
    public int enterCallbackReads;

    public Object getEnterTransitionCallback() {
        enterCallbackReads++;
        return enterTransitionCallback;
    }
}

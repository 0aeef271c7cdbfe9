// Stand-in for androidx's LifecycleCoroutineScopeImpl: the lifecycle it observes.
package androidx.lifecycle;

public final class LifecycleCoroutineScopeImpl {
    public final Lifecycle lifecycle;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}

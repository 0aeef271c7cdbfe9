// Stand-in for androidx's renamed LifecycleCoroutineScopeImpl: the lifecycle T it observes.
package androidx.lifecycle;

public final class q_2 {
    public final p T;

    public q_2(p lifecycle) {
        this.T = lifecycle;
    }
}

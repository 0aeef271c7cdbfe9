// Stand-in for androidx's Lifecycle: addObserver(observer) adds an observer; its states are ordered.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(Object observer);

    /** Lifecycle states, in order. */
    public enum State {
        DESTROYED,
        INITIALIZED
    }
}

// Stand-in for androidx's renamed Lifecycle: a(observer) adds an observer.
package androidx.lifecycle;

public abstract class p {
    public abstract void a(Object observer);
}

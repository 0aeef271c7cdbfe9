// Stand-in for androidx's renamed Lifecycle.State (ordered).
package androidx.lifecycle;

public enum o_2 {
    DESTROYED,
    INITIALIZED
}

// Stand-in for Kotlin's shrunk Pair.
package e5;

public final class c_2 {
    public final Object T;
    public final Object U;

    public c_2(Object first, Object second) {
        this.T = first;
        this.U = second;
    }
}

// Stand-in for androidx's renamed fragment operation: the fragment it moves.
package androidx.fragment.app;

public class D0_2 {
    public H_2 c;
}

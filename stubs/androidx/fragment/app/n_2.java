// Stand-in for androidx's renamed transition info: whether it is a pop.
package androidx.fragment.app;

public class n_2 {
    public boolean o;
}

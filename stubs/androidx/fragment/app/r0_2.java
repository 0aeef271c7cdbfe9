// Stand-in for androidx's renamed fragment transition support: the platform implementation.
package androidx.fragment.app;

public class r0_2 {
    public static final w0_2 a = new w0_2();
}

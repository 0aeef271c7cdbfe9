// Stand-in for androidx's renamed fragment transition implementation.
package androidx.fragment.app;

public class w0_2 {
}

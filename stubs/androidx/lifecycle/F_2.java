// Stand-in for androidx's renamed Observer: is handed each value; the app's observers do the work.
package androidx.lifecycle;

public class F_2 {
    public void a(Object value) {
    }
}

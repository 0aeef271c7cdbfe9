// Stand-in for androidx's Observer: is handed each value; the app's observers do the work.
package androidx.lifecycle;

public class Observer {
    public void onChanged(Object value) {
    }
}

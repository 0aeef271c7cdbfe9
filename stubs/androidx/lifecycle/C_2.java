// Stand-in for androidx's renamed LiveData: a value, a value posted from another thread, observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class C_2 {
    /** Marks a value that is not set. */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value = k;
    public final List<F_2> observers = new ArrayList<>();

    /** Observes forever; a set value reaches the new observer at once. */
    public void i(F_2 observer) {
        observers.add(observer);
        if (value != k) {
            observer.a(value);
        }
    }

    /** Sets the value and hands it to each observer. */
    public void k(Object newValue) {
        value = newValue;
        for (F_2 observer : new ArrayList<>(observers)) {
            observer.a(newValue);
        }
    }
}

// Stand-in for androidx's LiveData: a value, a value posted from another thread, observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    /** Marks a value that is not set. */
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public Object value = NOT_SET;
    public final List<Observer> observers = new ArrayList<>();

    /** Observes forever; a set value reaches the new observer at once. */
    public void observeForever(Observer observer) {
        observers.add(observer);
        if (value != NOT_SET) {
            observer.onChanged(value);
        }
    }

    /** Sets the value and hands it to each observer. */
    public void setValue(Object newValue) {
        // This stub has no main-thread check, unlike the library, which throws when setValue runs
        // off the main thread.
        value = newValue;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}

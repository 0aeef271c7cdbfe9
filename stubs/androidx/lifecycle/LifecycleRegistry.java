// Stand-in for androidx's LifecycleRegistry: its state and its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void addObserver(Object observer) {
        // Only stores it; the library also brings the observer up to the current state.
        observers.add(observer);
    }
}

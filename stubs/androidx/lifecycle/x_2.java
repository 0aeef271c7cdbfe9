// Stand-in for androidx's renamed LifecycleRegistry: its state d and its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class x_2 extends p {
    public o_2 d = o_2.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void a(Object observer) {
        observers.add(observer);
    }
}

// Stand-in for androidx's renamed Observer: keeps each value it is handed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class F_2 {
    public final List<Object> received = new ArrayList<>();

    public void a(Object value) {
        received.add(value);
    }
}

// Stand-in for the coroutine library's shrunk MutableStateFlow: holds a value and emits each new one
// to its collectors.
package E5;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class G_2 {
    public volatile Object value;
    public final List<h> collectors = new CopyOnWriteArrayList<>();

    public G_2(Object initial) {
        this.value = initial;
    }

    /** Sets update when the value is expect (null: any); emits it if it changed. */
    public boolean d(Object expect, Object update) {
        synchronized (this) {
            if (expect != null && !expect.equals(value)) {
                return false;
            }
            if (Objects.equals(value, update)) {
                return true;
            }
            value = update;
        }
        for (h collector : collectors) {
            // Collectors run inline on the thread that sets the value, with a null continuation.
            // The library's state flow instead hands conflated values to each collector's own
            // coroutine.
            collector.emit(update, null);
        }
        return true;
    }

    /** Collects: emits the current value (null: none yet), then each new one; never completes. */
    public Object collect(h collector, Continuation continuation) {
        collectors.add(collector);
        Object current = value;
        if (current != null) {
            collector.emit(current, continuation);
        }
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Ends a collection. */
    public void remove(h collector) {
        collectors.remove(collector);
    }
}

// Stand-in for the coroutine library's shrunk Mutex: a second holder suspends until the first unlocks.
package J5;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class a_2 {
    private boolean held;
    private final ArrayDeque<Continuation<Object>> waiters = new ArrayDeque<>();

    /** Unit when taken now, else COROUTINE_SUSPENDED and the frame is resumed when it gets the lock. */
    public synchronized Object lock(Continuation<Object> frame) {
        if (!held) {
            held = true;
            return Unit.INSTANCE;
        }
        waiters.add(frame);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Hands the lock to the next waiter, or frees it. */
    public void unlock() {
        Continuation<Object> next;
        // Unlocking a lock that is not held just leaves it free here, unlike the library's Mutex,
        // which throws IllegalStateException.
        synchronized (this) {
            next = waiters.poll();
            held = next != null;
        }
        if (next != null) {
            next.resumeWith(Unit.INSTANCE);
        }
    }
}

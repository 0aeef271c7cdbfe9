// Stand-in for the coroutine library's shrunk Job: a context element that can be cancelled.
package B5;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public class Y_2 extends AbstractCoroutineContextElement {
    public volatile boolean cancelled;

    public Y_2() {
        super(v_2.U);
    }

    /** The context element under key, as CoroutineContext.get. */
    public Object i(CoroutineContext.Key key) {
        return get(key);
    }

    /** Cancels the job. */
    public void a(CancellationException cause) {
        // Cancelling only sets this flag here; a kotlinx.coroutines Job would also cancel its
        // children, run completion handlers and move to a cancelled state.
        cancelled = true;
    }
}

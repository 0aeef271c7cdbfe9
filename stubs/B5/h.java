// Stand-in for the coroutine library's shrunk cancellable continuation: resumes the suspended frame
// once, through kotlin-stdlib's SafeContinuation.
package B5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h implements Continuation<Object> {
    private final SafeContinuation<Object> safe;
    /**
     * Nothing here cancels the continuation, so active turns false only through resumeWith, unlike
     * kotlinx.coroutines' CancellableContinuationImpl, which also turns inactive on cancel.
     */
    private final AtomicBoolean active = new AtomicBoolean(true);

    public h(Continuation<Object> frame) {
        this.safe = new SafeContinuation<>(IntrinsicsKt.intercepted(frame));
    }

    /** True until resumed. */
    public boolean v() {
        return active.get();
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // A second resume is dropped silently here, whereas CancellableContinuationImpl throws
        // IllegalStateException when resumed twice.
        if (active.compareAndSet(true, false)) {
            safe.resumeWith(result);
        }
    }

    /** The value if already resumed, else COROUTINE_SUSPENDED. */
    public Object getResult() {
        return safe.getOrThrow();
    }
}

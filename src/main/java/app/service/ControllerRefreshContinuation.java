/*
 * Keeps the resume state for EngineController.refresh. lock keeps its value across a suspension,
 * and each resume stores the result, sets the sign bit of label and calls refresh again with this
 * object.
 */
package app.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerRefreshContinuation extends ContinuationImpl {
    public J5.c_2 lock;
    public int label;
    public Object result;
    public final EngineController owner;

    public ControllerRefreshContinuation(EngineController engineController, Continuation completion) {
        super(completion);
        // owner is final, so every resume re-enters the controller that created it.
        this.owner = engineController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}

/*
 * Keeps the resume state for EngineController.stop. savedState and lock keep values across a
 * suspension, and each resume stores the result, sets the sign bit of label and calls stop again
 * with this object.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerStopContinuation extends ContinuationImpl {
    public int savedState;
    public J5.a_2 lock;
    public int label;
    public Object result;
    public final EngineController owner;

    public ControllerStopContinuation(EngineController engineController, ContinuationImpl completion) {
        super(completion);
        // owner is final, so every resume re-enters the same controller.
        this.owner = engineController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stop(this);
    }
}

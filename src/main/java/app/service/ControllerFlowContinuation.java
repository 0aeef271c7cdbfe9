/*
 * Keeps the resume state for EngineController.collectFlow. lock and holder keep values across a
 * suspension, and each resume stores the result, sets the sign bit of label and calls collectFlow
 * again with this object.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ControllerFlowContinuation extends ContinuationImpl {
    public J5.c_2 lock;
    public Ref.ObjectRef holder;
    public int label;
    public Object result;
    public final EngineController owner;

    public ControllerFlowContinuation(EngineController engineController, ContinuationImpl completion) {
        super(completion);
        // owner is final, so every resume re-enters the controller that created this object.
        this.owner = engineController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFlow(this);
    }
}

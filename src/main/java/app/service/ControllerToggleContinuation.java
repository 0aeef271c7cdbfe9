/*
 * Keeps the resume state for EngineController.toggle. enabled, savedState and lock keep values
 * across a suspension, and each resume stores the result, sets the sign bit of label and calls
 * toggle again with this object.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerToggleContinuation extends ContinuationImpl {
    public boolean enabled;
    public int savedState;
    public J5.a_2 lock;
    public int label;
    public Object result;
    public final EngineController owner;

    public ControllerToggleContinuation(EngineController engineController, ContinuationImpl completion) {
        super(completion);
        this.owner = engineController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument on re-entry is the literal false, not the enabled field.
        return this.owner.toggle(false, this);
    }
}

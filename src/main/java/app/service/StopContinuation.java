/*
 * Keeps the resume state for ServiceManager.stop. Each resume stores the result, sets the sign bit
 * of label and calls stop with a null first argument and this object.
 */
package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ServiceManager owner;

    public StopContinuation(ServiceManager serviceManager, ContinuationImpl completion) {
        super(completion);
        this.owner = serviceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.stop(null, this);
        // A suspension marker is passed straight back so the caller suspends too. Any other
        // outcome is wrapped in a new e5.e_2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new e5.e_2(outcome);
    }
}

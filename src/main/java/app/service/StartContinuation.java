/*
 * Keeps the resume state for ServiceManager.start. Each resume stores the result, sets the sign
 * bit of label and calls start again with this object, returning whatever start returns.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ServiceManager owner;

    public StartContinuation(ServiceManager serviceManager, ContinuationImpl completion) {
        super(completion);
        this.owner = serviceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}

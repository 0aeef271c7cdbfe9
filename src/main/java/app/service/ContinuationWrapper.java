/*
 * Keeps the resume state for a suspending FileTasks.run call: each resume stores the result, sets
 * the sign bit of label and calls run again with null arguments and this object.
 */
package app.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;

    public ContinuationWrapper(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FileTasks.run(null, null, this);
    }
}

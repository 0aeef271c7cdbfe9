/*
 * Keeps the resume state for FileTasks.runWithFile and holds a File across a suspension. Each
 * resume stores the result, sets the sign bit of label and calls runWithFile again with null
 * arguments and this object.
 */
package app.service;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public File file;
    public int label;
    public Object result;

    public FileContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FileTasks.runWithFile(null, null, this);
    }
}

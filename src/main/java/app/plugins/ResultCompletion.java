/*
 * Adapts a Flutter MethodChannel.Result into a coroutine completion. launch starts the block with
 * AppContext as receiver and this object as completion, and resumeWith reports the single final
 * outcome as an error or a success.
 */
package app.plugins;

import app.common.AppContext;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Runs a Dart call's suspend work in the app scope and answers the call when it ends.
 */
public final class ResultCompletion implements Continuation<Object> {
    public final MethodChannel.Result result;

    public ResultCompletion(MethodChannel.Result result) {
        this.result = result;
    }

    public static void launch(Function2<Object, Object, Object> block, MethodChannel.Result result) {
        // startCoroutine runs the block on the calling thread up to its first suspension; the
        // answer then arrives through resumeWith, possibly on another thread.
        ContinuationKt.startCoroutine(block, AppContext.INSTANCE, new ResultCompletion(result));
    }

    @Override
    public CoroutineContext getContext() {
        return AppContext.INSTANCE.job;
    }

    @Override
    public void resumeWith(Object value) {
        try {
            ResultKt.throwOnFailure(value);
        } catch (Throwable failure) {
            // Any failure is answered with error code "failed", the exception's message and no
            // details.
            result.error("failed", failure.getMessage(), null);
            return;
        }
        // Results come boxed after a suspension; a file is answered by its path.
        Object answer = value instanceof e5.e_2 ? ((e5.e_2) value).value : value;
        result.success(answer instanceof File ? ((File) answer).getPath() : answer);
    }
}

/*
 * Passes a Flutter MethodChannel reply into a waiting continuation. success resumes it with the
 * reply value, while error and notImplemented both resume it with null, so the waiter cannot tell
 * a failure from a successful null reply.
 */
package app.service;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class ContinuationResultCallback implements MethodChannel.Result {
    public final B5.h continuation;

    public ContinuationResultCallback(B5.h continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void error(String code, String message, Object details) {
        // checkNotNullParameter throws on a null code before the continuation is resumed, so that
        // case never resumes it.
        Intrinsics.checkNotNullParameter(code, "code");
        this.continuation.resumeWith(null);
    }

    @Override
    public final void notImplemented() {
        this.continuation.resumeWith(null);
    }

    @Override
    public final void success(Object value) {
        this.continuation.resumeWith(value);
    }
}

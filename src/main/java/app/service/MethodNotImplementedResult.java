/*
 * MethodChannel reply handler that keeps the name of the method that was called, for use in its
 * messages. success ignores the reply value.
 */
package app.service;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MethodNotImplementedResult implements MethodChannel.Result {
    public final String methodName;

    public MethodNotImplementedResult(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        // checkNotNullParameter throws if errorCode is null.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Exception exc = new Exception("MethodChannel error: " + errorCode + " - " + errorMessage);
    }

    @Override
    public final void notImplemented() {
        // For a method named ping, the text reads "Method not implemented: ping".
        String concat = "Method not implemented: ".concat(this.methodName);
        Intrinsics.checkNotNullParameter(concat, "message");
        new B5.z_2(concat);
    }

    @Override
    public final void success(Object value) {
    }
}

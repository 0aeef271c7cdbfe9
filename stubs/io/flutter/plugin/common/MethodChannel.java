// Stand-in for Flutter's method channel. No Dart side runs here: a call that no handler answers
// gets notImplemented, as Flutter does; a call reaching a channel with a handler goes to it.
package io.flutter.plugin.common;

public class MethodChannel {
    public final String name;
    public MethodCallHandler handler;

    /**
     * Flutter's constructor also takes a BinaryMessenger; here the channel is only a name.
     */
    public MethodChannel(String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (handler != null) {
            handler.onMethodCall(new MethodCall(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

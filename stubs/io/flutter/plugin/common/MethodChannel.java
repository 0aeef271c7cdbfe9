// Stand-in for Flutter's method channel. No Dart side runs here: a call that no handler answers
// gets notImplemented, as Flutter does.
package io.flutter.plugin.common;

public class MethodChannel {
    public final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

/*
 * Maps Dart's "start" and "stop" on the "service" channel to ServiceManager.start and stop. Each
 * runs as a coroutine whose outcome ResultCompletion sends back, and other methods get
 * notImplemented.
 */
package app.plugins;

import app.service.ServiceManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Channel "service" through which Dart starts and stops the service.
 */
public final class ServicePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        channel = new MethodChannel("service");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("start".equals(call.method)) {
            // Dart is answered only after the remote service replies, so the call stays open while
            // the binding and the start are pending.
            ResultCompletion.launch((scope, completion) -> ServiceManager.INSTANCE.start((ContinuationImpl) completion), result);
        } else if ("stop".equals(call.method)) {
            // Answers once the remote service confirms the stop; a failure reaches Dart as the
            // "failed" error.
            ResultCompletion.launch((scope, completion) -> ServiceManager.INSTANCE.stop(null, (ContinuationImpl) completion), result);
        } else {
            result.notImplemented();
        }
    }
}

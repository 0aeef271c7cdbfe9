/*
 * Handles Dart calls on the "bridge" channel, each carrying a two-element list of directory path
 * and prefix. Both known methods launch a FileTasks coroutine through ResultCompletion, which
 * answers Dart once the worker thread finishes. Any other method gets notImplemented.
 */
package app.plugins;

import app.service.FileTasks;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Channel "bridge" through which Dart runs the file tasks, each with [directory, prefix]:
 * "clearFiles" answers how many it deleted, "createFile" the path it made.
 */
public final class BridgePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        channel = new MethodChannel("bridge");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments must be a list whose first two elements are strings: the directory path, then
        // the prefix or name.
        List<?> args = (List<?>) call.arguments;
        if ("clearFiles".equals(call.method)) {
            // Answers an Integer count, so three matching files deleted answers 3, and a missing
            // directory answers 0.
            ResultCompletion.launch((scope, completion) -> FileTasks.run(new File((String) args.get(0)), (String) args.get(1), (Continuation) completion), result);
        } else if ("createFile".equals(call.method)) {
            // FileTasks answers a File, which ResultCompletion turns into its path string before
            // replying.
            ResultCompletion.launch((scope, completion) -> FileTasks.runWithFile(new File((String) args.get(0)), (String) args.get(1), (Continuation) completion), result);
        } else {
            result.notImplemented();
        }
    }
}

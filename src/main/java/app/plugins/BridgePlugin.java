package app.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel "bridge" through which Dart runs the file tasks.
 */
public final class BridgePlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        channel = new MethodChannel("bridge");
    }
}

package app.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel "service" through which Dart starts and stops the service.
 */
public final class ServicePlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        channel = new MethodChannel("service");
    }
}

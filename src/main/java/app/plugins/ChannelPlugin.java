/*
 * Creates the "channel" MethodChannel when attached and sets no handler on it, so it only carries
 * calls outward. EngineController reads the field through the engine's plugin registry.
 */
package app.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Owns the channel on which the engine controller calls the Dart side.
 */
public final class ChannelPlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        channel = new MethodChannel("channel");
    }
}

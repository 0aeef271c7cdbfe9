// Stand-in for Flutter's plugin interface: told when it is attached to an engine.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterPlugin {
    /**
     * Takes the engine itself here; Flutter passes a FlutterPluginBinding.
     */
    void onAttachedToEngine(FlutterEngine engine);
}

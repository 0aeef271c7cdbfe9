// Stand-in for Flutter's engine: keeps its plugins and Dart executor; destroy only marks it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    public final Context context;
    public final PluginRegistry plugins = new PluginRegistry(this);
    public final DartExecutor dartExecutor = new DartExecutor();
    public boolean destroyed;

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * Only flags it here; Flutter's destroy detaches plugins and frees the engine.
     */
    public void destroy() {
        destroyed = true;
    }
}

// Stand-in for Flutter's plugin registry: adding a plugin attaches it to the engine.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    public final FlutterEngine engine;
    public final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public PluginRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    public void add(FlutterPlugin plugin) {
        // Re-adding a class replaces it here; Flutter ignores the duplicate.
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(engine);
    }

    public FlutterPlugin get(Class<?> pluginClass) {
        return plugins.get(pluginClass);
    }
}

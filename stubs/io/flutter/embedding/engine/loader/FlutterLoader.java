// Stand-in for Flutter's loader: the app bundle path of its assets.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String flutterAssetsDir = "flutter_assets";

    public String findAppBundlePath() {
        return flutterAssetsDir;
    }
}

// Stand-in for Flutter's shrunk FlutterInjector: a() gives the instance, a its loader.
package Y4;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public final FlutterLoader a = new FlutterLoader();

    public static b_2 a() {
        return INSTANCE;
    }
}

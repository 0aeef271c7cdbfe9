// Stand-in for the Flutter shared-preferences plugin's API: its companion gives the API's message codec, made once.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.StandardMessageCodec;

public interface SharedPreferencesAsyncApi {
    final class Companion {
        private static StandardMessageCodec codec;

        public static synchronized StandardMessageCodec getCodec() {
            if (codec == null) {
                codec = new StandardMessageCodec();
            }
            return codec;
        }
    }
}

// Stand-in for the Flutter video-player plugin's API: its companion gives the API's message codec, made once.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.StandardMessageCodec;

public interface AndroidVideoPlayerApi {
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

// Stand-in for the media library's codec adapter factory.
package codec;

import java.io.IOException;

public interface AdapterFactory {
    CodecAdapter createMediaCodecAdapter(camera.StateHolder configuration) throws IOException;
}

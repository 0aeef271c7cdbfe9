// Stand-in for the media library's synchronous codec adapter factory.
package sync;

import codec.CodecAdapter;

public class SyncAdapterFactory {
    public final int variant;

    public SyncAdapterFactory(int variant) {
        this.variant = variant;
    }

    public CodecAdapter createMediaCodecAdapter(camera.StateHolder configuration) {
        return new CodecAdapter(configuration, null, null);
    }
}

// Stand-in for the media library's asynchronous codec adapter factory.
package async;

import codec.CodecAdapter;
import codec.ThreadSupplier;

public class AsyncAdapterFactory {
    public ThreadSupplier callbackThreadSupplier;
    public ThreadSupplier queueingThreadSupplier;
    public boolean enabled;

    public CodecAdapter createMediaCodecAdapter(camera.StateHolder configuration) {
        return new CodecAdapter(configuration, callbackThreadSupplier, queueingThreadSupplier);
    }
}

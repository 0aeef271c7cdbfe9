// Stand-in for the media library's codec adapter: its configuration and thread suppliers (async).
package codec;

public class CodecAdapter {
    public final camera.StateHolder configuration;
    public final ThreadSupplier callbackThread;
    public final ThreadSupplier queueingThread;

    public CodecAdapter(camera.StateHolder configuration, ThreadSupplier callbackThread, ThreadSupplier queueingThread) {
        this.configuration = configuration;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }
}

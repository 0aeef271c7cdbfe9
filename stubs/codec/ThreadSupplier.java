// Stand-in for the media library's codec thread supplier: 0 callback, 1 queueing thread.
package codec;

public class ThreadSupplier {
    public final int trackType;
    public final int variant;

    public ThreadSupplier(int trackType, int variant) {
        this.trackType = trackType;
        this.variant = variant;
    }
}

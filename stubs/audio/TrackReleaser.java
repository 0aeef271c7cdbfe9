// Stand-in for the media library's background AudioTrack releaser: its shared state.
package audio;

import java.util.concurrent.ExecutorService;

public class TrackReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}

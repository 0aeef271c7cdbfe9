// Stand-in for the media library's analytics collector: its queue tracker and player.
package analytics;

public class AnalyticsCollectorImpl {
    public camera.StateHolder queueTracker;
    public media.PlayerApi player;
}

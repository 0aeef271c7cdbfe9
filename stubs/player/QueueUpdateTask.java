// Stand-in for the media library's queue update task: the collector it serves.
package player;

public class QueueUpdateTask {
    public analytics.AnalyticsCollectorImpl collector;
}

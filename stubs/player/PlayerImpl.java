// Stand-in for the media library's player: hands back the timeline it holds.
package player;

public class PlayerImpl implements media.PlayerApi {
    public Object timeline;

    public Object getTimeline() {
        return timeline;
    }
}

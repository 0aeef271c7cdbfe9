// Stand-in for the media library's event target: counts released tracks.
package util;

public class EventTarget {
    public int releasedTracks;

    public void onTrackReleased() {
        releasedTracks++;
    }
}

// Stand-in for the media library's track format.
package media;

public class TrackFormat {
    public String sampleMimeType;
}

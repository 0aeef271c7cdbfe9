// Stand-in for the media library's platform helpers.
package util;

public class Platform {
    public static String trackTypeName(int trackType) {
        String[] names = {"audio", "video", "text", "image"};
        return trackType >= 1 && trackType <= 4 ? names[trackType - 1] : "unknown (" + trackType + ")";
    }
}

// Stand-in for the media library's MIME type helpers.
package media;

public class MimeTypeUtil {
    public static boolean isImage(String mimeType) {
        // Null throws here; the library's MimeTypes.isImage returns false for null.
        return mimeType.startsWith("image/");
    }

    /** 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int getTrackType(String mimeType) {
        String[] kinds = {"audio/", "video/", "text/", "image/"};
        for (int i = 0; i < kinds.length; i++) {
            if (mimeType != null && mimeType.startsWith(kinds[i])) {
                return i + 1;
            }
        }
        return -1;
    }
}

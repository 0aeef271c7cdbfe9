/*
 * Static helper that attaches a Context to an AudioTrack.Builder through its setContext call.
 */
package app.service;

import android.content.Context;
import android.media.AudioTrack;

public abstract class AudioTrackCompat {
    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}

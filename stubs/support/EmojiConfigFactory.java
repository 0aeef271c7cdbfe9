// Stand-in for the emoji library's default config: finds a content provider for the emoji font.
package support;

import app.tasks.FontEmojiConfig;
import app.tasks.FontMetadataLoader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class EmojiConfigFactory {
    public static FontEmojiConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            // Any provider is taken here; DefaultEmojiCompatConfig only accepts system-installed
            // ones.
            if (info.providerInfo != null) {
                return new FontEmojiConfig(new FontMetadataLoader(context, info.providerInfo.authority));
            }
        }
        return null;
    }
}

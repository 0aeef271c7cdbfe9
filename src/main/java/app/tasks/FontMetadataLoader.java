/*
 * initialize reads the executor under lock, then on that executor reads the provider's emoji font
 * into a MetadataBundle and reports it to onSuccess, or any error to onFailure.
 */
package app.tasks;

import support.LoaderCallback;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Reads the emoji font from a font provider on the executor it was handed, then reports the loaded
 * bundle or the failure.
 */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final String authority;
    public Executor executor;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void initialize(LoaderCallback callback) {
        Executor target;
        synchronized (lock) {
            // Read under lock so a value another thread set under the same lock is seen; it must
            // be set before initialize, since execute is called on whatever is read.
            target = executor;
        }
        target.execute(() -> {
            MetadataBundle bundle;
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/emojicompat-emoji-font"))) {
                bundle = new MetadataBundle(in.readAllBytes());
            } catch (Throwable error) {
                callback.onFailure(error);
                return;
            }
            // Outside the try, so an exception thrown by onSuccess is never reported as a load
            // failure.
            callback.onSuccess(bundle);
        });
    }
}

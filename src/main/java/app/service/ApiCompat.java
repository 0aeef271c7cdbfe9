/*
 * Static wrappers that give single entry points to Android API 30 calls: the SDK extension level
 * for R, a route discovery preference builder, clearing a view's window insets animation callback,
 * and setting insets on a WindowInsets.Builder.
 */
package app.service;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.WindowInsets;

import b4.X_2;

public abstract class ApiCompat {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * The second argument, false, turns active scanning off, so only the preferred features are
     * passed through.
     */
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(X_2 preferredFeatures) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    // Intentionally does nothing.
    public static void noop() {}

    public static void clearWindowInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}

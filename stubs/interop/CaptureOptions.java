// Stand-in for the camera library's Camera2 options: option keys and an options bundle.
package interop;

import android.hardware.camera2.CaptureRequest;

public class CaptureOptions {
    public final core.ImmutableOptions options;
    public final int variant;

    public CaptureOptions(core.ImmutableOptions options, int variant) {
        this.options = options;
        this.variant = variant;
    }

    public static String createKey(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}

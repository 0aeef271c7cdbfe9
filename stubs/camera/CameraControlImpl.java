// Stand-in for the camera library's camera control: records session updates, requests, listeners.
package camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CameraControlImpl {
    public final Info cameraInfo = new Info();
    public final SessionCallback sessionCallback = new SessionCallback();
    public final List<Object> submitted = new ArrayList<>();
    public CameraCharacteristics characteristics;
    public long configVersion;

    public static class Info {
        public FieldPresence cropInfo;
    }

    public static class SessionCallback {
        public final HashSet<Object> listeners = new HashSet<>();
    }

    /** Takes the controller's new regions into the repeating request; returns its version. */
    public long updateSessionConfig() {
        return ++configVersion;
    }

    public void submitCaptureRequests(List<?> requests) {
        submitted.addAll(requests);
    }

    public void addSessionListener(FocusResultListener listener) {
        sessionCallback.listeners.add(listener);
    }

    public int supportedAfMode(int mode) {
        return supported(characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), mode);
    }

    public static int supportedAeMode(CameraCharacteristics characteristics, int mode) {
        return supported(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES), mode);
    }

    /** The mode if the camera lists it, else 0 (off). */
    static int supported(int[] modes, int mode) {
        for (int m : modes == null ? new int[0] : modes) {
            if (m == mode) {
                return mode;
            }
        }
        return 0;
    }
}

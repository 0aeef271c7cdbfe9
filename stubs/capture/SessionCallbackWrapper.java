// Stand-in for the camera library's session callback wrapper: the callback it forwards to.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class SessionCallbackWrapper {
    public final CameraCaptureSession.StateCallback callback;

    public SessionCallbackWrapper(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}

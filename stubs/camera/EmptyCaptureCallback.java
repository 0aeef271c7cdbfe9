// Stand-in for the camera library's no-op capture callback.
package camera;

import android.hardware.camera2.CameraCaptureSession;

public class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {
}

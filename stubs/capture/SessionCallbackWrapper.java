// Stand-in for the camera library's session callback wrapper: its callback records prepared surfaces.
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class SessionCallbackWrapper {
    public final Callback callback = new Callback();

    public static class Callback {
        public final List<Surface> prepared = new ArrayList<>();

        public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
            prepared.add(surface);
        }
    }
}

// Stand-in for the camera library's sequential scheduled executor.
package scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class CameraExecutor extends ScheduledThreadPoolExecutor {
    public CameraExecutor() {
        super(1);
    }
}

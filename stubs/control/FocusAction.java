// Stand-in for the camera library's focus-metering action: points (0..1) per mode.
package control;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FocusAction {
    public final List<PointF> afPoints = new ArrayList<>();
    public final List<PointF> aePoints = new ArrayList<>();
    public final List<PointF> awbPoints = new ArrayList<>();
    public long autoCancelDurationMs;
}

// Stand-in for the camera library's focus-metering control: its state and metering regions.
package camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class FocusMeteringController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public boolean active;
    public CameraControlImpl cameraControl;
    public scheduling.CameraExecutor executor;
    public Rational previewRatio;
    public int template;
    public FocusResultListener resultListener;
    public futures.ResultCompleter focusCompleter;
    public Future autoCancelFuture;
    public Future timeoutFuture;
    public MeteringRectangle[] afRectangles;
    public MeteringRectangle[] aeRectangles;
    public MeteringRectangle[] awbRectangles;
    public boolean afMetering;
    public boolean afSkipped;
    public int focusState;
    public long requestCounter;

    /**
     * Maps up to maxRegions points (0..1 across a preview of the given ratio, centred in the crop
     * rectangle) to regions a tenth of the crop's size; points outside the preview are dropped.
     */
    public List<MeteringRectangle> meteringRectangles(List<PointF> points, int maxRegions, Rational ratio, Rect cropRect, int meteringMode) {
        Rect area = new Rect(cropRect);
        if (ratio.floatValue() > (float) area.width() / area.height()) {
            area.inset(0, (area.height() - (int) (area.width() / ratio.floatValue())) / 2);
        } else {
            area.inset((area.width() - (int) (area.height() * ratio.floatValue())) / 2, 0);
        }
        List<MeteringRectangle> rects = new ArrayList<>();
        // Regions are always a tenth of the crop's width and height here, whatever size a point
        // asks for. The library's metering points each carry their own size.
        int w = cropRect.width() / 20;
        int h = cropRect.height() / 20;
        for (PointF p : points) {
            if (rects.size() < maxRegions && p.x >= 0 && p.x <= 1 && p.y >= 0 && p.y <= 1) {
                int x = area.left + (int) (p.x * area.width());
                int y = area.top + (int) (p.y * area.height());
                Rect region = new Rect(x - w, y - h, x + w, y + h);
                region.intersect(cropRect);
                rects.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
            }
        }
        return rects;
    }
}

// Stand-in for the camera library's crop-region info: the sensor rectangle.
package camera;

import android.graphics.Rect;

public class FieldPresence {
    public final Rect sensorRect;

    public FieldPresence(Rect sensorRect) {
        this.sensorRect = sensorRect;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}

// Stand-in for the camera library's focus result listener: what it waits for.
package camera;

public class FocusResultListener {
    public final FocusMeteringController controller;
    public final boolean isAfAuto;
    public final long configVersion;

    public FocusResultListener(FocusMeteringController controller, boolean isAfAuto, long configVersion) {
        this.controller = controller;
        this.isAfAuto = isAfAuto;
        this.configVersion = configVersion;
    }
}

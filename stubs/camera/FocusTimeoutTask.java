// Stand-in for the camera library's focus timers: 0 times the action out, 1 cancels it.
package camera;

public class FocusTimeoutTask implements Runnable {
    public final FocusMeteringController controller;
    public final long requestId;
    public final int variant;

    public FocusTimeoutTask(FocusMeteringController controller, long requestId, int variant) {
        this.controller = controller;
        this.requestId = requestId;
        this.variant = variant;
    }

    /** A timer of an earlier action does nothing. A timed-out action completes as not focused. */
    @Override
    public void run() {
        futures.ResultCompleter completer = controller.focusCompleter;
        if (requestId != controller.requestCounter || completer == null) {
            return;
        }
        controller.focusCompleter = null;
        if (variant == 0) {
            completer.set(false);
        } else {
            completer.setException(new core.OperationCanceled("Cancelled by cancelFocusAndMetering()"));
        }
    }
}

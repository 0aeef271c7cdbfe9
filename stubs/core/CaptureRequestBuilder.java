// Stand-in for the camera library's capture request builder: collects options and callbacks.
package core;

import java.util.ArrayList;
import java.util.List;

public class CaptureRequestBuilder {
    public int templateType;
    public boolean useRepeatingSurface;
    public final List<Object> options = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();

    public void addImplementationOptions(interop.CaptureOptions captureOptions) {
        options.add(captureOptions);
    }

    public void addCaptureCallback(Object callback) {
        callbacks.add(callback);
    }

    /** A request built now keeps the builder's state at this point. */
    public CaptureRequestBuilder build() {
        CaptureRequestBuilder request = new CaptureRequestBuilder();
        request.templateType = templateType;
        request.useRepeatingSurface = useRepeatingSurface;
        request.options.addAll(options);
        request.callbacks.addAll(callbacks);
        return request;
    }
}

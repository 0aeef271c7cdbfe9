// Stand-in for the camera library's surface processor: its released flag and renderer.
package processing;

import java.util.ArrayList;
import java.util.List;

public class SurfaceProcessor {
    public boolean released;
    public final Renderer renderer = new Renderer();

    /** Records each request; a released renderer throws. */
    public static class Renderer {
        public final List<control.RenderRequest> rendered = new ArrayList<>();
        public boolean released;

        public void process(control.RenderRequest request) {
            if (released) {
                throw new IllegalStateException("Renderer is released");
            }
            rendered.add(request);
        }
    }
}

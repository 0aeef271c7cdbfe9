// Stand-in for the camera library's surface processor: its released flag and renderer.
package processing;

public class SurfaceProcessor {
    public boolean released;
    public final Renderer renderer = new Renderer();

    /** A released renderer throws; no frame is drawn. */
    public static class Renderer {
        public boolean released;

        public void process(control.RenderRequest request) {
            if (released) {
                throw new IllegalStateException("Renderer is released");
            }
        }
    }
}

// Stand-in for the camera library's effects processor: its released flag and renderer.
package effects;

public class EffectProcessor {
    public boolean released;
    public final processing.SurfaceProcessor.Renderer renderer = new processing.SurfaceProcessor.Renderer();
}

// Stand-in for the media library's renderer capabilities: packs four support values.
package player;

public class RendererSupport {
    /** Format support in bits 0-2, then adaptive (3-4), tunneling (5) and hardware (6-7). */
    public static int create(int format, int adaptive, int tunneling, int hardware) {
        return format | adaptive << 3 | tunneling << 5 | hardware << 6;
    }
}

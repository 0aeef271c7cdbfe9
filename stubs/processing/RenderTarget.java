// Stand-in for the camera library's render target: the outputs handed to it.
package processing;

import java.util.HashMap;
import java.util.Map;

public class RenderTarget {
    public final Map<Object, Object> outputs = new HashMap<>();
}

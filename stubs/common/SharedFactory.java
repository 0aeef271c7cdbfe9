// Stand-in for a factory the libraries share: keeps its parts; hands map entries to render targets.
package common;

import java.util.Map;

public class SharedFactory implements provider.ValueProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public SharedFactory(Object first, Object second, Object third, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.variant = variant;
    }

    public void dispatchEntry(processing.RenderTarget target, Map.Entry entry) {
        target.outputs.put(entry.getKey(), entry.getValue());
    }
}

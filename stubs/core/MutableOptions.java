// Stand-in for the camera library's mutable options: values by key (a priority is taken and not kept).
package core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }

    public void insertWithPriority(Object key, OptionPriority priority, Object value) {
        // The library keeps the priority and resolves clashes by it.
        values.put(key, value);
    }
}

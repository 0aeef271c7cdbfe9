// Stand-in for the camera library's immutable options: a frozen copy of mutable ones.
package core;

import java.util.Map;

public class ImmutableOptions {
    public final Map<Object, Object> values;

    ImmutableOptions(Map<Object, Object> values) {
        this.values = values;
    }

    public static ImmutableOptions from(MutableOptions options) {
        return new ImmutableOptions(Map.copyOf(options.values));
    }
}

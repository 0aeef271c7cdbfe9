// Stand-in for the collection library's immutable list.
package collect;

import java.util.List;

public class FrozenList {
    public final List<Object> items;

    FrozenList(List<Object> items) {
        this.items = items;
    }

    public static FrozenList copyOf(ListView view) {
        return new FrozenList(List.copyOf(view.items));
    }
}

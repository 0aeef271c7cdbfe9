// Stand-in for the collection library's list view over a backing list.
package collect;

import java.util.List;

public class ListView {
    public final List<Object> items;

    public ListView(List<Object> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object get(int index) {
        return items.get(index);
    }
}

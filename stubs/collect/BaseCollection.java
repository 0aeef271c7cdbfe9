// Stand-in for the collection library's base collection: a list seen through a live view.
package collect;

import java.util.List;

public class BaseCollection {
    public final List<Object> items;

    public BaseCollection(List<Object> items) {
        this.items = items;
    }

    public ListView asList() {
        return new ListView(items);
    }
}

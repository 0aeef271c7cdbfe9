// Stand-in for a shrunk immutable list of strings.
package b4;

import java.util.AbstractList;

public final class X_2 extends AbstractList<String> {
    private final String[] items;

    public X_2(String... items) {
        this.items = items.clone();
    }

    @Override
    public String get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

// Stand-in for a widget library's content adapter: caches items by position.
package ui;

import java.util.HashMap;

public class ContentAdapter {
    public final Cache cache = new Cache();

    public static class Cache {
        public final HashMap<Integer, ItemState> items = new HashMap<>();
    }
}

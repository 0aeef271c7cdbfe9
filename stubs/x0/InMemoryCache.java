// Stand-in for the data store's in-memory cache of its state.
package x0;

public final class InMemoryCache {
    public U_2 state = new c_2(null, 0);

    public U_2 y() {
        return state;
    }
}

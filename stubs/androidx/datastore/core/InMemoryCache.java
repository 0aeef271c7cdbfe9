// Stand-in for the data store's in-memory cache of its state.
package androidx.datastore.core;

public final class InMemoryCache {
    /**
     * Starts as null data at version 0, unlike the library's UnInitialized state.
     */
    public State state = new Data(null, 0);

    public State getCurrentState() {
        return state;
    }
}

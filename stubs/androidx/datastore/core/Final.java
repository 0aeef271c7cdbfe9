// Stand-in for the data store's Final state: the store is closed.
package androidx.datastore.core;

public final class Final extends State {
    public Final() {
        super(Integer.MAX_VALUE);
    }
}

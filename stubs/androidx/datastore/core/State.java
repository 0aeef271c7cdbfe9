// Stand-in for the data store's State: its version.
package androidx.datastore.core;

public abstract class State {
    public final int version;

    protected State(int version) {
        this.version = version;
    }
}

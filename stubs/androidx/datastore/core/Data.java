// Stand-in for the data store's Data state: the data read at a version.
package androidx.datastore.core;

public final class Data extends State {
    public final Object value;

    public Data(Object value, int version) {
        super(version);
        this.value = value;
    }
}

// Stand-in for the data store's shrunk State.Data: the data read at a version.
package x0;

public final class c_2 extends U_2 {
    public final Object value;

    public c_2(Object value, int version) {
        super(version);
        this.value = value;
    }
}

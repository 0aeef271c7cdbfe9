// Stand-in for the data store's shrunk State: a is its version.
package x0;

public abstract class U_2 {
    public final int a;

    protected U_2(int version) {
        this.a = version;
    }
}

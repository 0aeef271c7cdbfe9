// Stand-in for the data store's shrunk State.Final: the store is closed.
package x0;

public final class K_2 extends U_2 {
    public K_2() {
        super(Integer.MAX_VALUE);
    }
}

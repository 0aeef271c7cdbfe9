// Stand-in for Kotlin's shrunk Result box.
package e5;

public final class e_2 {
    public final Object value;

    public e_2(Object value) {
        this.value = value;
    }
}

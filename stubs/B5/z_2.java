// Stand-in for the coroutine library's shrunk error type that carries a message.
package B5;

public class z_2 extends IllegalStateException {
    public z_2(String message) {
        super(message);
    }
}

// Stand-in for the coroutine library's shrunk CoroutineScope: l() gives its context (here its job).
package B5;

public interface w_2 {
    Y_2 l();
}

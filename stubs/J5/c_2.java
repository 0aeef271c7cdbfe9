// Stand-in for the coroutine library's second shrunk mutex type; behaves as J5.a_2.
package J5;

public final class c_2 extends a_2 {
}

// Stand-in for Kotlin's shrunk NoWhenBranchMatchedException.
package B5;

public final class q_2 extends RuntimeException {
}

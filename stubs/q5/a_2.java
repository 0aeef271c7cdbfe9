// Stand-in for Kotlin's shrunk Function0.
package q5;

public interface a_2 {
    Object b();
}

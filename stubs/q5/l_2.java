// Stand-in for Kotlin's shrunk Function1.
package q5;

public interface l_2 {
    Object a(Object value);
}

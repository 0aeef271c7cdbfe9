// Stand-in for Kotlin's shrunk CallableReference.
package r5;

public abstract class g_2 {
}

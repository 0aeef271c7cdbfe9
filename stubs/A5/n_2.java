// Stand-in for Kotlin's shrunk startsWith.
package A5;

public final class n_2 {
    public static boolean d(String text, String prefix) {
        return text.startsWith(prefix);
    }
}

// Stand-in for Kotlin's shrunk string-template helper: joins four parts.
package l;

public final class y_2 {
    public static String d(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}

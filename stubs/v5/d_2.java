// Stand-in for Kotlin's shrunk Random.Default: a() gives the platform's random source.
package v5;

import java.util.Random;

public final class d_2 {
    public static final d_2 T = new d_2();
    private final Random random = new Random();

    public Random a() {
        return random;
    }
}

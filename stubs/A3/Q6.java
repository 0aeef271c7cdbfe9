// Stand-in for Kotlin's shrunk throw-on-failure: rethrows a failed resume value, handed to kotlin-stdlib.
package A3;

import kotlin.ResultKt;

public final class Q6 {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for the coroutine library's shrunk Job.Key.
package B5;

import kotlin.coroutines.CoroutineContext;

public final class v_2 implements CoroutineContext.Key<Y_2> {
    public static final v_2 U = new v_2();
}

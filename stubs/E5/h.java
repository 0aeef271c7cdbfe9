// Stand-in for the coroutine library's shrunk FlowCollector.
package E5;

import kotlin.coroutines.Continuation;

public interface h {
    Object emit(Object value, Continuation continuation);
}

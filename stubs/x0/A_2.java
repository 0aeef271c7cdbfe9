// Stand-in for the shrunk DataStore: a cache of the data its reader gives.
package x0;

import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class A_2 {
    public final InMemoryCache a0 = new InMemoryCache();
    public final Supplier<Object> reader;

    public A_2(Supplier<Object> reader) {
        this.reader = reader;
    }

    /** Re-reads the data into the cache at the next version. */
    public static Object e(A_2 store, boolean requireLock, Continuation continuation) {
        store.a0.state = new c_2(store.reader.get(), store.a0.y().a + 1);
        return Unit.INSTANCE;
    }
}

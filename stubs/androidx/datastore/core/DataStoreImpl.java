// Stand-in for androidx's DataStoreImpl: a cache of the data its reader gives.
package androidx.datastore.core;

import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DataStoreImpl {
    public final InMemoryCache inMemoryCache = new InMemoryCache();
    public final Supplier<Object> reader;

    public DataStoreImpl(Supplier<Object> reader) {
        this.reader = reader;
    }

    /** Re-reads the data into the cache at the next version. */
    public Object readDataAndUpdateCache(boolean requireLock, Continuation continuation) {
        // requireLock is ignored; the library uses it to read under its lock.
        inMemoryCache.state = new Data(reader.get(), inMemoryCache.getCurrentState().version + 1);
        return Unit.INSTANCE;
    }
}

// Stand-in for the injection library's caching provider: the provider it wraps.
package inject;

import provider.ValueProvider;

public class CachedProvider implements ValueProvider {
    public final ValueProvider delegate;

    CachedProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static CachedProvider of(ValueProvider delegate) {
        return new CachedProvider(delegate);
    }
}

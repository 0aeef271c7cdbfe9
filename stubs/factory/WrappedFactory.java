// Stand-in for the transport library's wrapping factory: the provider it wraps.
package factory;

import provider.ValueProvider;

public class WrappedFactory implements ValueProvider {
    public final ValueProvider inner;
    public final int variant;

    public WrappedFactory(ValueProvider inner, int variant) {
        this.inner = inner;
        this.variant = variant;
    }
}

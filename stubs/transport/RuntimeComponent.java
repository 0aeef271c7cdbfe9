// Stand-in for the transport library's runtime component: its providers.
package transport;

import provider.ValueProvider;

public class RuntimeComponent {
    public ValueProvider executorProvider;
    public ValueProvider registryProvider;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
    public core.ContextFactory contextFactory;
}

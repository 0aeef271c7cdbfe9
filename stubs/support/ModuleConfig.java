// Stand-in for the transport library's module config: the providers it is handed.
package support;

import provider.ValueProvider;

public class ModuleConfig {
    public ValueProvider executorProvider;
    public ValueProvider registryProvider;
    public ValueProvider storeProvider;
    public ValueProvider backupStoreProvider;
    public common.SharedFactory schedulerFactory;
}

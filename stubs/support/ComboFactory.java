// Stand-in for the transport library's registry factory: keeps the context and composite factory.
package support;

public class ComboFactory implements provider.ValueProvider {
    public final core.ContextFactory contextFactory;
    public final media.CompositeFactory compositeFactory;
    public final int variant;

    public ComboFactory(core.ContextFactory contextFactory, media.CompositeFactory compositeFactory, int variant) {
        this.contextFactory = contextFactory;
        this.compositeFactory = compositeFactory;
        this.variant = variant;
    }
}

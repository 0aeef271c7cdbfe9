// Stand-in for the transport library's composite factory.
package media;

public class CompositeFactory {
    public final core.ContextFactory contextFactory;
    public final int variant;

    public CompositeFactory(core.ContextFactory contextFactory, int variant) {
        this.contextFactory = contextFactory;
        this.variant = variant;
    }
}

// Stand-in for the transport library's executor factory.
package transport;

public class DefaultFactory implements provider.ValueProvider {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}

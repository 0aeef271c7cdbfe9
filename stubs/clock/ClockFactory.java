// Stand-in for the transport library's clock factory.
package clock;

public class ClockFactory {
    public final int variant;

    public ClockFactory(int variant) {
        this.variant = variant;
    }
}

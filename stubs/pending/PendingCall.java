// Stand-in for a pending API call.
package pending;

public class PendingCall {
}

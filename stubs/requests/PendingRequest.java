// Stand-in for a library's pending request.
package requests;

public class PendingRequest {
}

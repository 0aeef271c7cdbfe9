// Stand-in for an API client: records why it was disconnected.
package clients;

public class ApiClient {
   public String disconnectReason;

   public void disconnect(String reason) {
      disconnectReason = reason;
   }
}

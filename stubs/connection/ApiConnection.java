// Stand-in for an API service connection: its client; counts reconnects.
package connection;

import clients.ApiClient;

public class ApiConnection {
   public ApiClient client;
   public int reconnects;

   public void reconnect() {
      reconnects++;
   }
}

// Stand-in for a connection result: its status code.
package results;

public class ConnectionOutcome {
   public final int code;

   public ConnectionOutcome(int code) {
      this.code = code;
   }
}

// Stand-in for a sign-in handler: its callback records the failure it is told of.
package connection;

import results.ConnectionOutcome;

public class SignInHandler {
   public final Callback callback = new Callback();

   public static class Callback {
      public ConnectionOutcome failure;

      public void onFailure(ConnectionOutcome outcome) {
         failure = outcome;
      }
   }
}

// Stand-in for an API manager: keeps the pending calls handed to it.
package connection;

import java.util.ArrayList;
import java.util.List;
import pending.PendingCall;

public class ApiManager {
   public final List<PendingCall> calls = new ArrayList<>();

   public void submit(PendingCall call) {
      calls.add(call);
   }
}

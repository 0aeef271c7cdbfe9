// Stand-in for androidx's renamed fragment effect: its operation's controller records completions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Operation c = new Operation();

    public static class Operation {
        public final Controller a = new Controller();
    }

    public static class Controller {
        public final List<e_2> completed = new ArrayList<>();

        public void c(e_2 effect) {
            completed.add(effect);
        }
    }
}

// Stand-in for a library's result forwarder: its target keeps the error or list it is handed.
package core;

import java.util.List;

public class ResultForwarder {
    public final Target target = new Target();

    public static class Target {
        public Throwable error;
        public List result;

        public void onError(Throwable error) {
            this.error = error;
        }

        public void onResult(List result) {
            this.result = result;
        }
    }
}

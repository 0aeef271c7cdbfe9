// Stand-in for a library's request monitor: the requests it still watches.
package monitor;

import java.util.ArrayList;
import java.util.List;

public class RequestMonitor {
    public final List<Object> listeners = new ArrayList<>();
}

// Stand-in for the transport library's context provider.
package core;

import android.content.Context;

public class ContextFactory implements provider.ValueProvider {
    public final Context context;
    public final int variant;

    public ContextFactory(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }
}

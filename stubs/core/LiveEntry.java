// Stand-in for a library's keyed live-data entry.
package core;

import androidx.lifecycle.C_2;

public class LiveEntry {
    public final Object key;
    public final C_2 liveData;

    public LiveEntry(Object key, C_2 liveData) {
        this.key = key;
        this.liveData = liveData;
    }

    public Object getKey() {
        return key;
    }

    public C_2 getLiveData() {
        return liveData;
    }
}

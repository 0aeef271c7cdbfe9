// Stand-in for a library's keyed live-data entry.
package core;

import androidx.lifecycle.LiveData;

public class LiveEntry {
    public final Object key;
    public final LiveData liveData;

    public LiveEntry(Object key, LiveData liveData) {
        this.key = key;
        this.liveData = liveData;
    }

    public Object getKey() {
        return key;
    }

    public LiveData getLiveData() {
        return liveData;
    }
}

// Stand-in for a state holder the libraries share: uploader parts, codec configuration, queue tracker.
package camera;

import provider.ValueProvider;

public class StateHolder {
    public Object[] parts;
    public Object format;
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;

    public StateHolder() {
    }

    public StateHolder(core.ContextFactory contextFactory, ValueProvider registryProvider, ValueProvider storeProvider, common.SharedFactory schedulerFactory, ValueProvider executorProvider, ValueProvider backupStoreProvider) {
        this.parts = new Object[] {contextFactory, registryProvider, storeProvider, schedulerFactory, executorProvider, backupStoreProvider};
    }

    /** The playing period while it is still queued, else none. */
    public static source.PeriodId findCurrentPeriod(media.PlayerApi player, collect.FrozenList queue, source.PeriodId playing, media.TimelinePeriod period) {
        // The player and period are ignored. The library uses them to find the queued period that
        // matches the player's position.
        return queue.items.contains(playing) ? playing : null;
    }

    /** The timeline is only handed on; the tracker keeps none. */
    public void updateTimelines(Object timeline) {
    }
}

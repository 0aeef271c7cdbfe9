/*
 * Three service states; TileStateCollector maps START, PENDING and STOP onto quick-settings tile
 * states.
 */
package app.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceState {
    START,
    PENDING,
    STOP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private ServiceState() {
    }
}

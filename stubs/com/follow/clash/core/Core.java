// Stand-in for the native proxy core's face: records what it is told.
package com.follow.clash.core;

public final class Core {
    public static final Core INSTANCE = new Core();
    public volatile Boolean lastSuspended;

    public void suspended(boolean suspended) {
        lastSuspended = suspended;
    }
}

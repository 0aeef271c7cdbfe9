/*
 * Registers itself on its service for screen on, screen off and device-idle broadcasts. It turns
 * each broadcast into one awake flag and emits that flag through its collector.
 */
package app.modules;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.service.TileStateCollector;

/**
 * Suspends the core while the screen is off and the device idles: feeds "awake" to
 * TileStateCollector variant 3 on each screen or idle change.
 */
public final class SuspendModule extends BroadcastReceiver {
    public final Service context;
    public final TileStateCollector collector = new TileStateCollector(this, 3);

    public SuspendModule(Service service) {
        this.context = service;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        // Not exported, so other apps cannot send to it; it is registered on the service context,
        // so it listens only while that service holds it.
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        String action = intent.getAction();
        // Screen on gives true and screen off gives false. An idle-mode change asks
        // PowerManager.isInteractive, so leaving idle with the screen lit gives true.
        boolean awake = Intent.ACTION_SCREEN_ON.equals(action)
                || !Intent.ACTION_SCREEN_OFF.equals(action) && context.getSystemService(PowerManager.class).isInteractive();
        collector.emit(awake, null);
    }
}

/*
 * Drives a quick-settings tile through start listening, two clicks and stop listening. After each
 * step it prints the tile state, the VPN service's foreground notification and any stopped
 * services. The application binds to a real RemoteService binder. Robolectric only records started
 * services, so click builds each started VpnService from its intent by hand.
 */
package com.follow.clash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.follow.clash.service.RemoteService;
import com.follow.clash.service.VpnService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its Android host (mvn -B -q test -Dtest=StartApp): the host binds,
 * starts, listens to and clicks as Android would, and prints what the tile and the services show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    final android.app.Application app = RuntimeEnvironment.getApplication();
    final TileService tile = Robolectric.buildService(TileService.class).create().get();

    @Test
    public void run() {
        System.out.println("application: " + app.getClass().getName());
        RemoteService remote = Robolectric.buildService(RemoteService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class), remote.onBind(null));
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null); // the user allows the VPN
        tile.onStartListening();
        show();
        click();
        click();
        tile.onStopListening();
    }

    void click() {
        System.out.println("click");
        tile.onClick();
        show();
        // Idling first runs work posted by onClick, so its service starts and stops are recorded
        // before they are drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one intent, so later clicks see only new starts.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (VpnService.class.getName().equals(started.getComponent().getClassName())) {
                // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1 after
                // onCreate.
                VpnService vpn = Robolectric.buildService(VpnService.class, started).create().startCommand(0, 1).get();
                Notification note = shadowOf(vpn).getLastForegroundNotification();
                System.out.println("VPN service notification: " + note.extras.get(Notification.EXTRA_TITLE) + ", " + note.extras.get(Notification.EXTRA_TEXT));
            }
        }
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            System.out.println("stopped: " + stopped.getComponent().getShortClassName());
        }
        show();
    }

    void show() {
        // The state indexes the names: STATE_UNAVAILABLE is 0, STATE_INACTIVE is 1 and
        // STATE_ACTIVE is 2.
        System.out.println("tile: " + new String[] {"unavailable", "inactive", "active"}[tile.getQsTile().getState()]);
    }
}

/*
 * VPN counterpart of CommonService: onCreate passes ServiceSetupCoroutine variant 2 to B5.A_2.k
 * with its ModuleHost, update reuses CommonService.notification, and onRevoke forwards a STOP
 * event with reason "revoked" to every EventModule among the host's modules.
 */
package com.follow.clash.service;

import app.modules.EventModule;
import app.modules.ModuleEvent;
import app.modules.ModuleHost;
import app.remote.NotificationUpdater;
import app.service.ServiceSetupCoroutine;

import com.follow.clash.service.models.NotificationParams;

import kotlin.Pair;

/**
 * The VPN service; installs its modules on create, posts its own notification, reports a revoke.
 */
public class VpnService extends android.net.VpnService implements NotificationUpdater {
    public final ModuleHost host = new ModuleHost();

    @Override
    public void onCreate() {
        super.onCreate();
        B5.A_2.k(host, null, new ServiceSetupCoroutine(this, null, 2), 3);
    }

    /** The user took the VPN away: reported to the EventModule as STOP. */
    @Override
    public void onRevoke() {
        // All modules are scanned, so every installed EventModule gets the event, and with none
        // nothing is reported.
        for (Object module : host.modules) {
            if (module instanceof EventModule) {
                ((EventModule) module).events.d(null, new Pair(ModuleEvent.STOP, "revoked"));
            }
        }
    }

    @Override
    public void update(NotificationParams params) {
        startForeground(1, CommonService.notification(this, params));
    }
}

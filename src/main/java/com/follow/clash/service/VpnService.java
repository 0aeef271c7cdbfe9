package com.follow.clash.service;

import app.remote.NotificationUpdater;

import com.follow.clash.service.models.NotificationParams;

/**
 * The VPN service; posts its own notification.
 */
public class VpnService extends android.net.VpnService implements NotificationUpdater {
    @Override
    public void update(NotificationParams params) {
        startForeground(1, CommonService.notification(this, params));
    }
}

package com.follow.clash.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.remote.NotificationUpdater;

import com.follow.clash.service.models.NotificationParams;

/**
 * The service run without a VPN; posts its own notification.
 */
public class CommonService extends Service implements NotificationUpdater {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void update(NotificationParams params) {
        startForeground(1, notification(this, params));
    }

    static Notification notification(Service service, NotificationParams params) {
        return new Notification.Builder(service, "service").setContentTitle(params.title)
                .setContentText(params.content).setSmallIcon(android.R.drawable.stat_sys_download).build();
    }
}

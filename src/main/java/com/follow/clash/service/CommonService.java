/*
 * Foreground service chosen when the VPN isn't prepared: onCreate passes ServiceSetupCoroutine
 * variant 1 to B5.A_2.k with its ModuleHost, and update posts NotificationParams through the
 * static notification helper, which VpnService also uses.
 */
package com.follow.clash.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.modules.ModuleHost;
import app.remote.NotificationUpdater;
import app.service.ServiceSetupCoroutine;

import com.follow.clash.service.models.NotificationParams;

/**
 * The service run without a VPN; installs its modules on create and posts its own notification.
 */
public class CommonService extends Service implements NotificationUpdater {
    public final ModuleHost host = new ModuleHost();

    @Override
    public void onCreate() {
        super.onCreate();
        B5.A_2.k(host, null, new ServiceSetupCoroutine(this, null, 1), 3);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void update(NotificationParams params) {
        // Calling startForeground again with the same id 1 replaces the shown notification rather
        // than adding a second one.
        startForeground(1, notification(this, params));
    }

    static Notification notification(Service service, NotificationParams params) {
        service.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("service", "Service", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(service, "service").setContentTitle(params.title)
                .setContentText(params.content).setSmallIcon(android.R.drawable.stat_sys_download).build();
    }
}

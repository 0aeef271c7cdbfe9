/*
 * Bound service whose RemoteBinder serves IRemoteInterface: start picks VpnService when
 * VpnService.prepare returns null and CommonService otherwise, stop stops both, and startedAt,
 * shared by the two calls, turns the start time into a run length.
 */
package com.follow.clash.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.remote.IRemoteInterface;
import app.remote.IResultInterface;

/**
 * Bound service that starts the VPN service, or CommonService while the VPN is not prepared, and
 * stops them; start answers the start time, stop how long it ran (ms).
 */
public class RemoteService extends Service {
    public long startedAt;

    public final Binder binder = new RemoteBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The binder of IRemoteInterface. */
    public final class RemoteBinder extends Binder implements IRemoteInterface {
        RemoteBinder() {
            // Attaching under DESCRIPTOR lets queryLocalInterface hand this same object to clients
            // in the process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void start(IResultInterface result) {
            boolean prepared = android.net.VpnService.prepare(RemoteService.this) == null;
            startService(new Intent(RemoteService.this, prepared ? VpnService.class : CommonService.class));
            startedAt = System.currentTimeMillis();
            result.onResult(startedAt);
        }

        @Override
        public void stop(IResultInterface result) {
            stopService(new Intent(RemoteService.this, VpnService.class));
            stopService(new Intent(RemoteService.this, CommonService.class));
            // 0 means no start was recorded; started at 1000 and stopped at 4500 reports 3500,
            // then startedAt resets, so a second stop reports 0.
            result.onResult(startedAt == 0 ? 0 : System.currentTimeMillis() - startedAt);
            startedAt = 0;
        }
    }
}

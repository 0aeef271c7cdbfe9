/*
 * Contract of the remote service. Neither call returns a value; the caller waits for the answer
 * through the IResultInterface it passes.
 */
package app.remote;

import android.os.IInterface;

/**
 * Binder interface of the remote service: start or stop the VPN service, answered through the given
 * result binder.
 */
public interface IRemoteInterface extends IInterface {
    String DESCRIPTOR = "com.follow.clash.service.IRemoteInterface";

    void start(IResultInterface result);

    void stop(IResultInterface result);
}

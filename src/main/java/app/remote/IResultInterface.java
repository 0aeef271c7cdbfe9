/*
 * ServiceManager hands a ResultBinder here to receive the answer of start or stop.
 */
package app.remote;

import android.os.IInterface;

/**
 * Binder interface through which the remote service answers a call with one long.
 */
public interface IResultInterface extends IInterface {
    void onResult(long value);
}

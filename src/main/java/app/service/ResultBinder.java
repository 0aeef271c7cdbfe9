/*
 * Receives a result callback from another process through a Binder. A transaction carrying a long
 * resumes the waiting continuation with that value. onTransact checks the interface token on call
 * transactions, answers interface queries with the descriptor, and hands any other code to the
 * base Binder.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.IResultInterface;

public final class ResultBinder extends Binder implements IResultInterface {
    public final B5.h continuation;

    public ResultBinder(B5.h continuation) {
        super();
        this.continuation = continuation;
        // attachInterface lets queryLocalInterface return this object for callers in the same
        // process, so they call it directly without a parcel.
        attachInterface(this, "com.follow.clash.service.IResultInterface");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onResult(long value) {
        // The continuation is resumed only when its v() returns true; otherwise the value is
        // dropped.
        if (this.continuation.v()) {
            this.continuation.resumeWith(value);
        }
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // enforceInterface throws SecurityException when the parcel's token does not match this
        // descriptor.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.follow.clash.service.IResultInterface");
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.follow.clash.service.IResultInterface");
            return true;
        } else if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // The long is read right after the token, in the order the caller wrote them.
            onResult(data.readLong());
            return true;
        }
    }
}

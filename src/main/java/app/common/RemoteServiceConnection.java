/*
 * Binds serviceClass lazily and lets suspended callers wait for the connection. remote() answers
 * at once when state already holds a pair with a non-null first element. Otherwise it parks the
 * caller's continuation in waiters and binds at most once, guarded by bound. The binder callbacks
 * emit (binder or null, class name) pairs through events. The constructor starts collecting state
 * with a TileStateCollector built on this object, and accept resumes and drops every waiter once a
 * pair with a non-null first element arrives.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.core.util.Consumer;

import app.service.TileStateCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Binds a service of the app and publishes (remote interface or null, reason) pairs in state;
 * callers wait in remote() for the interface.
 */
public final class RemoteServiceConnection implements ServiceConnection, Consumer<Object> {
    public final Class<?> serviceClass;
    public final FunctionReference disconnectCallback;
    public final Function1 binderMapper;
    public final E5.G_2 state = new E5.G_2(null);
    /**
     * Flipped by the first remote() that finds no interface, so bindService runs once however many
     * callers arrive at the same time; reset() reads it to decide whether to unbind.
     */
    public final AtomicBoolean bound = new AtomicBoolean();
    public final TileStateCollector events = new TileStateCollector(this, 1);
    /**
     * Copy-on-write, so accept can remove entries while iterating over the list and remote() can
     * add entries from other threads.
     */
    public final List<Continuation<Object>> waiters = new CopyOnWriteArrayList<>();

    public RemoteServiceConnection(Class<?> serviceClass, B5.b0_2 disconnectCallback, B5.s_2 binderMapper) {
        this.serviceClass = serviceClass;
        this.disconnectCallback = disconnectCallback;
        this.binderMapper = binderMapper;
        state.collect(new TileStateCollector(this, 4), null);
    }

    /** The remote interface, binding first if needed; COROUTINE_SUSPENDED until it connects. */
    public Object remote(Continuation<Object> frame) {
        Pair current = (Pair) state.value;
        // Only a non-null first element counts as connected; a disconnect pair such as (null,
        // name) falls through to waiting.
        if (current != null && current.getFirst() != null) {
            return current.getFirst();
        }
        waiters.add(frame);
        if (bound.compareAndSet(false, true)) {
            Context context = AppContext.application;
            context.bindService(new Intent(context, serviceClass), this, Context.BIND_AUTO_CREATE);
        }
        // The caller's frame is resumed later by accept with the interface, not by this return
        // value.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Hands a connected interface to the waiting callers. */
    @Override
    public void accept(Object pair) {
        Object remote = ((Pair) pair).getFirst();
        if (remote != null) {
            // Each waiter is removed before it is resumed. A pair with a null first element
            // resumes nobody, so waiters keep waiting for the next connection.
            for (Continuation<Object> waiter : waiters) {
                waiters.remove(waiter);
                waiter.resumeWith(remote);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        events.emit(new Pair(binder, serviceClass.getName()), null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A null first element marks the loss; remote() callers then wait again instead of getting
        // a stale binder.
        events.emit(new Pair(null, serviceClass.getName()), null);
    }

    /** Unbinds after a lost binder, so the next call binds again. */
    public void reset() {
        // Skips unbinding a connection that was never bound, which Android rejects with an
        // exception.
        if (bound.get()) {
            AppContext.application.unbindService(this);
        }
    }
}

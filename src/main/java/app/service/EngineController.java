package app.service;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import app.common.AppContext;
import app.plugins.ChannelPlugin;
import app.tasks.BackgroundTask;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Owns the background Flutter engine that runs the Dart "_service" entry point, and the calls
 * between it and the service.
 */
public final class EngineController {
    public static final EngineController INSTANCE = new EngineController();
    public static FlutterEngine engine;
    /** Held while the engine or the service is started or stopped. */
    public final J5.a_2 lifecycleLock = new J5.a_2();
    /** Held while a Dart call is answered. */
    public final J5.c_2 callLock = new J5.c_2();
    /** Held by the one state collector. */
    public final J5.c_2 flowLock = new J5.c_2();

    private static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    /** Makes the engine (FlutterEngineInitCoroutine) under the lifecycle lock. */
    public final Object load(ContinuationImpl c) {
        ControllerLoadContinuation f;
        if (c instanceof ControllerLoadContinuation && (((ControllerLoadContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerLoadContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerLoadContinuation(this, c);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = lifecycleLock;
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, f);
        } finally {
            f.lock.unlock();
        }
        return Unit.INSTANCE;
    }

    /** Destroys and clears the engine under the lifecycle lock. */
    public final Object stop(ContinuationImpl c) {
        ControllerStopContinuation f;
        if (c instanceof ControllerStopContinuation && (((ControllerStopContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerStopContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerStopContinuation(this, c);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = lifecycleLock;
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        f.lock.unlock();
        return Unit.INSTANCE;
    }

    /** Starts (making the engine first if there is none) or stops the service, under the lifecycle lock. */
    public final Object toggle(boolean enabled, ContinuationImpl c) {
        ControllerToggleContinuation f;
        if (c instanceof ControllerToggleContinuation && (((ControllerToggleContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerToggleContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerToggleContinuation(this, c);
            f.enabled = enabled;
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = lifecycleLock;
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            case 2:
                f.lock.unlock();
                ResultKt.throwOnFailure(f.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object r;
        try {
            if (f.enabled && engine == null) {
                new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, f);
            }
            f.label = 2;
            r = f.enabled ? ServiceManager.INSTANCE.start(f) : ServiceManager.INSTANCE.stop(null, f);
        } catch (RuntimeException e) {
            f.lock.unlock();
            throw e;
        }
        if (r == SUSPENDED) {
            return SUSPENDED;
        }
        f.lock.unlock();
        return Unit.INSTANCE;
    }

    /** Calls Dart "refresh" and answers its reply. */
    public final Object refresh(Continuation c) {
        ControllerRefreshContinuation f;
        if (c instanceof ControllerRefreshContinuation && (((ControllerRefreshContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerRefreshContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerRefreshContinuation(this, c);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = callLock;
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            case 2:
                f.lock.unlock();
                ResultKt.throwOnFailure(f.result);
                return f.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        f.label = 2;
        Object r = callDart("refresh", f);
        if (r != SUSPENDED) {
            f.lock.unlock();
        }
        return r;
    }

    /** Calls Dart "sync" and answers its reply. */
    public final Object sync(Continuation c) {
        ControllerSyncContinuation f;
        if (c instanceof ControllerSyncContinuation && (((ControllerSyncContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerSyncContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerSyncContinuation(this, c);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = callLock;
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            case 2:
                f.lock.unlock();
                ResultKt.throwOnFailure(f.result);
                return f.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        f.label = 2;
        Object r = callDart("sync", f);
        if (r != SUSPENDED) {
            f.lock.unlock();
        }
        return r;
    }

    /** Sends each new service state to Dart ("state", its name); never completes. */
    public final Object collectFlow(ContinuationImpl c) {
        ControllerFlowContinuation f;
        if (c instanceof ControllerFlowContinuation && (((ControllerFlowContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (ControllerFlowContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ControllerFlowContinuation(this, c);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.lock = flowLock;
                f.holder = new Ref.ObjectRef();
                f.label = 1;
                if (f.lock.lock(f) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Ref.ObjectRef holder = f.holder;
        f.label = 2;
        return ServiceManager.INSTANCE.state.collect(new TileStateCollector((Consumer<Object>) value -> {
            MethodChannel channel = channel();
            if (value != holder.element && channel != null) {
                holder.element = value;
                // Fire and forget, on the main looper.
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(channel, "state", value.toString(), 8));
            }
        }, 4), f);
    }

    private static MethodChannel channel() {
        FlutterEngine current = engine;
        return current == null ? null : ((ChannelPlugin) current.getPlugins().get(ChannelPlugin.class)).channel;
    }

    /** Null without an engine; else the reply, or COROUTINE_SUSPENDED until it comes. */
    private static Object callDart(String method, ContinuationImpl frame) {
        MethodChannel channel = channel();
        if (channel == null) {
            return null;
        }
        B5.h reply = new B5.h(frame);
        channel.invokeMethod(method, null, new ContinuationResultCallback(reply));
        return reply.getResult();
    }
}

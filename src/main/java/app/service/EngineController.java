/*
 * Singleton that owns the static background FlutterEngine and serializes work on it with three
 * locks. lifecycleLock covers load, stop and toggle; callLock covers the refresh and sync calls
 * into Dart; flowLock covers collectFlow. Each suspending method is a state machine over its
 * frame's label: it stores its lock in the frame, returns COROUTINE_SUSPENDED while a lock or
 * reply is pending, and continues from the saved label when the frame calls it again. Dart calls
 * go out on ChannelPlugin's channel and answer null at once when there is no engine.
 */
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
    /**
     * Null until made, and set back to null by stop; channel() and toggle test it before use.
     */
    public static FlutterEngine engine;
    /** Held while the engine or the service is started or stopped. */
    public final J5.a_2 lifecycleLock = new J5.a_2();
    /** Held while a Dart call is answered. */
    public final J5.c_2 callLock = new J5.c_2();
    /** Held by the one state collector. */
    public final J5.c_2 flowLock = new J5.c_2();

    /**
     * Sentinel that a suspended call returns, compared by identity.
     */
    private static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    /** Makes the engine (FlutterEngineInitCoroutine) under the lifecycle lock. */
    public final Object load(ContinuationImpl completion) {
        ControllerLoadContinuation frame;
        // A frame of this kind with the sign bit of label set is this method being resumed, so the
        // bit is cleared and the saved label picks the step. Any other completion means a fresh
        // call, which gets a new frame at label 0.
        if (completion instanceof ControllerLoadContinuation && (((ControllerLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerLoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerLoadContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // Kept in the frame so the release after resumption finds the same lock.
                frame.lock = lifecycleLock;
                frame.label = 1;
                // When the lock is held elsewhere, the method returns now and runs again at label
                // 1 once the lock resumes the frame.
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The finally block releases the lock even when making the engine throws.
        try {
            new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, frame);
        } finally {
            frame.lock.unlock();
        }
        return Unit.INSTANCE;
    }

    /** Destroys and clears the engine under the lifecycle lock. */
    public final Object stop(ContinuationImpl completion) {
        ControllerStopContinuation frame;
        if (completion instanceof ControllerStopContinuation && (((ControllerStopContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerStopContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerStopContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.lock = lifecycleLock;
                frame.label = 1;
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With no engine, stop only takes and releases the lock, so calling it twice is harmless.
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        frame.lock.unlock();
        return Unit.INSTANCE;
    }

    /** Starts (making the engine first if there is none) or stops the service, under the lifecycle lock. */
    public final Object toggle(boolean enabled, ContinuationImpl completion) {
        ControllerToggleContinuation frame;
        if (completion instanceof ControllerToggleContinuation && (((ControllerToggleContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerToggleContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerToggleContinuation(this, completion);
            // enabled is saved only in a fresh frame; on resumption the saved value is used, not
            // the argument.
            frame.enabled = enabled;
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.lock = lifecycleLock;
                frame.label = 1;
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            // Reached when ServiceManager's start or stop resumes this frame. The lock is released
            // before a failure is rethrown, so a failed start still frees the lifecycle lock.
            case 2:
                frame.lock.unlock();
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object outcome;
        try {
            // The engine is made only when turning on and none exists; turning off never makes
            // one.
            if (frame.enabled && engine == null) {
                new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, frame);
            }
            // Set before the call, so the ServiceManager method resumes this frame into case 2.
            frame.label = 2;
            outcome = frame.enabled ? ServiceManager.INSTANCE.start(frame) : ServiceManager.INSTANCE.stop(null, frame);
        } catch (RuntimeException e) {
            // Frees the lock before rethrowing, so an exception cannot leave the lifecycle locked.
            frame.lock.unlock();
            throw e;
        }
        // When suspended, the lock stays held until case 2 releases it on resumption.
        if (outcome == SUSPENDED) {
            return SUSPENDED;
        }
        frame.lock.unlock();
        return Unit.INSTANCE;
    }

    /** Calls Dart "refresh" and answers its reply. */
    public final Object refresh(Continuation completion) {
        ControllerRefreshContinuation frame;
        if (completion instanceof ControllerRefreshContinuation && (((ControllerRefreshContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerRefreshContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerRefreshContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.lock = callLock;
                frame.label = 1;
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            // Resumed with Dart's reply in frame.result; callLock is released first, then the
            // reply is rethrown as a failure or returned.
            case 2:
                frame.lock.unlock();
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.label = 2;
        Object outcome = callDart("refresh", frame);
        // Released only on a direct answer, such as null with no engine. A suspended call keeps
        // callLock until case 2, so a concurrent sync waits.
        if (outcome != SUSPENDED) {
            frame.lock.unlock();
        }
        return outcome;
    }

    /** Calls Dart "sync" and answers its reply. */
    public final Object sync(Continuation completion) {
        ControllerSyncContinuation frame;
        if (completion instanceof ControllerSyncContinuation && (((ControllerSyncContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerSyncContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerSyncContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.lock = callLock;
                frame.label = 1;
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            case 2:
                frame.lock.unlock();
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.label = 2;
        // Same steps as refresh with method "sync"; the shared callLock allows only one Dart call
        // at a time across both methods.
        Object outcome = callDart("sync", frame);
        if (outcome != SUSPENDED) {
            frame.lock.unlock();
        }
        return outcome;
    }

    /** Sends each new service state to Dart ("state", its name); never completes. */
    public final Object collectFlow(ContinuationImpl completion) {
        ControllerFlowContinuation frame;
        if (completion instanceof ControllerFlowContinuation && (((ControllerFlowContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ControllerFlowContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ControllerFlowContinuation(this, completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.lock = flowLock;
                // Holds the last state sent, so a state identical to the previous one is not sent
                // twice.
                frame.holder = new Ref.ObjectRef();
                frame.label = 1;
                if (frame.lock.lock(frame) == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Ref.ObjectRef holder = frame.holder;
        // flowLock stays held while this collection runs, so a second collectFlow waits on the
        // lock instead of sending duplicate states.
        frame.label = 2;
        return ServiceManager.INSTANCE.state.collect(new TileStateCollector((Consumer<Object>) value -> {
            MethodChannel channel = channel();
            // The comparison is by identity: START followed by START is sent once. While there is
            // no engine nothing is sent and holder is left unchanged, so the first new state after
            // an engine appears is sent.
            if (value != holder.element && channel != null) {
                holder.element = value;
                // Fire and forget, on the main looper.
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(channel, "state", value.toString(), 8));
            }
        }, 4), frame);
    }

    private static MethodChannel channel() {
        FlutterEngine current = engine;
        // Looks up the ChannelPlugin registered on the current engine; answers null when there is
        // no engine.
        return current == null ? null : ((ChannelPlugin) current.getPlugins().get(ChannelPlugin.class)).channel;
    }

    /** Null without an engine; else the reply, or COROUTINE_SUSPENDED until it comes. */
    private static Object callDart(String method, ContinuationImpl frame) {
        MethodChannel channel = channel();
        // No engine means no channel, so null is answered at once and refresh or sync releases
        // callLock and returns null.
        if (channel == null) {
            return null;
        }
        B5.h reply = new B5.h(frame);
        // No arguments are sent; Dart's reply reaches frame through ContinuationResultCallback.
        channel.invokeMethod(method, null, new ContinuationResultCallback(reply));
        return reply.getResult();
    }
}

/*
 * Singleton that holds the service state and drives start and stop through the remote interface.
 * Each call first passes PENDING to state.d, then waits for the interface from a
 * RemoteServiceConnection made on first use. It then calls start or stop on that interface with a
 * ResultBinder and waits for the answer before passing START or STOP. Both methods are three-step
 * state machines over their frames' labels, suspending at the connection and at the answer.
 */
package app.service;

import app.common.RemoteServiceConnection;
import app.remote.IRemoteInterface;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Starts and stops the service through the remote service, and keeps its state.
 */
public final class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();
    /**
     * Begins as STOP; EngineController.collectFlow forwards each new value to Dart as its name.
     */
    public final E5.G_2 state = new E5.G_2(ServiceState.STOP);
    public RemoteServiceConnection connection;

    private static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    /** The connection to RemoteService, made on first use. */
    public final synchronized RemoteServiceConnection connection() {
        if (connection == null) {
            connection = (RemoteServiceConnection) new ServiceFactory(0).invoke();
        }
        return connection;
    }

    /** PENDING, then asks RemoteService to start; START with its answer. */
    public final Object start(ContinuationImpl completion) {
        StartContinuation frame;
        if (completion instanceof StartContinuation && (((StartContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (StartContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StartContinuation(this, completion);
        }
        // Holds whatever the frame was resumed with: the interface in step 1 and the remote answer
        // in step 2.
        Object outcome = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                state.d(null, ServiceState.PENDING);
                frame.label = 1;
                // Answers at once when already connected; otherwise it suspends, and this frame
                // resumes in case 1 with the interface.
                outcome = connection().remote(frame);
                if (outcome == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                break;
            case 2:
                // A failed answer is rethrown before START is passed, so after a failed start the
                // last value passed to state.d is PENDING.
                ResultKt.throwOnFailure(outcome);
                state.d(null, ServiceState.START);
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.label = 2;
        // ResultBinder carries answer to the remote side; getResult is the reply, or
        // COROUTINE_SUSPENDED until the remote service replies.
        B5.h answer = new B5.h(frame);
        ((IRemoteInterface) outcome).start(new ResultBinder(answer));
        outcome = answer.getResult();
        if (outcome == SUSPENDED) {
            return SUSPENDED;
        }
        // Reached only when the reply came back before getResult, without suspending.
        state.d(null, ServiceState.START);
        return outcome;
    }

    /** PENDING, then asks RemoteService to stop; STOP with its answer. */
    public final Object stop(Object unused, ContinuationImpl completion) {
        StopContinuation frame;
        if (completion instanceof StopContinuation && (((StopContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (StopContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StopContinuation(this, completion);
        }
        Object outcome = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                state.d(null, ServiceState.PENDING);
                frame.label = 1;
                outcome = connection().remote(frame);
                if (outcome == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                break;
            case 2:
                // As in start, a failed answer is rethrown before STOP, leaving PENDING as the
                // last value passed.
                ResultKt.throwOnFailure(outcome);
                state.d(null, ServiceState.STOP);
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.label = 2;
        // The same reply pattern as start: resumption lands in case 2 with the remote answer.
        B5.h answer = new B5.h(frame);
        ((IRemoteInterface) outcome).stop(new ResultBinder(answer));
        outcome = answer.getResult();
        if (outcome == SUSPENDED) {
            return SUSPENDED;
        }
        state.d(null, ServiceState.STOP);
        return outcome;
    }

    /** The remote service went away: the service is stopped. */
    public final void handleServiceDisconnected(String reason) {
        // Whatever reason is given, STOP is passed to state.d.
        state.d(null, ServiceState.STOP);
    }
}

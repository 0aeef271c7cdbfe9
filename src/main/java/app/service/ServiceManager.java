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
    public final Object start(ContinuationImpl c) {
        StartContinuation f;
        if (c instanceof StartContinuation && (((StartContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (StartContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new StartContinuation(this, c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                state.d(null, ServiceState.PENDING);
                f.label = 1;
                r = connection().remote(f);
                if (r == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(r);
                break;
            case 2:
                ResultKt.throwOnFailure(r);
                state.d(null, ServiceState.START);
                return r;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        f.label = 2;
        B5.h answer = new B5.h(f);
        ((IRemoteInterface) r).start(new ResultBinder(answer));
        r = answer.getResult();
        if (r == SUSPENDED) {
            return SUSPENDED;
        }
        state.d(null, ServiceState.START);
        return r;
    }

    /** PENDING, then asks RemoteService to stop; STOP with its answer. */
    public final Object stop(Object unused, ContinuationImpl c) {
        StopContinuation f;
        if (c instanceof StopContinuation && (((StopContinuation) c).label & Integer.MIN_VALUE) != 0) {
            f = (StopContinuation) c;
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new StopContinuation(this, c);
        }
        Object r = f.result;
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(r);
                state.d(null, ServiceState.PENDING);
                f.label = 1;
                r = connection().remote(f);
                if (r == SUSPENDED) {
                    return SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(r);
                break;
            case 2:
                ResultKt.throwOnFailure(r);
                state.d(null, ServiceState.STOP);
                return r;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        f.label = 2;
        B5.h answer = new B5.h(f);
        ((IRemoteInterface) r).stop(new ResultBinder(answer));
        r = answer.getResult();
        if (r == SUSPENDED) {
            return SUSPENDED;
        }
        state.d(null, ServiceState.STOP);
        return r;
    }

    /** The remote service went away: the service is stopped. */
    public final void handleServiceDisconnected(String reason) {
        state.d(null, ServiceState.STOP);
    }
}

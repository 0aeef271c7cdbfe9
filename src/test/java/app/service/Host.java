/*
 * Test support: app resets the shared singletons to a stopped, engine-less state, serveRemote
 * makes binding to RemoteService reach a real RemoteService, and run starts a suspend block with
 * Host as its completion, so resumeWith stores the result and releases await.
 */
package app.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import app.common.AppContext;
import com.follow.clash.Application;
import com.follow.clash.service.RemoteService;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import org.robolectric.*;

/** Test host: resets singletons, serves RemoteService, runs suspend calls. */
final class Host implements Continuation<Object> {
    final CountDownLatch done = new CountDownLatch(1);
    volatile Object value;

    static Application app() {
        AppContext.application = (Application) RuntimeEnvironment.getApplication();
        EngineController.engine = null;
        ServiceManager.INSTANCE.connection = null;
        EngineController.INSTANCE.flowLock.unlock();
        ServiceManager.INSTANCE.state.collectors.clear();
        ServiceManager.INSTANCE.state.value = ServiceState.STOP;
        com.follow.clash.core.Core.INSTANCE.lastSuspended = null;
        return AppContext.application;
    }

    static RemoteService serveRemote() {
        RemoteService remote = Robolectric.buildService(RemoteService.class).create().get();
        // Registers the service's binder with the shadow application, so a bind to RemoteService's
        // component connects to this instance rather than a new one.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(remote, RemoteService.class), remote.binder);
        return remote;
    }

    static Host run(Function2<Object, ContinuationImpl, Object> block) {
        Host host = new Host();
        // If the block finishes without suspending, resumeWith runs before run returns, so value
        // is already set.
        ContinuationKt.startCoroutine((Function2) block, null, host);
        return host;
    }

    static io.flutter.plugin.common.MethodChannel.Result reply(Host host) {
        B5.h continuation = new B5.h(host);
        continuation.getResult();
        return new ContinuationResultCallback(continuation);
    }

    Object await() throws InterruptedException {
        // Waits at most five seconds and then returns value even if still null, so a timeout shows
        // as a null result, not an exception.
        done.await(5, TimeUnit.SECONDS);
        return value;
    }

    public CoroutineContext getContext() {
        return new B5.Y_2();
    }

    public void resumeWith(Object result) {
        value = result;
        done.countDown();
    }
}

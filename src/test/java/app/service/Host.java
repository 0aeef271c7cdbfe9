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

/** Test host: resets the app's singletons, serves RemoteService, runs a suspend call to its end. */
final class Host implements Continuation<Object> {
    final CountDownLatch done = new CountDownLatch(1);
    volatile Object value;

    static Application app() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        AppContext.application = app;
        EngineController.engine = null;
        ServiceManager.INSTANCE.connection = null;
        EngineController.INSTANCE.flowLock.unlock();
        ServiceManager.INSTANCE.state.collectors.clear();
        ServiceManager.INSTANCE.state.value = ServiceState.STOP;
        return app;
    }

    static RemoteService serveRemote(Application app) {
        RemoteService remote = Robolectric.buildService(RemoteService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class), remote.binder);
        return remote;
    }

    static Host run(Function2<Object, ContinuationImpl, Object> block) {
        Host host = new Host();
        ContinuationKt.startCoroutine((Function2) block, null, host);
        return host;
    }

    Object await() throws InterruptedException {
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

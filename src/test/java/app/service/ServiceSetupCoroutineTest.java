package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.modules.*;
import app.remote.NotificationUpdater;
import com.follow.clash.service.*;
import com.follow.clash.service.models.NotificationParams;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceSetupCoroutineTest {
    android.app.Application app = Host.app();
    ModuleHost host = new ModuleHost();

    void assertModules(android.app.Service service, int variant) {
        new ServiceSetupCoroutine(service, null, variant).invoke(host, null);
        assertEquals(List.of(CoreModule.class, EventModule.class, SuspendModule.class), host.modules.stream().map(Object::getClass).toList());
        assertSame(service, ((SuspendModule) host.modules.get(2)).context);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void updatesNotification() {
        List<NotificationParams> got = new ArrayList<>();
        NotificationParams params = new NotificationParams("t", "c");
        new ServiceSetupCoroutine((NotificationUpdater) got::add, null, params).invoke(null, null);
        assertEquals(List.of(params), got);
    }

    @Test
    public void installsModulesForCommonService() {
        assertModules(Robolectric.buildService(CommonService.class).create().get(), 1);
    }

    @Test
    public void installsModulesForVpnService() {
        assertModules(Robolectric.buildService(VpnService.class).create().get(), 2);
    }

    @Test
    public void registersLifecycleScopeOrCancelsJob() {
        androidx.lifecycle.x_2 lifecycle = new androidx.lifecycle.x_2();
        androidx.lifecycle.q_2 scope = new androidx.lifecycle.q_2(lifecycle);
        new ServiceSetupCoroutine(scope, null, 3).invoke(host, null);
        assertEquals(List.of(scope), lifecycle.observers);
        lifecycle.d = androidx.lifecycle.o_2.DESTROYED;
        new ServiceSetupCoroutine(scope, null, 3).invoke(host, null);
        assertTrue(host.job.cancelled);
    }

    @Test
    public void dataVersionAtMostTarget() {
        x0.c_2 target = new x0.c_2(null, 5);
        assertEquals(true, new ServiceSetupCoroutine(target, null, 4).invoke(new x0.c_2(null, 5), null));
        assertEquals(false, new ServiceSetupCoroutine(target, null, 4).invoke(new x0.c_2(null, 6), null));
        assertEquals(false, new ServiceSetupCoroutine(target, null, 4).invoke(new x0.K_2(), null));
    }
}

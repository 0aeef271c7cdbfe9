package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;
import app.common.RemoteServiceConnection;
import app.modules.*;
import com.follow.clash.TileService;
import com.follow.clash.core.Core;
import com.follow.clash.service.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TileStateCollectorTest {
    android.app.Application app = Host.app();
    CommonService service = Robolectric.buildService(CommonService.class).create().get();

    @Test
    public void tileShowsServiceState() {
        TileService tile = Robolectric.buildService(TileService.class).create().get();
        for (ServiceState state : ServiceState.values()) {
            new TileStateCollector(tile, 0).emit(state, null);
            assertEquals(new int[] {2, 0, 1}[state.ordinal()], tile.getQsTile().getState());
        }
    }

    @Test
    public void connectionPublishesMappedBinderThenLoss() {
        RemoteServiceConnection connection = (RemoteServiceConnection) new ServiceFactory(0).b();
        Object binder = new RemoteService().binder;
        connection.bound.set(true);
        connection.events.emit(new e5.c_2(binder, "x"), null);
        assertSame(binder, ((e5.c_2) connection.state.value).T);
        ServiceManager.INSTANCE.state.d(null, ServiceState.START);
        connection.events.emit(new e5.c_2(null, "x"), null);
        assertNull(((e5.c_2) connection.state.value).T);
        assertEquals(ServiceState.STOP, ServiceManager.INSTANCE.state.value);
        assertFalse(connection.bound.get());
    }

    @Test
    public void eventModuleHandlesEvent() {
        TileStateCollector collector = new TileStateCollector(new EventModule(service), 2);
        assertThrows(NullPointerException.class, () -> collector.emit(new e5.c_2(null, null), null));
        collector.emit(new e5.c_2(ModuleEvent.STOP, null), null);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void suspendFollowsScreenAndIdle() {
        TileStateCollector collector = new TileStateCollector(new SuspendModule(service), 3);
        collector.emit(false, null);
        assertFalse(Core.INSTANCE.lastSuspended);
        shadowOf(app.getSystemService(PowerManager.class)).setIsDeviceIdleMode(true);
        collector.emit(false, null);
        assertTrue(Core.INSTANCE.lastSuspended);
        collector.emit(true, null);
        assertFalse(Core.INSTANCE.lastSuspended);
    }

    @Test
    public void consumerAndDataStore() {
        List<Object> got = new ArrayList<>();
        new TileStateCollector((p0.a_2) got::add, 4).emit("v", null);
        assertEquals(List.of("v"), got);
        x0.A_2 store = new x0.A_2(() -> "data");
        new TileStateCollector(store, 5).emit(null, null);
        assertEquals(1, store.a0.y().a);
        store.a0.state = new x0.K_2();
        new TileStateCollector(store, 5).emit(null, null);
        assertTrue(store.a0.y() instanceof x0.K_2);
    }
}

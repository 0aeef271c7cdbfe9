/*
 * Robolectric tests of the owners of lifecycle and state: EngineController load, stop, toggle,
 * refresh and sync, ServiceFactory's state collection, ServiceManager start, stop and lost
 * connection, and the FileTasks failure path.
 */
package app.service;

import static app.service.ServiceState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.plugins.ChannelPlugin;
import com.follow.clash.service.*;
import io.flutter.plugin.common.MethodChannel;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnersTest {
    EngineController controller = EngineController.INSTANCE;
    ServiceManager manager = ServiceManager.INSTANCE;
    E5.G_2 state = manager.state;
    List<Object> dart = new ArrayList<>();
    MethodChannel.Result pending;

    void loadWithDart() {
        Host.app();
        Host.run((s, c) -> controller.load(c));
        ((ChannelPlugin) EngineController.engine.getPlugins().get(ChannelPlugin.class)).channel.setMethodCallHandler((call, result) -> {
            // Each Dart call is recorded as "method arguments" and its Result kept, so the test
            // chooses when and how to reply.
            dart.add(call.method + " " + call.arguments);
            pending = result;
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadWaitsForLockAndStopDestroys() {
        Host.app();
        // With lifecycleLock held by another owner, load suspends and no engine exists; releasing
        // the lock lets it finish with Unit.
        controller.lifecycleLock.lock(new Host());
        Host load = Host.run((s, c) -> controller.load(c));
        assertNull(EngineController.engine);
        controller.lifecycleLock.unlock();
        assertEquals(Unit.INSTANCE, load.value);
        var engine = EngineController.engine;
        Host.run((s, c) -> controller.stop(c));
        // stop destroys the engine and clears the static field.
        assertTrue(engine.destroyed);
        assertNull(EngineController.engine);
    }

    @Test
    public void toggleStartsAndStops() {
        Host.serveRemote();
        Host.run((s, c) -> controller.toggle(true, c));
        assertNotNull(EngineController.engine);
        idle();
        assertEquals(START, state.value);
        Host.run((s, c) -> controller.toggle(false, c));
        assertEquals(STOP, state.value);
    }

    @Test
    public void refreshAndSyncWaitForDartReply() {
        // Before any engine exists, refresh completes without suspending.
        assertEquals(0, Host.run((s, c) -> controller.refresh(c)).done.getCount());
        loadWithDart();
        Host refresh = Host.run((s, c) -> controller.refresh(c));
        Host sync = Host.run((s, c) -> controller.sync(c));
        // sync has not finished, and the next reply resumes refresh, so the two Dart calls are
        // answered in order.
        assertEquals(1, sync.done.getCount());
        pending.success("fresh");
        assertEquals("fresh", refresh.value);
        // An error reply still resumes sync, whose call went out after refresh was answered.
        pending.error("code", null, null);
        assertEquals(List.of("refresh null", "sync null"), dart);
        assertEquals(0, sync.done.getCount());
    }

    @Test
    public void factoryLaunchesCollectFlow() {
        loadWithDart();
        // Invoking variant 1 returns Unit at once; its collection then sends each state to Dart,
        // the current STOP first, then START.
        assertSame(Unit.INSTANCE, new ServiceFactory(1).invoke());
        state.d(null, START);
        idle();
        assertEquals(List.of("state STOP", "state START"), dart);
    }

    @Test
    public void managerStopsStartsAndLosesRemote() throws Exception {
        RemoteService remote = Host.serveRemote();
        Host stop = Host.run((s, c) -> manager.stop(null, c));
        // stop sets PENDING at once and the final state only after the main looper runs.
        assertEquals(PENDING, state.value);
        idle();
        // No start was recorded, so RemoteService reports a run length of 0.
        assertEquals(0L, ((e5.e_2) stop.value).value);
        assertEquals(STOP, state.value);
        assertEquals(VpnService.class.getName(), shadowOf(remote).getNextStoppedService().getComponent().getClassName());
        // A null prepare result means VPN consent is given, so start must pick VpnService.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        Object started = Host.run((s, c) -> manager.start(c)).value;
        assertEquals(remote.startedAt, started);
        var all = shadowOf(remote).getAllStartedServices();
        assertEquals(VpnService.class.getName(), all.get(all.size() - 1).getComponent().getClassName());
        assertEquals(START, state.value);
        // Losing the remote connection clears the bound flag and drops state to STOP.
        manager.connection.onServiceDisconnected(null);
        assertFalse(manager.connection.bound.get());
        assertEquals(STOP, state.value);
    }

    @Test
    public void fileTaskFailureResumesCaller() throws Exception {
        File dir = Files.createTempDirectory("files").toFile();
        // A missing directory makes the file task fail; await returns the failed Result instead of
        // throwing.
        Object failed = Host.run((s, c) -> FileTasks.runWithFile(new File(dir, "no"), "log", c)).await();
        assertThrows(IOException.class, () -> kotlin.ResultKt.throwOnFailure(failed));
    }
}

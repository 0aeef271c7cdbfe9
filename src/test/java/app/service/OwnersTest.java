package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.plugins.ChannelPlugin;
import com.follow.clash.Application;
import com.follow.clash.service.RemoteService;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EngineController, ServiceManager and FileTasks through their frames. */
@RunWith(RobolectricTestRunner.class)
public class OwnersTest {
    EngineController controller = EngineController.INSTANCE;
    ServiceManager manager = ServiceManager.INSTANCE;
    Application app = Host.app();
    List<Object> dart = new ArrayList<>();
    MethodChannel.Result pending;

    void loadWithDart() {
        Host.run((s, c) -> controller.load(c));
        ((ChannelPlugin) EngineController.engine.getPlugins().get(ChannelPlugin.class)).channel.setMethodCallHandler((call, result) -> {
            dart.add(call.method + " " + call.arguments);
            pending = result;
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadWaitsForLockThenMakesEngine() {
        controller.lifecycleLock.lock(new Host());
        Host load = Host.run((s, c) -> controller.load(c));
        assertNull(EngineController.engine);
        controller.lifecycleLock.unlock();
        assertEquals(Unit.INSTANCE, load.value);
        assertNotNull(EngineController.engine.getPlugins().get(ChannelPlugin.class));
    }

    @Test
    public void stopDestroysEngine() {
        FlutterEngine old = EngineController.engine = new FlutterEngine(app);
        Host.run((s, c) -> controller.stop(c));
        assertTrue(old.destroyed);
        assertNull(EngineController.engine);
    }

    @Test
    public void toggleLoadsEngineAndStartsThenStops() {
        Host.serveRemote(app);
        Host.run((s, c) -> controller.toggle(true, c));
        assertNotNull(EngineController.engine);
        idle();
        assertEquals(ServiceState.START, manager.state.value);
        Host.run((s, c) -> controller.toggle(false, c));
        assertEquals(ServiceState.STOP, manager.state.value);
    }

    @Test
    public void refreshAndSyncWaitForDartReply() {
        assertEquals(0, Host.run((s, c) -> controller.refresh(c)).done.getCount());
        loadWithDart();
        Host refresh = Host.run((s, c) -> controller.refresh(c));
        Host sync = Host.run((s, c) -> controller.sync(c));
        assertEquals(1, sync.done.getCount());
        pending.success("fresh");
        assertEquals("fresh", refresh.value);
        pending.error("code", null, null);
        assertEquals(List.of("refresh null", "sync null"), dart);
        assertEquals(0, sync.done.getCount());
    }

    @Test
    public void collectFlowSendsEachNewState() {
        loadWithDart();
        Host.run((s, c) -> controller.collectFlow(c));
        manager.state.d(null, ServiceState.START);
        idle();
        assertEquals(List.of("state STOP", "state START"), dart);
    }

    @Test
    public void managerStopsThenStartsThroughRemoteService() throws Exception {
        RemoteService remote = Host.serveRemote(app);
        Host stop = Host.run((s, c) -> manager.stop(null, c));
        assertEquals(ServiceState.PENDING, manager.state.value);
        idle();
        assertEquals(0L, ((e5.e_2) stop.value).value);
        assertEquals(ServiceState.STOP, manager.state.value);
        Object started = Host.run((s, c) -> manager.start(c)).value;
        assertEquals(remote.startedAt, started);
        assertEquals(ServiceState.START, manager.state.value);
    }

    @Test
    public void fileTasksRunOnWorkerAndResumeFrame() throws Exception {
        File dir = Files.createTempDirectory("files").toFile();
        new File(dir, "log_1").createNewFile();
        new File(dir, "logs").createNewFile();
        File made = (File) Host.run((s, c) -> FileTasks.runWithFile(dir, "log", c)).await();
        assertTrue(made.exists());
        assertEquals(2, Host.run((s, c) -> FileTasks.run(dir, "log", c)).await());
        assertArrayEquals(new String[] {"logs"}, dir.list());
        Object failed = Host.run((s, c) -> FileTasks.runWithFile(new File(dir, "no"), "log", c)).await();
        assertThrows(IOException.class, () -> A3.Q6.b(failed));
    }
}

package app.service;

import static app.service.ServiceState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import app.common.AppContext;
import app.plugins.*;
import com.follow.clash.*;
import com.follow.clash.core.Core;
import com.follow.clash.service.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class JoinsTest {
    E5.G_2 state = ServiceManager.INSTANCE.state;

    @Test
    public void manifestDeclaresServices() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        var pm = app.getPackageManager();
        assertEquals(android.Manifest.permission.BIND_QUICK_SETTINGS_TILE, pm.getServiceInfo(new ComponentName(app, TileService.class), 0).permission);
        assertNotNull(pm.resolveService(new Intent(android.net.VpnService.SERVICE_INTERFACE).setPackage("com.follow.clash"), 0));
        pm.getServiceInfo(new ComponentName(app, RemoteService.class), 0);
        pm.getServiceInfo(new ComponentName(app, CommonService.class), 0);
    }

    @Test
    public void applicationSetsContextAndInitializer() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.application);
        assertTrue(Application.controller.isInitialized());
    }

    @Test
    public void tileListensAndClickToggles() {
        Host.app();
        TileService tile = Robolectric.buildService(TileService.class).create().get();
        tile.onStartListening();
        state.d(null, START);
        tile.onStopListening();
        state.d(null, STOP);
        assertEquals(2, tile.getQsTile().getState());
        tile.onClick();
        assertNotNull(EngineController.engine);
        assertEquals(PENDING, state.value);
    }

    @Test
    public void servicesInstallModulesOnCreate() {
        Host.app();
        assertNotNull(shadowOf(Robolectric.buildService(CommonService.class).create().get()).getLastForegroundNotification());
        VpnService vpn = Robolectric.buildService(VpnService.class).create().get();
        assertEquals(3, vpn.host.modules.size());
        shadowOf(vpn.getSystemService(PowerManager.class)).setIsDeviceIdleMode(true);
        vpn.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Core.INSTANCE.lastSuspended);
        vpn.onRevoke();
        assertTrue(shadowOf(vpn).isStoppedBySelf());
    }

    @Test
    public void pluginsAnswerDartCalls() throws Exception {
        Host.serveRemote();
        Host.run((s, c) -> EngineController.INSTANCE.load(c));
        Host started = new Host();
        var plugins = EngineController.engine.getPlugins();
        ((ServicePlugin) plugins.get(ServicePlugin.class)).channel.invokeMethod("start", null, Host.reply(started));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started.await() instanceof Long);
        var args = java.util.List.of(Files.createTempDirectory("d").toString(), "log");
        var bridge = ((BridgePlugin) plugins.get(BridgePlugin.class)).channel;
        Host made = new Host(), cleared = new Host();
        bridge.invokeMethod("createFile", args, Host.reply(made));
        assertTrue(new File((String) made.await()).exists());
        bridge.invokeMethod("clearFiles", args, Host.reply(cleared));
        assertEquals(1, cleared.await());
    }
}

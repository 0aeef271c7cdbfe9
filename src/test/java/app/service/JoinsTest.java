/*
 * Robolectric checks that the pieces connect: the manifest declares the services, Application runs
 * its setup, the tile follows and toggles service state, services install modules and react to
 * screen and revoke events, RemoteService picks CommonService without VPN consent, and the
 * engine's plugins answer method calls.
 */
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
        // The tile must be guarded by BIND_QUICK_SETTINGS_TILE, and a VPN service must resolve by
        // the VpnService interface action in this package.
        assertEquals(android.Manifest.permission.BIND_QUICK_SETTINGS_TILE, pm.getServiceInfo(new ComponentName(app, TileService.class), 0).permission);
        assertNotNull(pm.resolveService(new Intent(android.net.VpnService.SERVICE_INTERFACE).setPackage("com.follow.clash"), 0));
        // getServiceInfo throws NameNotFoundException for an undeclared component, so these two
        // lines assert by not throwing.
        pm.getServiceInfo(new ComponentName(app, RemoteService.class), 0);
        pm.getServiceInfo(new ComponentName(app, CommonService.class), 0);
    }

    @Test
    public void applicationSetsContextAndInitializer() {
        // No Host.app here: Robolectric created the Application and ran onCreate, so this checks
        // what onCreate left behind.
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
        // 2 is Tile.STATE_ACTIVE, left by the START sent while listening; the STOP sent after
        // onStopListening never reached the collector.
        assertEquals(2, tile.getQsTile().getState());
        tile.onClick();
        // With state STOP the click toggles on: an engine is created and the state moves to
        // PENDING.
        assertNotNull(EngineController.engine);
        assertEquals(PENDING, state.value);
    }

    @Test
    public void servicesInstallModulesOnCreate() {
        Host.app();
        VpnService vpn = Robolectric.buildService(VpnService.class).create().get();
        assertEquals(3, vpn.host.modules.size());
        // A screen-on broadcast, once the main looper idles, leaves Core not suspended.
        vpn.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Core.INSTANCE.lastSuspended);
        // With state START, revoking makes the service stop itself and brings state to STOP.
        state.d(null, START);
        vpn.onRevoke();
        assertTrue(shadowOf(vpn).isStoppedBySelf());
        assertEquals(STOP, state.value);
    }

    @Test
    public void startRunsCommonServiceWithoutVpnConsent() {
        RemoteService remote = Host.serveRemote();
        // A non-null prepare intent means consent isn't given, so RemoteService must choose
        // CommonService.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(new Intent());
        Host.run((s, c) -> ServiceManager.INSTANCE.start(c));
        shadowOf(Looper.getMainLooper()).idle();
        var all = shadowOf(remote).getAllStartedServices();
        Intent started = all.get(all.size() - 1);
        assertEquals(CommonService.class.getName(), started.getComponent().getClassName());
        CommonService common = Robolectric.buildService(CommonService.class, started).create().get();
        assertEquals(3, common.host.modules.size());
        assertNotNull(shadowOf(common).getLastForegroundNotification());
        Host.run((s, c) -> ServiceManager.INSTANCE.stop(null, c));
        shadowOf(remote).getNextStoppedService(); // VpnService, stopped first
        // The second stopped service is CommonService, matching the order in RemoteBinder.stop.
        assertEquals(CommonService.class.getName(), shadowOf(remote).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pluginsAnswerDartCalls() throws Exception {
        Host.serveRemote();
        Host.run((s, c) -> EngineController.INSTANCE.load(c));
        Host started = new Host();
        var plugins = EngineController.engine.getPlugins();
        ((ServicePlugin) plugins.get(ServicePlugin.class)).channel.invokeMethod("start", null, Host.reply(started));
        shadowOf(Looper.getMainLooper()).idle();
        // The start call reaches RemoteService through ServicePlugin and answers the start time as
        // a Long.
        assertTrue(started.await() instanceof Long);
        File dir = Files.createTempDirectory("d").toFile();
        new File(dir, "logs").createNewFile();
        var args = java.util.List.of(dir.toString(), "log");
        var bridge = ((BridgePlugin) plugins.get(BridgePlugin.class)).channel;
        Host made = new Host(), cleared = new Host();
        bridge.invokeMethod("createFile", args, Host.reply(made));
        // createFile answers a path, and a file must exist there.
        assertTrue(new File((String) made.await()).exists());
        bridge.invokeMethod("clearFiles", args, Host.reply(cleared));
        // clearFiles answers 1 and leaves only logs in the directory.
        assertEquals(1, cleared.await());
        assertArrayEquals(new String[] {"logs"}, dir.list());
    }
}

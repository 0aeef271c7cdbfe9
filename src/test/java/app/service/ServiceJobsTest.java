/*
 * Unit tests of the small jobs behind the services: API wrappers, ResultBinder,
 * ContinuationResultCallback, FlutterEngineInitCoroutine and the variants of ServiceFactory,
 * TileStateCollector and ServiceSetupCoroutine; each test instance resets singletons through
 * Host.app and watches caller to see whether continuation resumed.
 */
package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.media.AudioTrack;
import android.os.*;
import android.view.*;
import androidx.core.util.Consumer;
import androidx.datastore.core.*;
import app.common.AppContext;
import app.modules.*;
import app.plugins.*;
import com.follow.clash.TileService;
import com.follow.clash.core.Core;
import com.follow.clash.service.*;
import io.flutter.embedding.engine.FlutterEngine;
import java.lang.reflect.Field;
import java.util.*;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    android.app.Application app = Host.app();
    CommonService service = Robolectric.buildService(CommonService.class).create().get();
    Host caller = new Host();
    B5.h continuation = new B5.h(caller);
    Object suspended = continuation.getResult();
    ModuleHost host = new ModuleHost();

    /**
     * Reads a private field by reflection from the class that declares it, not from owner's
     * runtime class; owner is null for a static field.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void platformCalls() throws Exception {
        // ApiCompat.getExtensionVersion must match the extension version for SDK 30.
        assertEquals(android.os.ext.SdkExtensions.getExtensionVersion(30), ApiCompat.getExtensionVersion());
        // A preference built through ApiCompat from a b4.X_2 does not request an active scan.
        assertFalse(ApiCompat.newRouteDiscoveryPreferenceBuilder(new b4.X_2("a")).build().shouldPerformActiveScan());
        var insets = new WindowInsets.Builder();
        ApiCompat.setInsets(insets, 1, Insets.of(1, 2, 3, 4));
        // Insets set for type 1 through ApiCompat come back unchanged for that type.
        assertEquals(Insets.of(1, 2, 3, 4), insets.build().getInsets(1));
        View view = new View(app);
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(0) {
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                return insets;
            }
        });
        // After clearing, the view's private callback slot must be null, read by reflection.
        ApiCompat.clearWindowInsetsAnimationCallback(view);
        Object listeners = field(view, View.class, "mListenerInfo");
        assertNull(field(listeners, listeners.getClass(), "mWindowInsetsAnimationCallback"));
        var audio = new AudioTrack.Builder();
        AudioTrackCompat.setContext(audio, app);
        // The builder's private mContext must be the application after
        // AudioTrackCompat.setContext.
        assertSame(app, field(audio, AudioTrack.Builder.class, "mContext"));
    }

    @Test
    public void resultBinderResumesOnce() throws Exception {
        ResultBinder binder = new ResultBinder(continuation);
        // Two one-way transactions carry 42 then 7; caller keeps 42, so only the first resumes it.
        for (long value : new long[] {42, 7}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            data.writeLong(value);
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        }
        assertEquals(42L, caller.value);
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION writes the descriptor into reply, and setDataPosition(0) rewinds
        // before reading it.
        binder.transact(IBinder.INTERFACE_TRANSACTION, null, reply, 0);
        reply.setDataPosition(0);
        assertEquals("com.follow.clash.service.IResultInterface", reply.readString());
    }

    @Test
    public void callbackNeedsCode() {
        ContinuationResultCallback callback = new ContinuationResultCallback(continuation);
        // A null error code throws NullPointerException; after that, notImplemented still resumes
        // caller, with a null value.
        assertThrows(NullPointerException.class, () -> callback.error(null, "m", null));
        assertTrue(continuation.v());
        callback.notImplemented();
        assertEquals(0, caller.done.getCount());
        assertNull(caller.value);
    }

    @Test
    public void engineInitReplacesEngine() {
        FlutterEngine old = EngineController.engine = new FlutterEngine(app);
        // Variant 2 destroys any existing engine and builds a new one.
        new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, null);
        assertTrue(old.destroyed);
        var engine = EngineController.engine;
        // Plugins are registered in this order: service, channel, bridge.
        assertEquals(List.of(ServicePlugin.class, ChannelPlugin.class, BridgePlugin.class), List.copyOf(engine.getPlugins().plugins.keySet()));
        assertEquals("_service", engine.getDartExecutor().entrypoint.dartEntrypointFunctionName);
        AppContext.application = null;
        // Without AppContext.application the coroutine throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, null));
    }

    @Test
    public void factoryMakesLazyValues() {
        // Variant 2 yields a fresh object on every invoke.
        assertNotSame(new ServiceFactory(2).invoke(), new ServiceFactory(2).invoke());
        // Variant 3 yields an Integer of at least 65536.
        assertTrue((Integer) new ServiceFactory(3).invoke() >= 65536);
    }

    @Test
    public void tileShowsServiceState() throws Exception {
        // The enum's entries list must hold the values in declaration order.
        assertEquals(List.of(ServiceState.values()), field(null, ServiceState.class, "entries"));
        TileService tile = Robolectric.buildService(TileService.class).create().get();
        for (ServiceState state : ServiceState.values()) {
            new TileStateCollector(tile, 0).emit(state, null);
            // Ordinals map to tile states 2, 0, 1, that is STATE_ACTIVE, STATE_UNAVAILABLE and
            // STATE_INACTIVE.
            assertEquals(new int[] {2, 0, 1}[state.ordinal()], tile.getQsTile().getState());
        }
    }

    @Test
    public void eventModuleNeedsEvent() {
        TileStateCollector collector = new TileStateCollector(new EventModule(service), 2);
        // Variant 2 on an EventModule throws NullPointerException for a pair whose event is null.
        assertThrows(NullPointerException.class, () -> collector.emit(new Pair(null, null), null));
    }

    @Test
    public void suspendFollowsScreenAndIdle() {
        TileStateCollector collector = new TileStateCollector(new SuspendModule(service), 3);
        // Emitting false with the device not idle leaves Core unsuspended, false while idle
        // suspends it, and true unsuspends it again.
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
        // Variant 4 passes the emitted value to the Consumer.
        new TileStateCollector((Consumer<Object>) got::add, 4).emit("v", null);
        assertEquals(List.of("v"), got);
        var store = new DataStoreImpl(() -> "data");
        new TileStateCollector(store, 5).emit(null, null);
        // Variant 5 updates the store, moving its cache to version 1.
        assertEquals(1, store.inMemoryCache.getCurrentState().version);
        store.inMemoryCache.state = new Final();
        new TileStateCollector(store, 5).emit(null, null);
        // Once the cache holds Final, variant 5 leaves it unchanged.
        assertTrue(store.inMemoryCache.getCurrentState() instanceof Final);
    }

    @Test
    public void setupRegistersScope() {
        var lifecycle = new androidx.lifecycle.LifecycleRegistry();
        var scope = new androidx.lifecycle.LifecycleCoroutineScopeImpl(lifecycle);
        new ServiceSetupCoroutine(scope, null, 3).invoke(host, null);
        // Variant 3 adds the scope as an observer of its lifecycle.
        assertEquals(List.of(scope), lifecycle.observers);
        lifecycle.state = androidx.lifecycle.Lifecycle.State.DESTROYED;
        new ServiceSetupCoroutine(scope, null, 3).invoke(host, null);
        // With the lifecycle DESTROYED, running variant 3 cancels the host's job.
        assertTrue(host.job.cancelled);
    }

    @Test
    public void setupDataVersion() {
        ServiceSetupCoroutine atMost5 = new ServiceSetupCoroutine(new Data(null, 5), null, 4);
        // Variant 4, built with Data of version 5, answers true for version 5, and false for
        // version 6 and for Final.
        assertEquals(true, atMost5.invoke(new Data(null, 5), null));
        assertEquals(false, atMost5.invoke(new Data(null, 6), null));
        assertEquals(false, atMost5.invoke(new Final(), null));
    }
}

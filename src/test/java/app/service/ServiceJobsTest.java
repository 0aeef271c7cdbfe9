package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.media.AudioTrack;
import android.os.*;
import android.view.*;
import app.common.*;
import app.plugins.*;
import io.flutter.embedding.engine.FlutterEngine;
import java.io.File;
import java.lang.reflect.Field;
import java.util.*;
import kotlin.Unit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiCompat, AudioTrackCompat, the reply bridges, PrefixFileFilter, ServiceState, engine start, ServiceFactory. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    android.app.Application app = Host.app();
    Host caller = new Host();
    B5.h continuation = new B5.h(caller);

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void platformCalls() throws Exception {
        assertEquals(android.os.ext.SdkExtensions.getExtensionVersion(30), ApiCompat.getExtensionVersion());
        android.media.RouteDiscoveryPreference routes = ApiCompat.newRouteDiscoveryPreferenceBuilder(new b4.X_2("a")).build();
        assertEquals(List.of("a"), routes.getPreferredFeatures());
        assertFalse(routes.shouldPerformActiveScan());
        WindowInsets.Builder insets = new WindowInsets.Builder();
        ApiCompat.setInsets(insets, 1, Insets.of(1, 2, 3, 4));
        assertEquals(Insets.of(1, 2, 3, 4), insets.build().getInsets(1));
        View view = new View(app);
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(0) {
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                return insets;
            }
        });
        ApiCompat.clearWindowInsetsAnimationCallback(view);
        Object listeners = field(view, View.class, "mListenerInfo");
        assertNull(field(listeners, listeners.getClass(), "mWindowInsetsAnimationCallback"));
        AudioTrack.Builder audio = new AudioTrack.Builder();
        AudioTrackCompat.setContext(audio, app);
        assertSame(app, field(audio, AudioTrack.Builder.class, "mContext"));
    }

    @Test
    public void resultBinderResumesOnceThenDrops() throws Exception {
        continuation.getResult();
        ResultBinder binder = new ResultBinder(continuation);
        for (long value : new long[] {42, 7}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.follow.clash.service.IResultInterface");
            data.writeLong(value);
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        }
        assertEquals(42L, caller.value);
        Parcel reply = Parcel.obtain();
        binder.transact(IBinder.INTERFACE_TRANSACTION, null, reply, 0);
        reply.setDataPosition(0);
        assertEquals("com.follow.clash.service.IResultInterface", reply.readString());
    }

    @Test
    public void callbackErrorNeedsCodeAndNotImplementedResumesNull() {
        continuation.getResult();
        ContinuationResultCallback callback = new ContinuationResultCallback(continuation);
        assertThrows(NullPointerException.class, () -> callback.error(null, "m", null));
        assertTrue(continuation.v());
        callback.notImplemented();
        assertEquals(0, caller.done.getCount());
        assertNull(caller.value);
    }

    @Test
    public void prefixFilterAndStateEntries() throws Exception {
        assertTrue(new PrefixFileFilter("log").accept(new File("log_1")));
        assertFalse(new PrefixFileFilter("log").accept(new File("log1")));
        assertEquals(List.of(ServiceState.values()), field(null, ServiceState.class, "entries"));
    }

    @Test
    public void engineInitReplacesEngineAndRunsServiceEntrypoint() {
        FlutterEngine old = EngineController.engine = new FlutterEngine(app);
        new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, null);
        assertTrue(old.destroyed);
        FlutterEngine engine = EngineController.engine;
        assertEquals(List.of(ServicePlugin.class, ChannelPlugin.class, BridgePlugin.class), List.copyOf(engine.getPlugins().plugins.keySet()));
        assertEquals("_service", engine.getDartExecutor().entrypoint.dartEntrypointFunctionName);
        AppContext.application = null;
        assertThrows(NullPointerException.class, () -> new FlutterEngineInitCoroutine(2, null).invoke(AppContext.INSTANCE, null));
    }

    @Test
    public void factoryVariants() {
        RemoteServiceConnection connection = (RemoteServiceConnection) new ServiceFactory(0).b();
        ServiceManager.INSTANCE.state.d(null, ServiceState.START);
        ((q5.l_2) connection.disconnectCallback).a("gone");
        assertEquals(ServiceState.STOP, ServiceManager.INSTANCE.state.value);
        assertNotSame(new ServiceFactory(2).b(), new ServiceFactory(2).b());
        assertTrue((Integer) new ServiceFactory(3).b() >= 65536);
        for (int variant = 4; variant <= 7; variant++) {
            assertSame(new ServiceFactory(variant).b(), new ServiceFactory(variant).b());
        }
        assertSame(new ServiceFactory(7).b(), new ServiceFactory(9).b());
        assertNotSame(new ServiceFactory(4).b(), new ServiceFactory(5).b());
    }

    @Test
    public void factoryLaunchesStateCollection() {
        List<Object> sent = new ArrayList<>();
        EngineController.engine = new FlutterEngine(app);
        ChannelPlugin plugin = new ChannelPlugin();
        EngineController.engine.getPlugins().add(plugin);
        plugin.channel.setMethodCallHandler((call, result) -> sent.add(call.arguments));
        assertSame(Unit.INSTANCE, new ServiceFactory(1).b());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("STOP"), sent);
    }
}

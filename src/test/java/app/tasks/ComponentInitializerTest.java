/*
 * Checks ComponentInitializer's entry points against Robolectric's package manager and content
 * resolver. Each test registers fake providers, services and streams on the shadows before the
 * call, then reads the returned objects' fields. The emoji font load runs on a worker thread, so
 * load waits on the callback's latch before inspecting the result.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.os.*;
import camera.StateHolder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import media.TrackFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import support.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentInitializerTest {
    Context ctx = RuntimeEnvironment.getApplication();
    PackageManager pm = ctx.getPackageManager();
    ComponentInitializer init = new ComponentInitializer(ctx, (byte) 0);

    LoaderCallback load() throws Exception {
        LoaderCallback cb = new LoaderCallback();
        init.initialize(cb);
        // Waiting on done and then joining shows that the worker named EmojiCompatInitializer
        // reports once and then ends.
        assertTrue(cb.done.await(5, TimeUnit.SECONDS));
        assertEquals("EmojiCompatInitializer", cb.thread.getName());
        cb.thread.join(2000);
        assertFalse(cb.thread.isAlive());
        return cb;
    }

    @Test
    public void initialize() throws Exception {
        assertEquals("EmojiCompat font provider not available on this device.", load().error.getMessage());
        // Provider f answers LOAD_EMOJI_FONT and serves one byte at the emojicompat-emoji-font
        // path, and that byte comes back as the bundle's font data.
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = provider.name = provider.authority = "f";
        shadowOf(pm).addOrUpdateProvider(provider);
        shadowOf(pm).addIntentFilterForProvider(new ComponentName("f", "f"), new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        shadowOf(ctx.getContentResolver()).registerInputStream(android.net.Uri.parse("content://f/emojicompat-emoji-font"), new java.io.ByteArrayInputStream(new byte[] {7}));
        assertArrayEquals(new byte[] {7}, load().bundle.fontData);
    }

    @Test
    public void getFormatSupport() {
        String[] mimes = {null, "image/png", "image/avif", "image/heif", "image/x-icon"};
        // A null MIME type gives 0, PNG, AVIF and HEIF give 4, and x-icon gives 1.
        int[] expected = {0, 4, 4, 4, 1};
        for (int i = 0; i < mimes.length; i++) {
            TrackFormat format = new TrackFormat();
            format.sampleMimeType = mimes[i];
            assertEquals(expected[i], ComponentInitializer.getFormatSupport(format));
        }
    }

    @Test
    public void createComponentContainer() {
        transport.RuntimeComponent c = init.createComponentContainer();
        common.SharedFactory runtime = (common.SharedFactory) ((inject.CachedProvider) c.runtimeProvider).delegate;
        common.SharedFactory scheduler = ((ModuleConfig) runtime.first).schedulerFactory;
        assertSame(ctx, c.contextFactory.context);
        // The store provider fills two slots of each array, and both consumers share the scheduler
        // factory from the runtime's config.
        assertArrayEquals(new Object[] {c.contextFactory, c.registryProvider, c.storeProvider, scheduler, c.executorProvider, c.storeProvider}, ((StateHolder) runtime.second).parts);
        assertArrayEquals(new Object[] {c.executorProvider, c.storeProvider, scheduler, c.storeProvider}, ((MetadataBundle) runtime.third).providers);
        // An initializer built with the no-argument constructor cannot build a container.
        assertThrows(IllegalStateException.class, () -> new ComponentInitializer().createComponentContainer());
    }

    @Test
    public void discoverComponentRegistrars() throws Exception {
        assertTrue(init.discoverComponentRegistrars().isEmpty());
        ServiceInfo info = pm.getServiceInfo(new ComponentName(ctx, com.google.mlkit.common.internal.MlKitComponentDiscoveryService.class), 0);
        info.metaData = new Bundle();
        info.metaData.putString("com.google.firebase.components:a.R", "com.google.firebase.components.ComponentRegistrar");
        // Both keys carry the registrar prefix, but only the entry whose value is
        // ComponentRegistrar is kept, and it is named by the part of the key after the prefix.
        info.metaData.putString("com.google.firebase.components:b.R", "x");
        shadowOf(pm).addOrUpdateService(info);
        List<?> found = init.discoverComponentRegistrars();
        assertEquals("a.R", ((RegistrarEntry) found.get(0)).className);
        assertEquals(1, found.size());
    }

    @Test
    public void createMediaCodecAdapter() throws Exception {
        StateHolder configuration = new StateHolder();
        TrackFormat format = new TrackFormat();
        format.sampleMimeType = "video/avc";
        configuration.format = format;
        codec.CodecAdapter async = init.createMediaCodecAdapter(configuration);
        // On the default SDK, a video/avc format gets an adapter whose callback thread has track
        // type 2 and variant 0 and whose queueing thread has variant 1.
        assertEquals(List.of(2, 0, 1), List.of(async.callbackThread.trackType, async.callbackThread.variant, async.queueingThread.variant));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // At SDK level 30 the adapter comes back without a callback thread.
        assertNull(init.createMediaCodecAdapter(configuration).callbackThread);
    }
}

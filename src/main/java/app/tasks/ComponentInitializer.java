/*
 * Holds a Context and serves several setup roles. As an emoji metadata loader it starts a
 * one-thread executor running a type-0 BackgroundTask, which loads fonts and shuts that executor
 * down. It also rates image MIME types by API level, wires the providers of a runtime component,
 * reads registrar class names from a discovery service's manifest metadata, and picks an
 * asynchronous or synchronous MediaCodec adapter. The static format check needs no context, while
 * the container and discovery paths require one.
 */
package app.tasks;

import support.ModuleConfig;
import support.RegistrarEntry;
import support.LoaderCallback;

import core.ContextFactory;

import media.MimeTypeUtil;
import media.CompositeFactory;

import player.RendererSupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import camera.StateHolder;

public final class ComponentInitializer implements MetadataLoader, codec.AdapterFactory {
    public Context context;

    /**
     * Keeps the given context as it is. The byte parameter only selects this overload.
     */
    public ComponentInitializer(Context context, byte unused) {
        this.context = context;
    }

    /**
     * Variant 2 keeps the exact context after a null check. Every other variant stores that
     * context's application context instead.
     */
    public ComponentInitializer(Context context, int variant) {
        switch (variant) {
            case 2:
                context.getClass();
                this.context = context;
                break;
            default:
                this.context = context.getApplicationContext();
                break;
        }
    }

    /**
     * Leaves context null, so createComponentContainer throws until a context is set.
     */
    public ComponentInitializer() {
    }

    /**
     * Missing or non-image MIME types get create(0,0,0,0). Image types map to an index and then to
     * a support value: png, jpeg, bmp and webp always get 4, heic and heif get 4 from API 26, avif
     * gets 4 from API 34, and otherwise they get 1. Other image types get 1. For example,
     * image/heif on API 25 yields create(1,0,0,0).
     */
    public static int getFormatSupport(media.TrackFormat format) {
        char formatIndex;
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
            return RendererSupport.create(0, 0, 0, 0);
        }
        String sampleMimeType = format.sampleMimeType;
        sampleMimeType.getClass();
        switch (sampleMimeType) {
            case "image/png":
                formatIndex = 6;
                break;
            case "image/jpeg":
                formatIndex = 3;
                break;
            case "image/bmp":
                formatIndex = 5;
                break;
            case "image/webp":
                formatIndex = 4;
                break;
            case "image/avif":
                formatIndex = 0;
                break;
            case "image/heic":
                formatIndex = 1;
                break;
            case "image/heif":
                formatIndex = 2;
                break;
            default:
                // 65535 matches no handled index, so unknown image types reach the default case.
                formatIndex = 65535;
                break;
        }
        switch (formatIndex) {
            case 0:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? RendererSupport.create(4, 0, 0, 0) : RendererSupport.create(1, 0, 0, 0);
            case 1:
            case 2:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? RendererSupport.create(4, 0, 0, 0) : RendererSupport.create(1, 0, 0, 0);
            case 3:
            case 4:
            case 5:
            case 6:
                return RendererSupport.create(4, 0, 0, 0);
            default:
                return RendererSupport.create(1, 0, 0, 0);
        }
    }

    @Override
    public void initialize(LoaderCallback callback) {
        // Core size 0, maximum 1 and a 15-second keep-alive let one worker run the loading task
        // and then exit when idle. The executor is handed to the task so loading can shut it down
        // when finished.
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new BackgroundTask(this, callback, threadPoolExecutor, 0));
    }

    /**
     * Builds the component graph in dependency order, because later factories read fields set
     * earlier on the component. Providers are wrapped in CachedProvider, and one store provider
     * serves as both the store and the backup store.
     */
    public transport.RuntimeComponent createComponentContainer() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        transport.RuntimeComponent component = new transport.RuntimeComponent();
        component.executorProvider = inject.CachedProvider.of(transport.DefaultFactory.INSTANCE);
        ContextFactory contextFactory = new ContextFactory(context, 3);
        component.contextFactory = contextFactory;
        CompositeFactory compositeFactory = new CompositeFactory(contextFactory, 22);
        component.registryProvider = inject.CachedProvider.of(new support.ComboFactory(contextFactory, compositeFactory, 27));
        ContextFactory storeContextFactory = component.contextFactory;
        factory.WrappedFactory innerFactory = new factory.WrappedFactory(storeContextFactory, 4);
        provider.ValueProvider storeProvider = inject.CachedProvider.of(new factory.WrappedFactory(innerFactory, 3));
        component.storeProvider = storeProvider;
        clock.ClockFactory clockFactory = new clock.ClockFactory(9);
        ContextFactory sharedContextFactory = component.contextFactory;
        common.SharedFactory schedulerFactory = new common.SharedFactory(sharedContextFactory, storeProvider, clockFactory, 25);
        provider.ValueProvider executorProvider = component.executorProvider;
        provider.ValueProvider registryProvider = component.registryProvider;
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.executorProvider = executorProvider;
        moduleConfig.registryProvider = registryProvider;
        moduleConfig.schedulerFactory = schedulerFactory;
        moduleConfig.storeProvider = storeProvider;
        moduleConfig.backupStoreProvider = storeProvider;
        StateHolder uploader = new StateHolder(sharedContextFactory, registryProvider, storeProvider, schedulerFactory, executorProvider, storeProvider);
        MetadataBundle initializerBundle = new MetadataBundle(executorProvider, storeProvider, schedulerFactory, storeProvider, 15);
        component.runtimeProvider = inject.CachedProvider.of(new common.SharedFactory(moduleConfig, uploader, initializerBundle, 19));
        return component;
    }

    /**
     * Returns one RegistrarEntry per registrar name found in the discovery service's metadata. A
     * missing PackageManager, an unknown component or absent service info logs a warning and
     * yields an empty list.
     */
    public ArrayList discoverComponentRegistrars() {
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrarNames;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.emptyList();
        } else {
            ArrayList names = new ArrayList();
            registrarNames = names;
            for (String key : bundle.keySet()) {
                // Only keys carrying the registrar prefix whose value is the registrar marker
                // count. substring(31) drops that 31-character prefix, so the prefix followed by
                // a.b.Reg gives a.b.Reg.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key))
                        && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
        }
        for (String name : (List<String>) registrarNames) {
            arrayList.add(new RegistrarEntry(name, 4));
        }
        return arrayList;
    }

    @Override
    public codec.CodecAdapter createMediaCodecAdapter(StateHolder configuration) throws IOException {
        Context context;
        // The asynchronous adapter is used on API 31 and above, or on API 28 to 30 when the
        // context reports the system feature named here. Otherwise the synchronous adapter is
        // built, and with a null context only the API 31 test applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || ((context = this.context) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            int trackType = MimeTypeUtil.getTrackType(((media.TrackFormat) configuration.format).sampleMimeType);
            util.Logger.debug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + util.Platform.trackTypeName(trackType));
            async.AsyncAdapterFactory adapterFactory = new async.AsyncAdapterFactory();
            // The two thread suppliers share the track type and differ only in their second
            // argument.
            adapterFactory.callbackThreadSupplier = new codec.ThreadSupplier(trackType, 0);
            adapterFactory.queueingThreadSupplier = new codec.ThreadSupplier(trackType, 1);
            adapterFactory.enabled = true;
            adapterFactory.enabled = true;
            return adapterFactory.createMediaCodecAdapter(configuration);
        }
        return new sync.SyncAdapterFactory(9).createMediaCodecAdapter(configuration);
    }
}

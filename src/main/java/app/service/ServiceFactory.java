package app.service;

import A3.I5_2;

import B5.b0_2;

import app.common.AppContext;
import app.common.RemoteServiceConnection;

import com.follow.clash.service.RemoteService;

import io.flutter.plugins.imagepicker.ImagePickerApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;

import kotlin.Unit;

/**
 * Factory picked by variant. Each call to b builds a fresh value, except the API variants, which
 * return whatever their Companion gives back.
 */
public final class ServiceFactory implements q5.a_2 {
    public final int variant;

    public ServiceFactory(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // The disconnect handler is bound to ServiceManager.handleServiceDisconnected.
                return new RemoteServiceConnection(I5_2.f(r5.p.a(RemoteService.class)), new b0_2(1, ServiceManager.INSTANCE, ServiceManager.class, "handleServiceDisconnected", "handleServiceDisconnected(Ljava/lang/String;)V", 0, 0, 1), new B5.s_2(1));
            case 1:
                EngineController engineController = EngineController.INSTANCE;
                // Hands a new ControllerCoroutine to B5.A_2.k with AppContext.INSTANCE, and always
                // returns Unit.
                B5.A_2.k(AppContext.INSTANCE, null, new ControllerCoroutine(2, null, 0), 3);
                return Unit.INSTANCE;
            case 2:
                return new unnamed.LazyInstance();
            case 3:
                // Random value from 65536 up to Integer.MAX_VALUE
                return Integer.valueOf(v5.d_2.T.a().nextInt(2147418112) + 65536);
            case 4:
                return ImagePickerApi.Companion.h();
            case 5:
                return SharedPreferencesAsyncApi.Companion.h();
            case 6:
                return AndroidVideoPlayerApi.Companion.g();
            default:
                return VideoPlayerInstanceApi.Companion.f();
        }
    }
}

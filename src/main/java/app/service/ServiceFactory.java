/*
 * Supplies one of several values, chosen by the variant number fixed at construction, so a single
 * class serves as several no-argument functions. Variant 0 builds a RemoteServiceConnection for
 * RemoteService, and variant 1 starts ControllerCoroutine work and returns Unit. Variant 3 draws a
 * random port-sized-or-larger integer.
 */
package app.service;

import B5.b0_2;

import app.common.AppContext;
import app.common.RemoteServiceConnection;

import com.follow.clash.service.RemoteService;

import io.flutter.plugins.imagepicker.ImagePickerApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

/**
 * Factory picked by variant. Each call to invoke builds a fresh value, except the API variants, which
 * return whatever their Companion gives back.
 */
public final class ServiceFactory implements Function0<Object> {
    /**
     * Values 0 to 6 have their own cases. Any other value, including a negative one, takes the
     * default case.
     */
    public final int variant;

    public ServiceFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The b0_2 wraps a function reference to ServiceManager.handleServiceDisconnected,
                // which takes a String, for the connection to call when the service disconnects.
                return new RemoteServiceConnection(RemoteService.class, new b0_2(1, ServiceManager.INSTANCE, ServiceManager.class, "handleServiceDisconnected", "handleServiceDisconnected(Ljava/lang/String;)V", 0, 0, 1), new B5.s_2(1));
            case 1:
                // Hands a new ControllerCoroutine to B5.A_2.k with AppContext.INSTANCE, then
                // returns Unit.
                B5.A_2.k(AppContext.INSTANCE, null, new ControllerCoroutine(2, null, 0), 3);
                return Unit.INSTANCE;
            case 2:
                return new unnamed.LazyInstance();
            // For example, a draw of 0 yields 65536, and the largest draw, 2147418111, yields
            // exactly Integer.MAX_VALUE, so the sum cannot overflow.
            case 3:
                // Random value from 65536 up to Integer.MAX_VALUE
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 4:
                return ImagePickerApi.Companion.getCodec();
            case 5:
                return SharedPreferencesAsyncApi.Companion.getCodec();
            case 6:
                return AndroidVideoPlayerApi.Companion.getCodec();
            // Default covers variant 7 and every value outside 0 to 6.
            default:
                return VideoPlayerInstanceApi.Companion.getCodec();
        }
    }
}

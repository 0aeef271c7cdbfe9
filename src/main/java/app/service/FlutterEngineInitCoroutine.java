/*
 * Replaces the shared background Flutter engine kept in EngineController.engine. It destroys any
 * engine already stored there and builds a new one from the application. It then registers the
 * service, channel and bridge plugins and starts Dart at the _service entrypoint. The body never
 * suspends and returns Unit once it finishes.
 */
package app.service;

import app.common.AppContext;
import app.plugins.BridgePlugin;
import app.plugins.ChannelPlugin;
import app.plugins.ServicePlugin;

import com.follow.clash.Application;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FlutterEngineInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The receiver is ignored, and each call builds a fresh two-argument coroutine that is
        // tied to the given completion.
        return new FlutterEngineInitCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver is cast to B5.w_2 only for the create call. The body then runs
        // synchronously, and Unit is returned whatever it produced.
        FlutterEngineInitCoroutine flutterEngineInitCoroutine = (FlutterEngineInitCoroutine) create((B5.w_2) receiver, (Continuation) completion);
        flutterEngineInitCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the resume value carries a failure, so no engine is touched
        // in that case.
        ResultKt.throwOnFailure(result);
        FlutterEngine previousEngine = EngineController.engine;
        // The old engine is destroyed before it is replaced, so the static field never leaves a
        // live engine behind unreferenced.
        if (previousEngine != null) {
            previousEngine.destroy();
        }
        Application application = AppContext.application;
        // checkNotNull throws if AppContext.application has not been set yet; the engine needs it
        // as its context.
        Intrinsics.checkNotNull(application);
        // The new engine is stored before any plugin is added, because each later step reads
        // EngineController.engine back.
        PluginRegistry plugins = (EngineController.engine = new FlutterEngine(application)).getPlugins();
        if (plugins != null) {
            plugins.add(new ServicePlugin());
        }
        // The static field is read again and null-checked before each step, so a step is skipped
        // if the field is null at that moment.
        FlutterEngine engine2 = EngineController.engine;
        if (engine2 != null) {
            PluginRegistry plugins2 = engine2.getPlugins();
            if (plugins2 != null) {
                plugins2.add(new ChannelPlugin());
            }
        }
        FlutterEngine engine3 = EngineController.engine;
        if (engine3 != null) {
            PluginRegistry plugins3 = engine3.getPlugins();
            if (plugins3 != null) {
                plugins3.add(new BridgePlugin());
            }
        }
        String findAppBundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        // The app bundle must define a top-level Dart function named _service, or the engine has
        // nothing to run.
        DartExecutor.DartEntrypoint dartEntrypoint = new DartExecutor.DartEntrypoint(findAppBundlePath, "_service");
        FlutterEngine engine4 = EngineController.engine;
        if (engine4 != null) {
            DartExecutor dartExecutor = engine4.getDartExecutor();
            if (dartExecutor != null) {
                // Dart starts only after all three plugins are registered, so their channels
                // already exist when _service begins.
                dartExecutor.executeDartEntrypoint(dartEntrypoint);
            }
        }
        return Unit.INSTANCE;
    }

    public FlutterEngineInitCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/*
 * Runs one of many small deferred jobs, chosen by an integer task type fixed at construction, with
 * three untyped arguments cast back to their real types inside run(). Callers build an instance
 * and hand it to an executor or handler, and run() switches on the type and performs that job
 * once. The jobs cover emoji metadata loading, result forwarding, LiveData observation, surface
 * and effect rendering, media queue tracking, audio track release, fragment transitions, web view
 * callbacks, camera focus and metering, and request bookkeeping. A non-null argument of the wrong
 * type makes its cast throw ClassCastException.
 */
package app.tasks;

import support.EmojiConfigFactory;
import support.LoaderCallback;

import app.service.MethodNotImplementedResult;

import core.CaptureRequestBuilder;
import core.OptionPriority;
import core.MutableOptions;
import core.ImmutableOptions;

import media.PlayerApi;
import media.TimelinePeriod;

import player.PlayerImpl;
import player.QueueUpdateTask;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import collect.ListView;

import ui.ItemState;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import source.PeriodId;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

import camera.EmptyCaptureCallback;
import camera.FocusMeteringController;
import camera.StateHolder;

import futures.ResultCompleter;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the switch case in run(). Values 0 through 18 have their own cases, and any other
     * value falls to the default request-monitor case.
     */
    public final int taskType;
    /**
     * The three arguments are stored untyped, and their meaning depends on taskType. For type 4,
     * for example, they are the surface processor, the render request and the completer.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixes taskType to 4, so run() renders the request on the surface processor and reports
     * completion through the completer.
     */
    public BackgroundTask(processing.SurfaceProcessor task, control.RenderRequest payload, ResultCompleter resultCallback) {
        this.taskType = 4;
        this.firstArg = task;
        this.secondArg = payload;
        this.thirdArg = resultCallback;
    }

    /**
     * Same shape as the surface-processor constructor, but type 6 routes the request to the effect
     * processor's renderer.
     */
    public BackgroundTask(effects.EffectProcessor task, control.RenderRequest payload, ResultCompleter resultCallback) {
        this.taskType = 6;
        this.firstArg = task;
        this.secondArg = payload;
        this.thirdArg = resultCallback;
    }

    /**
     * General form: the caller supplies the type and must pass the arguments in the order and with
     * the types that the matching case casts them to.
     */
    public BackgroundTask(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Holds the entry matched in case 2. Other cases leave it null.
        Object found = null;
        // The meaning of the three arguments depends on the task type chosen at construction.
        switch (this.taskType) {
            case 0:
                // Loads emoji font metadata on the thread running this task. The executor arrives
                // as the third argument so that every path can shut it down.
                ComponentInitializer params = (ComponentInitializer) this.firstArg;
                LoaderCallback callback = (LoaderCallback) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    FontEmojiConfig config = EmojiConfigFactory.create(params.context);
                    // A missing font provider is raised as an exception so the catch below routes
                    // it to the callback like any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontLoader = (FontMetadataLoader) config.loader;
                    // The executor is assigned while holding the loader's own lock, so code that
                    // synchronizes on that lock sees the new value.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    MetadataLoader loader = config.loader;
                    // The wrapping callback shuts the executor down once loading reports success
                    // or failure.
                    loader.initialize(new ExecutorShutdownCallback(callback, threadPoolExecutor));
                    return;
                } catch (Throwable error) {
                    callback.onFailure(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                // Forwards a completed operation. A non-null failure is delivered as an error even
                // when a list is also present; otherwise the list, possibly null, is delivered as
                // the result.
                Throwable failure = (Throwable) this.firstArg;
                core.ResultForwarder forwarder = (core.ResultForwarder) this.secondArg;
                List list = (List) this.thirdArg;
                if (failure != null) {
                    forwarder.target.onError(failure);
                    return;
                } else {
                    forwarder.target.onResult(list);
                    return;
                }
            case 2:
                ArrayList entries = (ArrayList) this.firstArg;
                Observer observer = (Observer) this.secondArg;
                String key = (String) this.thirdArg;
                try {
                    // Finds the first entry whose key equals the given key, and
                    // Intrinsics.areEqual treats two null keys as equal. With no match, or a match
                    // without LiveData, nothing is observed.
                    Iterator it = entries.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((core.LiveEntry) next).getKey(), key)) {
                            found = next;
                            break;
                        }
                    }
                    core.LiveEntry entry = (core.LiveEntry) found;
                    if (entry != null) {
                        LiveData liveData = entry.getLiveData();
                        if (liveData != null) {
                            // observeForever attaches the observer without a lifecycle, so it
                            // stays registered until it is removed elsewhere.
                            liveData.observeForever(observer);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 3:
                // Runs exactly one of the two callbacks, depending on whether the surface
                // processor has already been released.
                processing.SurfaceProcessor processor = (processing.SurfaceProcessor) this.firstArg;
                Runnable onReleased = (Runnable) this.secondArg;
                Runnable onActive = (Runnable) this.thirdArg;
                if (processor.released) {
                    onReleased.run();
                    return;
                } else {
                    onActive.run();
                    return;
                }
            case 4:
                processing.SurfaceProcessor surfaceProcessor = (processing.SurfaceProcessor) this.firstArg;
                control.RenderRequest request = (control.RenderRequest) this.secondArg;
                ResultCompleter completer = (ResultCompleter) this.thirdArg;
                try {
                    // Success completes the future with null, and a RuntimeException completes it
                    // exceptionally. Anything else thrown escapes run() and leaves the completer
                    // unset.
                    surfaceProcessor.renderer.process(request);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            case 5:
                ((common.SharedFactory) this.firstArg).dispatchEntry((processing.RenderTarget) this.secondArg, (Map.Entry) this.thirdArg);
                return;
            case 6:
                // Mirror of case 4, for the effect processor's renderer.
                effects.EffectProcessor effectProcessor = (effects.EffectProcessor) this.firstArg;
                control.RenderRequest effectRequest = (control.RenderRequest) this.secondArg;
                ResultCompleter effectCompleter = (ResultCompleter) this.thirdArg;
                try {
                    effectProcessor.renderer.process(effectRequest);
                    effectCompleter.set(null);
                    return;
                } catch (RuntimeException e) {
                    effectCompleter.setException(e);
                    return;
                }
            case 7:
                // Mirror of case 3, for the effect processor's released flag.
                effects.EffectProcessor effectSource = (effects.EffectProcessor) this.firstArg;
                Runnable effectOnReleased = (Runnable) this.secondArg;
                Runnable effectOnActive = (Runnable) this.thirdArg;
                if (effectSource.released) {
                    effectOnReleased.run();
                    return;
                } else {
                    effectOnActive.run();
                    return;
                }
            case 8:
                MethodChannel methodChannel = (MethodChannel) this.firstArg;
                String method = (String) this.secondArg;
                // Calls the named method over the Flutter channel with the third argument as its
                // payload. The reply goes to a MethodNotImplementedResult built for the same
                // method name.
                methodChannel.invokeMethod(method, this.thirdArg, new MethodNotImplementedResult(method));
                return;
            case 9:
                // Rebuilds the analytics queue tracker from a new media period queue, then
                // refreshes its timelines from the player.
                QueueUpdateTask updateTask = (QueueUpdateTask) this.firstArg;
                collect.BaseCollection queueSource = (collect.BaseCollection) this.secondArg;
                PeriodId readingPeriod = (PeriodId) this.thirdArg;
                analytics.AnalyticsCollectorImpl collector = updateTask.collector;
                ListView queue = queueSource.asList();
                StateHolder tracker = collector.queueTracker;
                PlayerApi player = collector.player;
                // Calling getClass() on player and tracker acts as a null check. It throws
                // NullPointerException before any tracker state changes.
                player.getClass();
                tracker.getClass();
                // The tracker's queue is replaced in every case, even with an empty list.
                tracker.queue = collect.FrozenList.copyOf(queue);
                // The playing and reading periods are updated only for a non-empty queue, so an
                // empty queue leaves their previous values. The head of the queue becomes the
                // playing period.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is recomputed only when none is set, from the player, the
                // queue, the playing period and the tracker's period.
                if (((PeriodId) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = StateHolder.findCurrentPeriod(player, (collect.FrozenList) tracker.queue, (PeriodId) tracker.playingPeriod, (TimelinePeriod) tracker.period);
                }
                // Runs after the queue and periods are assigned, using the player's current
                // timeline.
                tracker.updateTimelines(((PlayerImpl) player).getTimeline());
                return;
            case 10:
                AudioTrack audioTrack = (AudioTrack) this.firstArg;
                Handler handler = (Handler) this.secondArg;
                util.EventTarget eventTarget = (util.EventTarget) this.thirdArg;
                // Flushes and releases the audio track. The finally block runs even if flush or
                // release throws, so the notification and the pending-release count are handled on
                // every path.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The event is posted only while the handler's looper thread is alive, since a
                    // dead looper would not deliver it.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new SimpleTask(eventTarget, 26));
                    }
                    // The shared counter is decremented under the class lock, and at zero the
                    // shared release executor is shut down and cleared. For example, with two
                    // releases pending the first takes the count to 1 and keeps the executor, and
                    // the second takes it to 0 and shuts the executor.
                    synchronized (audio.TrackReleaser.releaseLock) {
                        int remaining = audio.TrackReleaser.pendingReleaseCount - 1;
                        audio.TrackReleaser.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            ExecutorService executorService = audio.TrackReleaser.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            audio.TrackReleaser.releaseExecutor = null;
                        }
                    }
                }
            case 11:
                ViewGroup viewGroup = (ViewGroup) this.firstArg;
                View view = (View) this.secondArg;
                DefaultSpecialEffectsController.AnimationEffect effect = (DefaultSpecialEffectsController.AnimationEffect) this.thirdArg;
                // Ends the view transition on the container and then marks the animation effect
                // complete on its operation. A null container or effect fails these parameter
                // checks first.
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(effect, "this$0");
                viewGroup.endViewTransition(view);
                effect.animationInfo.operation.completeEffect(effect);
                return;
            case 12:
                SpecialEffectsController.Operation inOperation = (SpecialEffectsController.Operation) this.firstArg;
                SpecialEffectsController.Operation outOperation = (SpecialEffectsController.Operation) this.secondArg;
                DefaultSpecialEffectsController.TransitionEffect transitionEffect = (DefaultSpecialEffectsController.TransitionEffect) this.thirdArg;
                Fragment inFragment = inOperation.fragment;
                Fragment outFragment = outOperation.fragment;
                // Chooses a fragment by direction: on a pop the outgoing operation's fragment is
                // queried, otherwise the incoming one's. Both fragments are null-checked first.
                boolean isPop = transitionEffect.isPop;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                    return;
                } else {
                    inFragment.getEnterTransitionCallback();
                    return;
                }
            case 13:
                ui.UiTask uiTask = (ui.UiTask) this.firstArg;
                String widgetId = (String) this.secondArg;
                ui.ItemData data = (ui.ItemData) this.thirdArg;
                // Records the selected widget id on the owner's UI state and caches the item at
                // its position when one is present. The content view is refreshed in every case.
                ui.UiState state = (ui.UiState) uiTask.owner.state;
                ui.ContentView contentView = state.contentView;
                state.selectedId = widgetId;
                ItemState item = data.getItem();
                if (item != null) {
                    ui.ContentAdapter adapter = contentView.adapter;
                    int position = data.getPosition();
                    adapter.cache.items.put(position, item);
                    // The view is marked dirty only when the cache changed, before the refresh
                    // that follows.
                    contentView.dirty = true;
                }
                contentView.refresh();
                return;
            case 14:
                // Cases 14 through 16 pass their three arguments straight to static helpers on the
                // web view client and the external parser.
                WebViewClientProxyApi.WebViewClientImpl.requestLoading((WebViewClientProxyApi.WebViewClientImpl) this.firstArg, (WebView) this.secondArg, (WebResourceRequest) this.thirdArg);
                return;
            case 15:
                WebViewClientProxyApi.WebViewClientImpl.onReceivedClientCertRequest((WebViewClientProxyApi.WebViewClientImpl) this.firstArg, (WebView) this.secondArg, (ClientCertRequest) this.thirdArg);
                return;
            case 16:
                ExternalParser.extractMetadata((ExternalParser) this.firstArg, (InputStream) this.secondArg, (Metadata) this.thirdArg);
                return;
            case 17:
                // Starts a focus and metering action on the camera. The completer given here
                // receives the outcome, and any earlier action is cancelled first.
                FocusMeteringController focusControl = (FocusMeteringController) this.firstArg;
                ResultCompleter newCompleter = (ResultCompleter) this.secondArg;
                control.FocusAction action = (control.FocusAction) this.thirdArg;
                // An inactive camera fails the new request at once, without touching the existing
                // state.
                if (!focusControl.active) {
                    newCompleter.setException(new core.OperationCanceled("Camera is not active."));
                    return;
                }
                Rect cropRect = focusControl.cameraControl.cameraInfo.cropInfo.getSensorRect();
                Rational rational;
                // Points are mapped using the preview aspect ratio when it is known, and otherwise
                // the sensor rectangle's ratio. A 4000 by 3000 sensor, for example, gives
                // 4000/3000.
                if (focusControl.previewRatio != null) {
                    rational = focusControl.previewRatio;
                } else {
                    Rect sensorRect = focusControl.cameraControl.cameraInfo.cropInfo.getSensorRect();
                    rational = new Rational(sensorRect.width(), sensorRect.height());
                }
                List afPoints = action.afPoints;
                // A missing region limit is passed to the mapping call as 0.
                Integer maxAfRegions = focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List afRects = focusControl.meteringRectangles(afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), rational, cropRect, 1);
                List aePoints = action.aePoints;
                Integer maxAeRegions = focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List aeRects = focusControl.meteringRectangles(aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), rational, cropRect, 2);
                List awbPoints = action.awbPoints;
                Integer maxAwbRegions = focusControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List awbRects = focusControl.meteringRectangles(awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), rational, cropRect, 4);
                // If no AF, AE or AWB rectangle survives mapping, the request fails with
                // IllegalArgumentException and the prior action is left untouched.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    newCompleter.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                camera.CameraControlImpl cameraControl = focusControl.cameraControl;
                // The old result listener is detached and any pending completer is cancelled with
                // OperationCanceled, so only the newest request can still complete.
                camera.FocusResultListener staleListener = focusControl.resultListener;
                cameraControl.sessionCallback.listeners.remove(staleListener);
                ResultCompleter previousCompleter = focusControl.focusCompleter;
                if (previousCompleter != null) {
                    previousCompleter.setException(new core.OperationCanceled("Cancelled by another startFocusAndMetering()"));
                    focusControl.focusCompleter = null;
                }
                focusControl.cameraControl.sessionCallback.listeners.remove(null);
                // A pending auto-cancel is stopped so it cannot fire against the request that is
                // about to start.
                Future autoCancelTask = focusControl.autoCancelFuture;
                if (autoCancelTask != null) {
                    autoCancelTask.cancel(true);
                    focusControl.autoCancelFuture = null;
                }
                // From here the controller holds the new completer, which a later call would
                // cancel in the block above.
                focusControl.focusCompleter = newCompleter;
                // Passing the typed empty array makes toArray return MeteringRectangle arrays. An
                // empty list gives a zero-length array.
                MeteringRectangle[] emptyRects = FocusMeteringController.EMPTY_RECTANGLES;
                MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(emptyRects);
                MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(emptyRects);
                MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(emptyRects);
                scheduling.CameraExecutor executor = focusControl.executor;
                camera.CameraControlImpl currentControl = focusControl.cameraControl;
                camera.FocusResultListener currentListener = focusControl.resultListener;
                currentControl.sessionCallback.listeners.remove(currentListener);
                Future runningAutoCancel = focusControl.autoCancelFuture;
                if (runningAutoCancel != null) {
                    runningAutoCancel.cancel(true);
                    focusControl.autoCancelFuture = null;
                }
                // The previous timeout is cancelled as well, so no older timer is left running.
                Future runningTimeout = focusControl.timeoutFuture;
                if (runningTimeout != null) {
                    runningTimeout.cancel(true);
                    focusControl.timeoutFuture = null;
                }
                // The rectangles are stored before updateSessionConfig, whose returned version is
                // later given to the result listener.
                focusControl.afRectangles = afArray;
                focusControl.aeRectangles = aeArray;
                focusControl.awbRectangles = awbArray;
                long configVersion;
                // With AF rectangles, AF metering is flagged, and if the camera is still active
                // one capture request triggers an AF start while requiring the supported AE mode
                // derived from auto-exposure on. Without AF rectangles, AF is marked skipped and
                // no trigger is sent.
                if (afArray.length > 0) {
                    focusControl.afMetering = true;
                    focusControl.afSkipped = false;
                    configVersion = currentControl.updateSessionConfig();
                    if (focusControl.active) {
                        CaptureRequestBuilder builder = new CaptureRequestBuilder();
                        builder.templateType = focusControl.template;
                        builder.useRepeatingSurface = true;
                        MutableOptions options = MutableOptions.create();
                        options.insert(interop.CaptureOptions.createKey(CaptureRequest.CONTROL_AF_TRIGGER), CaptureRequest.CONTROL_AF_TRIGGER_START);
                        options.insertWithPriority(interop.CaptureOptions.createKey(CaptureRequest.CONTROL_AE_MODE), OptionPriority.HIGH_PRIORITY_REQUIRED, camera.CameraControlImpl.supportedAeMode(focusControl.cameraControl.characteristics, CaptureRequest.CONTROL_AE_MODE_ON));
                        builder.addImplementationOptions(new interop.CaptureOptions(ImmutableOptions.from(options), 13));
                        builder.addCaptureCallback(new EmptyCaptureCallback());
                        focusControl.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                    }
                } else {
                    focusControl.afMetering = false;
                    focusControl.afSkipped = true;
                    configVersion = currentControl.updateSessionConfig();
                }
                // Focus state starts again at 0 for the new request.
                focusControl.focusState = 0;
                // isAfAuto is true only when supportedAfMode returns AF auto unchanged.
                boolean isAfAuto = currentControl.supportedAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO) == CaptureRequest.CONTROL_AF_MODE_AUTO;
                focusControl.resultListener = new camera.FocusResultListener(focusControl, isAfAuto, configVersion);
                currentControl.addSessionListener(focusControl.resultListener);
                // Each request takes the next counter value, and both the timeout task and the
                // auto-cancel task carry that id. A counter of 7, for example, gives id 8.
                long requestId = focusControl.requestCounter + 1L;
                focusControl.requestCounter = requestId;
                camera.FocusTimeoutTask timeoutTask = new camera.FocusTimeoutTask(focusControl, requestId, 0);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The timeout is scheduled 5000 ms after start. An auto-cancel with the same id is
                // scheduled only for a positive autoCancelDurationMs, so 0 or a negative value
                // means none.
                focusControl.timeoutFuture = executor.schedule(timeoutTask, 5000L, timeUnit);
                long autoCancelDuration = action.autoCancelDurationMs;
                if (autoCancelDuration > 0L) {
                    focusControl.autoCancelFuture = executor.schedule(new camera.FocusTimeoutTask(focusControl, requestId, 1), autoCancelDuration, timeUnit);
                    return;
                }
                return;
            case 18:
                capture.SessionCallbackWrapper wrapper = (capture.SessionCallbackWrapper) this.firstArg;
                CameraCaptureSession session = (CameraCaptureSession) this.secondArg;
                Surface surface = (Surface) this.thirdArg;
                // Forwards the surface-prepared event to the wrapped session callback.
                wrapper.callback.onSurfacePrepared(session, surface);
                return;
            default:
                // Every task type not matched above lands here and expects a request monitor, a
                // listener and a pending request. It logs completion and removes the pending
                // request from the monitor's list.
                monitor.RequestMonitor requestMonitor = (monitor.RequestMonitor) this.firstArg;
                camera.RequestListener requestListener = (camera.RequestListener) this.secondArg;
                requests.PendingRequest pending = (requests.PendingRequest) this.thirdArg;
                // getClass() null-checks the monitor before it is logged.
                requestMonitor.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("RequestListener ");
                sb.append(requestListener);
                sb.append(" done ");
                sb.append(requestMonitor);
                Log.d("RequestMonitor", sb.toString());
                List listeners = requestMonitor.listeners;
                listeners.remove(pending);
                return;
        }
    }
}

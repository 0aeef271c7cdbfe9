/*
 * Exercises BackgroundTask, whose run performs one action, picked by an integer type, on up to
 * three operands. The targets cover camera focus, effect and surface processing, analytics, audio
 * release, fragment transitions, web view and parser code. A three-argument constructor is also
 * run; it completes or fails the given completer. setUp wires a focus controller to a camera
 * control with one AF region and a 4000x3000 crop; previous stands for a focus request already in
 * flight, and completer for a new one.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.*;
import androidx.fragment.app.*;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import camera.*;
import core.*;
import futures.ResultCompleter;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl;
import java.util.*;
import java.util.concurrent.*;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import processing.*;
import ui.*;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    FocusMeteringController focus = new FocusMeteringController();
    control.FocusAction action = new control.FocusAction();
    ResultCompleter previous = new ResultCompleter();
    ResultCompleter completer = new ResultCompleter();

    static void run(Object a, Object b, Object c, int type) {
        new BackgroundTask(a, b, c, type).run();
    }

    static Throwable failure(ResultCompleter completer) {
        // Fails the test unless getNow throws CompletionException, then returns its cause, which
        // is the completer's failure.
        return assertThrows(CompletionException.class, () -> completer.getNow(null)).getCause();
    }

    @Before
    public void setUp() {
        focus.active = true;
        CameraControlImpl control = focus.cameraControl = new CameraControlImpl();
        control.characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only AF gets a maximum of one region; AWB keeps its default, which the second case of
        // focusFailsWhenInactiveOrNoRegion expects to be refused.
        shadowOf(control.characteristics).set(android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        control.cameraInfo.cropInfo = new FieldPresence(new Rect(0, 0, 4000, 3000));
        focus.executor = new scheduling.CameraExecutor();
        focus.focusCompleter = previous;
    }

    @Test
    public void forwardsErrorOrList() {
        ResultForwarder forwarder = new ResultForwarder();
        // A non-null error in the first slot stops the list from reaching the target.
        run(new Error(), forwarder, List.of(1), 1);
        assertNull(forwarder.target.result);
        run(null, forwarder, List.of(2), 1);
        assertEquals(List.of(2), forwarder.target.result);
    }

    @Test
    public void observesFirstEntryWithKey() {
        LiveData data = new LiveData();
        Observer observer = new Observer();
        // Both entries have key b; only the first gets the observer, and the second entry's null
        // data is passed over without error.
        run(new ArrayList<>(List.of(new LiveEntry("b", data), new LiveEntry("b", null))), observer, "b", 2);
        assertEquals(List.of(observer), data.observers);
    }

    @Test
    public void processorsRunAndRender() {
        List<Object> log = new ArrayList<>();
        effects.EffectProcessor effects = new effects.EffectProcessor();
        effects.released = true;
        // Type 7 still runs the runnable on a released processor; type 3 runs the third operand
        // for a SurfaceProcessor.
        run(effects, (Runnable) () -> log.add(7), null, 7);
        run(new SurfaceProcessor(), null, (Runnable) () -> log.add(3), 3);
        // The three-argument form completes the completer with null for a SurfaceProcessor, but
        // fails previous with IllegalStateException once the effects renderer is released.
        new BackgroundTask(new SurfaceProcessor(), null, completer).run();
        effects.renderer.released = true;
        new BackgroundTask(effects, null, previous).run();
        assertEquals(List.of(7, 3), log);
        assertNull(completer.getNow(1));
        assertTrue(failure(previous) instanceof IllegalStateException);
    }

    @Test
    public void dispatchesEntryAndInvokesMethod() {
        RenderTarget target = new RenderTarget();
        run(new common.SharedFactory(null, null, null, 0), target, Map.entry(1, 2), 5);
        assertEquals(Map.of(1, 2), target.outputs);
        List<Object> calls = new ArrayList<>();
        run(new io.flutter.plugin.common.MethodChannel("ch") {
            @Override
            public void invokeMethod(String method, Object arguments, Result result) {
                // Type 8 calls invokeMethod with the second and third operands as method and
                // arguments, plus a MethodNotImplementedResult named after the method.
                calls.add(method + arguments + ((app.service.MethodNotImplementedResult) result).methodName);
            }
        }, "ping", 1, 8);
        assertEquals(List.of("ping1ping"), calls);
    }

    @Test
    public void updatesAnalyticsQueue() {
        player.QueueUpdateTask task = new player.QueueUpdateTask();
        task.collector = new analytics.AnalyticsCollectorImpl();
        StateHolder tracker = task.collector.queueTracker = new StateHolder();
        task.collector.player = new player.PlayerImpl();
        source.PeriodId head = new source.PeriodId();
        List<Object> queue = new ArrayList<>(List.of(head));
        run(task, new collect.BaseCollection(queue), head, 9);
        queue.clear();
        // A second update with an empty queue and no head leaves all three periods at head, while
        // the stored queue becomes a FrozenList whose items equal the now empty list.
        run(task, new collect.BaseCollection(queue), null, 9);
        assertEquals(List.of(head, head, head, queue), List.of(tracker.playingPeriod, tracker.readingPeriod, tracker.currentPeriod, ((collect.FrozenList) tracker.queue).items));
    }

    @Test
    public void releasesAudioTrack() {
        util.EventTarget target = new util.EventTarget();
        ExecutorService executor = audio.TrackReleaser.releaseExecutor = Executors.newSingleThreadExecutor();
        audio.TrackReleaser.pendingReleaseCount = 1;
        run(new android.media.AudioTrack(3, 8000, 4, 2, 1024, 1), new Handler(Looper.getMainLooper()), target, 10);
        // The release runs on the executor and reports to target through the main looper handler;
        // with one pending release counted, the executor is then shut down and the static field
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, target.releasedTracks);
        assertTrue(executor.isShutdown());
        assertNull(audio.TrackReleaser.releaseExecutor);
    }

    @Test
    public void fragmentTransitions() {
        DefaultSpecialEffectsController.AnimationEffect effect = new DefaultSpecialEffectsController.AnimationEffect();
        run(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), null, effect, 11);
        assertEquals(List.of(effect), effect.animationInfo.operation.completedEffects);
        SpecialEffectsController.Operation in = new SpecialEffectsController.Operation(), out = new SpecialEffectsController.Operation();
        in.fragment = new Fragment();
        out.fragment = new Fragment();
        DefaultSpecialEffectsController.TransitionEffect info = new DefaultSpecialEffectsController.TransitionEffect();
        info.isPop = true;
        // For a pop, the enter callback is read once from the outgoing fragment and never from the
        // incoming one.
        run(in, out, info, 12);
        assertEquals(List.of(0, 1), List.of(in.fragment.enterCallbackReads, out.fragment.enterCallbackReads));
    }

    @Test
    public void selectsWidgetAndCachesItem() {
        UiTask task = new UiTask();
        UiState state = new UiState();
        ContentView view = state.contentView = new ContentView();
        view.adapter = new ContentAdapter();
        task.owner.state = state;
        ItemState item = new ItemState();
        run(task, "w", new ItemData(item, 3), 13);
        // Type 13 stores the selected id, caches the item under key 3, marks the view dirty and
        // refreshes it once.
        assertEquals(List.of("w", Map.of(3, item), true, 1), List.of(state.selectedId, view.adapter.cache.items, view.dirty, view.refreshes));
    }

    @Test
    public void webViewEventsAndParserReadsOutput() {
        WebViewClientImpl client = new WebViewClientImpl();
        run(client, null, null, 14);
        run(client, null, null, 15);
        // Types 14 and 15 each record one event.
        assertEquals(2, client.events.size());
        var output = new java.io.ByteArrayInputStream("Duration: 5s".getBytes());
        run(new ExternalParser(), output, new Metadata(), 16);
        // The parser consumes its output stream to the end.
        assertEquals(0, output.available());
    }

    @Test
    public void startsFocusAndMetering() {
        action.afPoints.add(new PointF(0.5f, 0.5f));
        run(focus, completer, action, 17);
        focus.executor.shutdownNow();
        // Starting a new request fails the one in flight with OperationCanceled.
        assertTrue(failure(previous) instanceof OperationCanceled);
        // The first submitted request carries afTrigger 1 in its camera2 options.
        assertEquals(1, ((interop.CaptureOptions) ((CaptureRequestBuilder) focus.cameraControl.submitted.get(0)).options.get(0)).options.values.get("camera2.captureRequest.option.android.control.afTrigger"));
        assertTrue(focus.cameraControl.sessionCallback.listeners.contains(focus.resultListener));
        // The timeout stays scheduled more than 4000 ms ahead.
        assertTrue(((ScheduledFuture) focus.timeoutFuture).getDelay(TimeUnit.MILLISECONDS) > 4000);
    }

    @Test
    public void focusFailsWhenInactiveOrNoRegion() {
        focus.active = false;
        run(focus, completer, action, 17);
        assertEquals("Camera is not active.", failure(completer).getMessage());
        focus.active = true;
        completer = new ResultCompleter();
        action.awbPoints.add(new PointF(0.5f, 0.5f));
        run(focus, completer, action, 17);
        assertTrue(failure(completer) instanceof IllegalArgumentException);
        // Neither refused request touched previous, so these checks run before the in-flight
        // request is cancelled.
        assertFalse(previous.isDone());
    }

    @Test
    public void preparesSurfaceAndRemovesRequest() {
        capture.SessionCallbackWrapper wrapper = new capture.SessionCallbackWrapper();
        run(wrapper, null, null, 18);
        // Type 18 prepares one surface on the wrapper's callback; type 99 removes the pending
        // request from the monitor's listeners.
        assertEquals(1, wrapper.callback.prepared.size());
        monitor.RequestMonitor monitor = new monitor.RequestMonitor();
        requests.PendingRequest pending = new requests.PendingRequest();
        monitor.listeners.add(pending);
        run(monitor, null, pending, 99);
        assertTrue(monitor.listeners.isEmpty());
    }
}

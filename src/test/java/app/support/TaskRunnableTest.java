/*
 * Exercises TaskRunnable, whose run applies one action, chosen by an integer kind, to its target.
 * Each test checks the fields a kind changes on its target, what it posts to the main looper, or
 * what it logs. The main looper and Choreographer stay paused, so delayed posts and animation
 * frames run only when idle advances the clock, which lets tests assert state at exact times. The
 * run helper builds a fresh TaskRunnable per call; the playback test keeps its instance so the
 * repost can be removed by identity.
 */
package app.support;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import androidx.appcompat.widget.*;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.*;
import autoscroll.ListAutoScroller;
import callbacks.*;
import clients.ApiClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import connection.*;
import dispatch.DispatchRunnable;
import dragging.DragHelper;
import executor.*;
import futures.TaskFuture;
import handlers.ScheduledCallback;
import holders.ReleasableHolder;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import loaders.LoaderTask;
import media.PlaybackSource;
import menus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import pending.PendingCall;
import playback.PlayerControls;
import recycling.*;
import sheets.SettleTracker;
import workers.SyncWorker;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
   Activity activity;

   @Before
   public void setUp() {
      activity = Robolectric.buildActivity(Activity.class).setup().get();
      ShadowChoreographer.setPaused(true);
   }

   static void run(Object target, int kind) {
      new TaskRunnable(target, kind).run();
   }

   static void idle(long ms) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   ItemHolder holder() {
      View view = new View(activity);
      ((ViewGroup)activity.getWindow().getDecorView()).addView(view);
      return new ItemHolder(view);
   }

   @Test
   public void autoZoomReset() {
      var z = new AutoZoomController();
      // State 2 with a pending zoomFuture makes kind 0 reset the ratio to 1 and record the
      // auto-reset event.
      z.state = 2;
      z.zoomRatio = 2F;
      z.zoomFuture = new CompletableFuture<>();
      run(z, 0);
      assertEquals(1F, z.zoomRatio, 0F);
      assertSame(ZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET, z.lastEvent);
   }

   @Test
   public void smallKinds() {
      var h = new ListenerHolder();
      h.listener = new Listener();
      run(h, 1);
      assertEquals(1, ((Listener)h.listener).notified);
      var f = new TaskFuture(() -> {});
      run(f, 4);
      assertTrue(f.isCancelled());
      var r = new ReleasableHolder();
      r.value = r.owner = 1;
      run(r, 5);
      assertTrue(r.value == null && r.owner == null);
      var l = new LiveData();
      l.mPendingData = 1;
      run(l, 9);
      assertEquals(1, l.value);
      assertSame(LiveData.NOT_SET, l.mPendingData);
      var w = new SyncWorker();
      run(w, 10);
      assertEquals(1, w.steps);
      var g = new StaggeredGridLayoutManager();
      run(g, 13);
      assertEquals(1, g.calls);
      var d = new DropDownList(activity);
      d.hoverRunnable = () -> {};
      run(d, 14);
      assertTrue(d.hoverRunnable == null && d.stateRefreshes == 1);
      var b = new Toolbar();
      run(b, 15);
      b.mMenuView = new ActionMenuView();
      b.mMenuView.mPresenter = new OverflowPresenter();
      run(b, 15);
      assertTrue(b.mMenuView.mPresenter.open);
      var t = new LoaderTask();
      var got = new ArrayList<>();
      t.result = 1;
      t.consumer = got::add;
      run(t, 20);
      assertEquals(List.of(1), got);
      var dh = new DragHelper();
      dh.dragState = 1;
      run(dh, 22);
      assertEquals(0, dh.dragState);
   }

   @Test
   public void connectionKinds() {
      var c = new ApiConnection();
      c.client = new ApiClient();
      run(c, 16);
      assertEquals(1, c.reconnects);
      run(new DispatchRunnable(c, 0), 17);
      assertTrue(c.client.disconnectReason.endsWith("because it was signed out."));
      var s = new SignInHandler();
      run(s, 18);
      assertEquals(4, s.callback.failure.code);
      var m = new ApiManager();
      var pc = new PendingCall();
      new TaskRunnable(m, pc).run();
      assertEquals(List.of(pc), m.calls);
   }

   @Test
   public void cancelScheduledCallbackOnce() {
      var h = new Handler(getMainLooper());
      var cb = new CancellableRunnable(() -> {});
      var sc = new ScheduledCallback();
      sc.handler = h;
      sc.callback = cb;
      h.postDelayed(cb, 9);
      // The first run removes cb from the handler, but the re-posted cb survives the second run,
      // so kind 2 cancels only once per ScheduledCallback.
      run(sc, 2);
      assertFalse(h.hasCallbacks(cb));
      h.postDelayed(cb, 9);
      run(sc, 2);
      assertTrue(h.hasCallbacks(cb));
   }

   @Test
   public void drainQueue() {
      var ex = new SequentialExecutor();
      var ran = new ArrayList<>();
      ex.queue.add(() -> { throw new IllegalStateException("bad"); });
      ex.queue.add(() -> ran.add(1));
      // The throwing task is logged under the SequentialExecutor tag and the next task still runs,
      // which leaves state IDLE.
      run(ex, 3);
      assertEquals(List.of(1), ran);
      assertEquals(WorkerState.IDLE, ex.state);
      assertEquals("bad", ShadowLog.getLogsForTag("SequentialExecutor").get(0).throwable.getMessage());
      ex.state = WorkerState.RUNNING;
      ex.queue.add(() -> ran.add(2));
      // While state is RUNNING the drain is skipped, so the queued task stays and runCount does
      // not grow; the final runCount of 2 counts only the first and last drains.
      run(ex, 3);
      assertEquals(1, ex.queue.size());
      ex.state = WorkerState.IDLE;
      ex.queue.add(() -> { throw new AssertionError(); });
      // An Error escapes run instead of being logged, yet state still returns to IDLE.
      assertThrows(AssertionError.class, () -> run(ex, 3));
      assertEquals(WorkerState.IDLE, ex.state);
      assertEquals(2, ex.runCount);
   }

   @Test
   public void settleStep() {
      var t = new SettleTracker();
      var s = new BottomSheetBehavior();
      t.behavior = s;
      t.targetState = 4;
      s.viewDragHelper = new DragHelper();
      s.viewDragHelper.settleSteps = 1;
      s.state = 2;
      // With one settle step left, the first run reposts and keeps state 2; the second run finds
      // settling done, stops reposting and sets state to targetState 4.
      run(t, 6);
      assertTrue(t.posted && s.state == 2);
      run(t, 6);
      assertFalse(t.posted);
      assertEquals(4, s.state);
   }

   @Test
   public void playbackPollReposts() {
      var pc = new PlayerControls();
      pc.handler = new Handler(getMainLooper());
      var p = pc.player = new PlaybackSource();
      p.item = 1;
      // Each row holds player state, playing flag and expected repost delay in ms: state 2 polls
      // again after 200, state 3 after 500 while playing and after 1000 while paused, and state 1
      // posts nothing.
      for (int[] c : new int[][] {{2, 0, 200}, {3, 1, 500}, {3, 0, 1000}, {1, 0, 0}}) {
         p.state = c[0];
         p.playing = c[1] == 1;
         var poll = new TaskRunnable(pc, 7);
         poll.run();
         long next = shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis();
         // A next time of 0 means nothing is queued, which matches the expected 0 for state 1.
         assertEquals(c[2], next == 0 ? 0 : next - SystemClock.uptimeMillis());
         pc.handler.removeCallbacks(poll);
      }
      // With item fixed at 1, four polls report the item change only once.
      assertEquals(1, pc.itemChanges);
   }

   @Test
   public void showSoftKeyboard() {
      run(holder().itemView, 8);
      assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
   }

   @Test
   public void scrollbarFadeOut() {
      var f = new ScrollbarFader();
      f.fadeAnimator.setCurrentFraction(1F);
      f.animationState = 2;
      // Kind 11 moves a fully shown fader from state 2 to state 3 and starts the fade, which has
      // reached 0 by 600 ms.
      run(f, 11);
      assertEquals(3, f.animationState);
      idle(600);
      assertEquals(0F, (Float)f.fadeAnimator.getAnimatedValue(), 0F);
   }

   @Test
   public void itemAnimations() {
      var a = new ListItemAnimator();
      var rv = new RecyclerView();
      rv.mItemAnimator = a;
      rv.mPostedAnimatorRunner = true;
      ItemHolder removed = holder(), moved = holder(), changed = holder(), added = holder();
      moved.itemView.setTranslationX(50F);
      changed.itemView.setAlpha(0F);
      added.itemView.setAlpha(0F);
      a.pendingRemovals.add(removed);
      a.pendingMoves.add(new PendingMove(moved));
      a.pendingChanges.add(new PendingChange(changed));
      a.pendingAdditions.add(added);
      run(rv, 12);
      assertFalse(rv.mPostedAnimatorRunner);
      assertEquals(List.of(removed), a.removeAnimations);
      // Moves are still running at 100 ms and end together with changes by 140 ms, when additions
      // have started; additions and the removal end by 390 ms.
      idle(100);
      assertEquals(1, a.movesList.size());
      idle(40);
      assertTrue(a.movesList.isEmpty() && a.changesList.isEmpty());
      assertEquals(1, a.additionsList.size());
      idle(250);
      assertTrue(a.additionsList.isEmpty() && a.removeAnimations.isEmpty());
      idle(300);
      // By 690 ms every view is back to alpha 1 and translation 0, so the product of the alphas is
      // exactly 1.
      assertEquals(1F, removed.itemView.getAlpha() * changed.itemView.getAlpha() * added.itemView.getAlpha(), 0F);
      assertEquals(0F, moved.itemView.getTranslationX(), 0F);
   }

   @Test
   public void autoScrollFrame() {
      var as = new ListAutoScroller();
      var d = as.target = as.listView = new DropDownList(activity);
      d.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "x")));
      activity.setContentView(d);
      idle(20);
      as.scroller.targetDelta = 1F;
      as.animating = true;
      // Without needsReset set, kind 21 throws a RuntimeException whose message starts with
      // Cannot.
      assertTrue(assertThrows(RuntimeException.class, () -> run(as, 21)).getMessage().startsWith("Cannot"));
      as.needsReset = true;
      run(as, 21);
      // Right after the first frame the list is still at the top; after 200 ms of frames it has
      // scrolled down.
      assertFalse(d.canScrollList(-1));
      idle(200);
      assertTrue(d.canScrollList(-1));
      // A stop time of 1 ms and zero ramp-down end the animation within the next 20 ms.
      as.scroller.stopTime = 1L;
      as.scroller.rampDown = 0;
      idle(20);
      assertFalse(as.animating);
   }
}

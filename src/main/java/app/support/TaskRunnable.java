/*
 * A single Runnable that carries many unrelated deferred actions. The int kind picks a branch in
 * run, and target holds the object that the branch casts and acts on. The (manager, call)
 * constructor fixes kind 19, so running it submits the call. Some branches repost this same
 * instance, so one object keeps polling: kind 7 does this through a Handler and kind 21 through
 * postOnAnimation. Kind 3 hands off to drainQueue, which runs a SequentialExecutor's tasks one at
 * a time using its queue, state and run count.
 */
package app.support;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;
import callbacks.Listener;
import callbacks.ListenerHolder;
import clients.ApiClient;
import connection.ApiConnection;
import connection.ApiManager;
import connection.SignInHandler;
import dispatch.DispatchRunnable;
import dragging.DragHelper;
import execution.SerialScheduler;
import executor.CancellableRunnable;
import executor.SequentialExecutor;
import executor.WorkerState;
import futures.TaskFuture;
import handlers.ScheduledCallback;
import holders.ReleasableHolder;
import loaders.LoaderTask;
import media.PlaybackSource;
import menus.DropDownList;
import menus.OverflowPresenter;
import pending.PendingCall;
import playback.PlayerControls;
import recycling.ItemAnimatorBase;
import recycling.ItemHolder;
import recycling.ListItemAnimator;
import recycling.PendingBatchRunnable;
import recycling.PendingChange;
import recycling.PendingMove;
import recycling.RemoveAnimationListener;
import recycling.ScrollbarFader;
import results.ConnectionOutcome;
import sheets.SettleTracker;
import workers.SyncWorker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
   /**
    * Picks the branch in run: kinds 0 to 21 have their own cases, and any other value reaches the
    * default.
    */
   public final int kind;
   public final Object target;
   /**
    * Set only by the (manager, call) constructor, read only by kind 19, and null in every other
    * instance.
    */
   public final ApiManager manager;

   /**
    * The target must have the type that the chosen case casts to, or run throws
    * ClassCastException.
    */
   public TaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
      this.manager = null;
   }

   /**
    * Keeps the manager; running an instance made here hands the pending call to it.
    */
   public TaskRunnable(ApiManager manager, PendingCall call) {
      this.kind = 19;
      this.target = call;
      this.manager = manager;
   }

   // Runs the queued tasks one after another until the queue is empty.
   public void drainQueue() {
      // Ensures that the RUNNING check and the run-count bump happen only once per drain, on its
      // first pass.
      boolean hasSetRunning = false;
      boolean interrupted = false;

      try {
         while(true) {
            // The queue also serves as the lock that guards state and runCount.
            ArrayDeque queue = ((SequentialExecutor)this.target).queue;
            Runnable task;
            synchronized(queue) {
               if (!hasSetRunning) {
                  SequentialExecutor executor = (SequentialExecutor)this.target;
                  // Another drain already owns this executor, so this call returns at once instead
                  // of running tasks alongside it.
                  if (executor.state == WorkerState.RUNNING) {
                     return;
                  }

                  // Counts each drain that takes ownership; a drain that returns early does not
                  // add to the count.
                  executor.runCount += 1L;
                  executor.state = WorkerState.RUNNING;
                  hasSetRunning = true;
               }

               // The empty check and the switch to IDLE happen in one locked block, so the state
               // reads IDLE only after the queue has been seen empty.
               task = (Runnable)((SequentialExecutor)this.target).queue.poll();
               if (task == null) {
                  ((SequentialExecutor)this.target).state = WorkerState.IDLE;
                  return;
               }
            }

            // Thread.interrupted clears the flag so that a leftover interrupt does not reach the
            // next task; the finally block restores it.
            interrupted |= Thread.interrupted();

            // A RuntimeException from one task is logged and the loop moves on, but an Error
            // leaves the loop.
            try {
               task.run();
            } catch (RuntimeException e) {
               Logging.error("SequentialExecutor", "Exception while executing runnable " + task, e);
            }
         }
      } finally {
         if (interrupted) {
            Thread.currentThread().interrupt();
         }
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         AutoZoomController controller = (AutoZoomController)this.target;
         synchronized(controller.lock) {
            // Under the lock, the zoom is reset to 1 only when state is 2, the controller is open,
            // the zoom future is live and not cancelled, zoom is above 1 and timeSinceZoom has
            // reached settings.resetAfter; for example, a zoom of 2.0 that has sat long enough
            // drops back to 1.0.
            if (controller.state == 2 && !controller.closed.get()) {
               Future zoomFuture = controller.zoomFuture;
               if (zoomFuture != null && !zoomFuture.isCancelled() && controller.zoomRatio > 1.0F && controller.timeSinceZoom() >= controller.settings.resetAfter) {
                  AutoZoomController.LOG.debug("Reset zoom = 1");
                  controller.applyZoom(1.0F, ZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
               }
            }
         }

         return;
      }
      case 1: {
         ListenerHolder holder = (ListenerHolder)this.target;
         // The listener is notified while the holder's lock is held, so the notification never
         // overlaps other code that synchronizes on that lock.
         synchronized(holder.lock) {
            ((Listener)holder.listener).notifyListener();
         }

         return;
      }
      case 2: {
         ScheduledCallback scheduled = (ScheduledCallback)this.target;
         // getAndSet(null) clears the delegate atomically, so only the first run removes the
         // callback; later runs find null and do nothing.
         if (((CancellableRunnable)scheduled.callback).delegate.getAndSet(null) != null) {
            ((Handler)scheduled.handler).removeCallbacks((CancellableRunnable)scheduled.callback);
         }

         return;
      }
      case 3:
         try {
            this.drainQueue();
            return;
         } catch (Error e) {
            synchronized(((SequentialExecutor)this.target).queue) {
               ((SequentialExecutor)this.target).state = WorkerState.IDLE;
            }

            throw e;
         }
      case 4:
         ((TaskFuture)this.target).cancel(true);
         return;
      case 5: {
         ReleasableHolder holder = (ReleasableHolder)this.target;
         // Drops both references so the holder no longer points at either object.
         holder.value = null;
         holder.owner = null;
         return;
      }
      case 6: {
         SettleTracker tracker = (SettleTracker)this.target;
         tracker.posted = false;
         BottomSheetBehavior behavior = (BottomSheetBehavior)tracker.behavior;
         DragHelper dragHelper = behavior.viewDragHelper;
         // Keeps settling while the drag helper still moves; once it stops, the target state is
         // applied only when the state is 2.
         if (dragHelper != null && dragHelper.continueSettling()) {
            tracker.settle(tracker.targetState);
            return;
         }

         if (behavior.state == 2) {
            behavior.setStateInternal(tracker.targetState);
         }

         return;
      }
      case 7: {
         PlayerControls controls = (PlayerControls)this.target;
         Handler handler = controls.handler;
         PlaybackSource player = controls.player;
         // With no player, polling stops. Otherwise the branch reposts itself after 200 ms when
         // the playback state is 2, after 500 ms when the state is 3 and playing, and after 1000
         // ms when the state is 3 and paused; any other state ends the polling.
         if (player != null) {
            // Items are compared by reference, so onItemChanged fires only when a different object
            // is current.
            if (player.getCurrentItem() != controls.currentItem) {
               controls.onItemChanged();
            }

            int playbackState = controls.player.getPlaybackState();
            if (playbackState != 2) {
               if (playbackState == 3) {
                  if (controls.player.isPlaying()) {
                     handler.postDelayed(this, 500L);
                  } else {
                     handler.postDelayed(this, 1000L);
                  }
               }
            } else {
               handler.postDelayed(this, 200L);
            }
         }

         return;
      }
      case 8: {
         // Asks the input_method service to show the soft keyboard for this view with
         // SHOW_IMPLICIT.
         View view = (View)this.target;
         ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
         return;
      }
      case 9: {
         LiveData observable = (LiveData)this.target;
         Object pendingValue;
         // The value is swapped out under the lock and delivered outside it, so setValue runs
         // without holding mDataLock.
         synchronized(observable.mDataLock) {
            pendingValue = observable.mPendingData;
            // Resetting the slot to NOT_SET lets the next postValue schedule a fresh dispatch.
            observable.mPendingData = LiveData.NOT_SET;
         }

         observable.setValue(pendingValue);
         return;
      }
      case 10: {
         // Queues a kind-2 DispatchRunnable for the worker on its SerialScheduler.
         SyncWorker worker = (SyncWorker)this.target;
         ((SerialScheduler)worker.scheduler).execute(new DispatchRunnable(worker, 2));
         return;
      }
      case 11: {
         ScrollbarFader fader = (ScrollbarFader)this.target;
         ValueAnimator fadeAnimator = fader.fadeAnimator;
         int animationState = fader.animationState;
         // Only states 1 and 2 start a fade-out, and state 1 first cancels its running animation;
         // any other state returns unchanged.
         if (animationState != 1) {
            if (animationState != 2) {
               return;
            }
         } else {
            fadeAnimator.cancel();
         }

         fader.animationState = 3;
         // The fade starts from the current animated value, so a bar showing at 0.5 fades from 0.5
         // to 0 over 500 ms instead of jumping first.
         fadeAnimator.setFloatValues((Float)fadeAnimator.getAnimatedValue(), 0.0F);
         fadeAnimator.setDuration(500);
         fadeAnimator.start();
         return;
      }
      case 12: {
         RecyclerView recyclerView = (RecyclerView)this.target;
         ItemAnimatorBase itemAnimator = recyclerView.mItemAnimator;
         // Without an item animator the batches are skipped, but mPostedAnimatorRunner is still
         // cleared at the end.
         if (itemAnimator != null) {
            ListItemAnimator animator = (ListItemAnimator)itemAnimator;
            long removeDuration = animator.removeDuration;
            ArrayList removals = animator.pendingRemovals;
            // Emptiness is recorded before any list is cleared, because the delays below depend on
            // what was pending at the start.
            boolean removalsEmpty = removals.isEmpty();
            ArrayList moves = animator.pendingMoves;
            boolean movesEmpty = moves.isEmpty();
            ArrayList changes = animator.pendingChanges;
            boolean changesEmpty = changes.isEmpty();
            ArrayList additions = animator.pendingAdditions;
            boolean additionsEmpty = additions.isEmpty();
            if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
               int size = removals.size();
               int index = 0;

               // Removals start at once: each holder is tracked in removeAnimations and its view
               // fades to alpha 0 over removeDuration.
               while(index < size) {
                  Object item = removals.get(index);
                  index++;
                  ItemHolder holder = (ItemHolder)item;
                  View itemView = holder.itemView;
                  ViewPropertyAnimator viewAnimator = itemView.animate();
                  animator.removeAnimations.add(holder);
                  viewAnimator.setDuration(removeDuration).alpha(0.0F).setListener(new RemoveAnimationListener(animator, holder, viewAnimator, itemView)).start();
               }

               removals.clear();
               if (!movesEmpty) {
                  // Moves are copied into their own batch so the pending list can take new
                  // entries. The batch runs after removeDuration when removals exist and
                  // immediately otherwise.
                  ArrayList moveBatch = new ArrayList<>();
                  moveBatch.addAll(moves);
                  animator.movesList.add(moveBatch);
                  moves.clear();
                  PendingBatchRunnable mover = new PendingBatchRunnable(animator, moveBatch, 0);
                  if (!removalsEmpty) {
                     View view = ((PendingMove)moveBatch.get(0)).holder.itemView;
                     view.postOnAnimationDelayed(mover, removeDuration);
                  } else {
                     mover.run();
                  }
               }

               if (!changesEmpty) {
                  // Changes follow the same rule as moves: they wait removeDuration only when
                  // removals exist.
                  ArrayList changeBatch = new ArrayList<>();
                  changeBatch.addAll(changes);
                  animator.changesList.add(changeBatch);
                  changes.clear();
                  MultiTaskRunnable changer = new MultiTaskRunnable(animator, changeBatch, 8, false);
                  if (!removalsEmpty) {
                     View view = ((PendingChange)changeBatch.get(0)).holder.itemView;
                     view.postOnAnimationDelayed(changer, removeDuration);
                  } else {
                     changer.run();
                  }
               }

               if (!additionsEmpty) {
                  ArrayList additionBatch = new ArrayList<>();
                  additionBatch.addAll(additions);
                  animator.additionsList.add(additionBatch);
                  additions.clear();
                  PendingBatchRunnable adder = new PendingBatchRunnable(animator, additionBatch, 1);
                  // Additions go last and run at once only when nothing else was pending.
                  if (removalsEmpty && movesEmpty && changesEmpty) {
                     adder.run();
                  } else {
                     long removeDelay = removalsEmpty ? 0L : removeDuration;
                     // The delay is the removal time plus the longer of the pending move and
                     // change times. For example, removals of 120, moves of 250 and changes of 180
                     // give 370, while moves of 250 alone give 250.
                     long totalDelay = Math.max(!movesEmpty ? animator.moveDuration : 0L, !changesEmpty ? animator.changeDuration : 0L) + removeDelay;
                     View view = ((ItemHolder)additionBatch.get(0)).itemView;
                     view.postOnAnimationDelayed(adder, totalDelay);
                  }
               }
            }
         }

         recyclerView.mPostedAnimatorRunner = false;
         return;
      }
      case 13:
         ((StaggeredGridLayoutManager)this.target).checkForGaps();
         return;
      case 14: {
         DropDownList list = (DropDownList)this.target;
         list.hoverRunnable = null;
         list.drawableStateChanged();
         return;
      }
      case 15: {
         ActionMenuView menuView = ((Toolbar)this.target).mMenuView;
         // Opens the overflow only when both the menu view and its presenter exist.
         if (menuView != null) {
            OverflowPresenter presenter = menuView.mPresenter;
            if (presenter != null) {
               presenter.openOverflow();
            }
         }

         return;
      }
      case 16:
         ((ApiConnection)this.target).reconnect();
         return;
      case 17: {
         // Here the target is a DispatchRunnable whose own target is the ApiConnection; the
         // disconnect reason is the client's class name plus a signed-out note.
         ApiClient client = ((ApiConnection)((DispatchRunnable)this.target).target).client;
         client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
         return;
      }
      case 18:
         ((SignInHandler)this.target).callback.onFailure(new ConnectionOutcome(4));
         return;
      case 19:
         // Needs an instance built with the (manager, call) constructor, because the other
         // constructor leaves manager null.
         this.manager.submit((PendingCall)this.target);
         return;
      case 20:
         ((LoaderTask)this.target).deliver();
         return;
      case 21: {
         ListAutoScroller autoScroller = (ListAutoScroller)this.target;
         DropDownList targetView = autoScroller.target;
         ScrollRamp ramp = autoScroller.scroller;
         if (autoScroller.animating) {
            // The first frame after a reset restarts the ramp at the current animation time, with
            // no stop time and a stopValue of 0.5.
            if (autoScroller.needsReset) {
               autoScroller.needsReset = false;
               long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
               ramp.stopTime = -1L;
               ramp.lastTime = startTime;
               ramp.stopValue = 0.5F;
            }

            // Animation ends once a requested stop is older than rampDown or shouldAnimate returns
            // false; otherwise one frame is scrolled and the runnable reposts itself.
            if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDown || !autoScroller.shouldAnimate()) {
               autoScroller.animating = false;
            } else {
               // A single ACTION_CANCEL is sent so the target view drops its touch gesture in
               // progress, and the event is recycled right after.
               if (autoScroller.needsCancel) {
                  autoScroller.needsCancel = false;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                  targetView.onTouchEvent(cancelEvent);
                  cancelEvent.recycle();
               }

               // A reset always sets lastTime, so a zero here means the ramp never started.
               if (ramp.lastTime == 0L) {
                  throw new RuntimeException("Cannot compute scroll delta before calling start()");
               }

               long currentTime = AnimationUtils.currentAnimationTimeMillis();
               float rampValue = ramp.getValueAt(currentTime);
               long elapsed = currentTime - ramp.lastTime;
               ramp.lastTime = currentTime;
               // The delta is elapsed time multiplied by 4v−4v² and then by targetDelta. The curve
               // peaks at 1 when v is 0.5, so 16 ms at v 0.5 with targetDelta 2 scrolls 32; the
               // cast truncates toward zero.
               int scrollDelta = (int)(elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * ramp.targetDelta);
               autoScroller.listView.scrollListBy(scrollDelta);
               // Reposting for the next animation frame keeps scrolling until the stop test above
               // ends it.
               targetView.postOnAnimation(this);
            }
         }

         return;
      }
      // Any kind without its own case sets the DragHelper's drag state to 0.
      default:
         ((DragHelper)this.target).setDragState(0);
      }
   }
}

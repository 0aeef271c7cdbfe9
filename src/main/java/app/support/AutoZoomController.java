/*
 * Keeps the scanner's auto-zoom state: applyZoom stores the ratio, the reason and the
 * elapsed-realtime moment of a change, and timeSinceZoom measures from that moment, a value that
 * can be set against Settings.resetAfter.
 */
package app.support;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scanner auto-zoom: the current zoom ratio, when and why it last changed, and when it resets.
 */
public final class AutoZoomController {
   public static final Logger LOG = new Logger("AutoZoomController");

   public final Object lock = new Object();
   public final AtomicBoolean closed = new AtomicBoolean();
   public final Settings settings = new Settings();
   public int state;
   public Future zoomFuture;
   public float zoomRatio = 1.0F;
   public long zoomTime;
   public ZoomEvent lastEvent;

   /**
    * Both ends use elapsedRealtime, so wall-clock changes don't move it; zoomTime 10000 and now
    * 13500 give 3500 ms, and before any applyZoom zoomTime is 0, so the result is the time since
    * boot.
    */
   public long timeSinceZoom() {
      return SystemClock.elapsedRealtime() - this.zoomTime;
   }

   public void applyZoom(float ratio, ZoomEvent event, Object extra) {
      this.zoomRatio = ratio;
      this.lastEvent = event;
      this.zoomTime = SystemClock.elapsedRealtime();
   }

   /**
    * Auto-zoom settings.
    */
   public static final class Settings {
      /** Ms after the last zoom change at which the zoom goes back to 1. */
      public long resetAfter;
   }

   /**
    * Debug log under one tag.
    */
   public static final class Logger {
      public final String tag;

      public Logger(String tag) {
         this.tag = tag;
      }

      public void debug(String message) {
         Log.d(this.tag, message);
      }
   }
}

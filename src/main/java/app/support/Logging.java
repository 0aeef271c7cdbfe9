/*
 * Non-instantiable helper that forwards an error message, with its throwable, to Log.e under the
 * given tag.
 */
package app.support;

import android.util.Log;

/**
 * Logs to the Android log.
 */
public final class Logging {
   private Logging() {
   }

   public static void error(String tag, String message, Throwable t) {
      Log.e(tag, message, t);
   }
}

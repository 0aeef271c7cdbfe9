/*
 * Calls refresh on the target with a null first argument and false.
 */
package app.support;

import widgets.RefreshTarget;

public abstract class RefreshHelper {
   public static void refresh(RefreshTarget target) {
      target.refresh(null, false);
   }
}

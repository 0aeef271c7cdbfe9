// Stand-in for RecyclerView's default item animator: pending operations, running removals, posted batches.
package recycling;

import java.util.ArrayList;

/**
 * Holds only bare lists that nothing here fills or plays, unlike DefaultItemAnimator's animation
 * queues.
 */
public class ListItemAnimator extends ItemAnimatorBase {
   public final ArrayList pendingRemovals = new ArrayList();
   public final ArrayList pendingMoves = new ArrayList();
   public final ArrayList pendingChanges = new ArrayList();
   public final ArrayList pendingAdditions = new ArrayList();
   public final ArrayList removeAnimations = new ArrayList();
   public final ArrayList movesList = new ArrayList();
   public final ArrayList changesList = new ArrayList();
   public final ArrayList additionsList = new ArrayList();
}

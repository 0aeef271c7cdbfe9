// Stand-in for a queued item move.
package recycling;

public class PendingMove {
   public final ItemHolder holder;

   public PendingMove(ItemHolder holder) {
      this.holder = holder;
   }
}

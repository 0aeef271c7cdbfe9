// Stand-in for a queued item change.
package recycling;

public class PendingChange {
   public final ItemHolder holder;

   public PendingChange(ItemHolder holder) {
      this.holder = holder;
   }
}

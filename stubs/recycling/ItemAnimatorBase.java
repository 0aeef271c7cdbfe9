// Stand-in for RecyclerView's base item animator: the animation durations.
package recycling;

public class ItemAnimatorBase {
   public long removeDuration = 120L;
   public long moveDuration = 250L;
   public long changeDuration = 250L;
}

// Stand-in for RecyclerView's staggered grid layout manager: counts the calls of checkForGaps().
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
   public int calls;

   /**
    * Only counts; the library looks for gaps and returns a boolean.
    */
   public void checkForGaps() {
      calls++;
   }
}

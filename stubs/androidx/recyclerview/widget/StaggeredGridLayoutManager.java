// Stand-in for RecyclerView's staggered grid layout manager: counts the calls of its renamed v0().
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
   public int calls;

   public void v0() {
      calls++;
   }
}

// Stand-in for player controls: its handler, player and last item seen; counts item changes.
package playback;

import android.os.Handler;
import media.PlaybackSource;

public class PlayerControls {
   public Handler handler;
   public PlaybackSource player;
   public Object currentItem;
   public int itemChanges;

   public void onItemChanged() {
      itemChanges++;
      currentItem = player.getCurrentItem();
   }
}

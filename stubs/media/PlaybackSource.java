// Stand-in for a media player: its current item, playback state and whether it plays.
package media;

public class PlaybackSource {
   public Object item;
   public int state;
   public boolean playing;

   public Object getCurrentItem() {
      return item;
   }

   public int getPlaybackState() {
      return state;
   }

   public boolean isPlaying() {
      return playing;
   }
}

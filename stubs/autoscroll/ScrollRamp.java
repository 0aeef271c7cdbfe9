// Stand-in for an auto-scroll ramp: rises 0 to 1 over rampUp ms, falls to 0 over rampDown ms after stopTime.
package autoscroll;

public class ScrollRamp {
   public long startTime;
   public long stopTime = -1L;
   public long lastTime;
   public float stopValue;
   public int rampUp = 500;
   public int rampDown = 500;
   public float targetDelta;

   public float getValueAt(long time) {
      if (stopTime < 0L || time < stopTime) {
         return Math.min(1F, Math.max(0F, (time - startTime) / (float)rampUp));
      }
      return stopValue * Math.max(0F, 1F - (time - stopTime) / (float)rampDown);
   }
}

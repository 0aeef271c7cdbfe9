// Stand-in for a callback scheduled on a Handler.
package handlers;

public class ScheduledCallback {
   public Object handler;
   public Object callback;
}

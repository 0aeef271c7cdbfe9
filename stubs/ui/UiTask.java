// Stand-in for a widget library's UI task: its owner holds the UI state.
package ui;

public class UiTask {
    public final Owner owner = new Owner();

    public static class Owner {
        public Object state;
    }
}

// Stand-in for a widget library's content view: counts refreshes.
package ui;

public class ContentView {
    public ContentAdapter adapter;
    public boolean dirty;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}

// Stand-in for a widget library's UI state.
package ui;

public class UiState {
    public ContentView contentView;
    public String selectedId;
}

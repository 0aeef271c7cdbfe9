// Stand-in for a widget library's item state.
package ui;

public class ItemState {
}

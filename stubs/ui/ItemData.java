// Stand-in for a widget library's item data: an item and its position.
package ui;

public class ItemData {
    public final ItemState item;
    public final int position;

    public ItemData(ItemState item, int position) {
        this.item = item;
        this.position = position;
    }

    public ItemState getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}

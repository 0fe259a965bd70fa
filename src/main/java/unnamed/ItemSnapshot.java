package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The loaded items of a paged list with the counts of placeholders before and after them. As a
 * list it holds the placeholders too, which read as null.
 */
public final class ItemSnapshot extends AbstractList {
    public final ArrayList items;
    public final int placeholdersBefore;
    public final int placeholdersAfter;

    public ItemSnapshot(ArrayList items, int placeholdersBefore, int placeholdersAfter) {
        this.items = items;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
    }

    @Override
    public int size() {
        return placeholdersBefore + items.size() + placeholdersAfter;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Illegal attempt to access index " + index + " in ItemSnapshot of size " + size());
        }
        int itemIndex = index - placeholdersBefore;
        return itemIndex >= 0 && itemIndex < items.size() ? items.get(itemIndex) : null;
    }

    /** The loaded item at index, counted without the placeholders before it. */
    public Object getItem(int index) {
        return items.get(index);
    }
}

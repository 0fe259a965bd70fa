package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Compares the first oldCount items of previous with the first newCount of current, an item being the same when equal (SuspendBlocks kind 0). */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final ItemList previous;
    public final ItemList current;
    public final int oldCount;
    public final int newCount;

    public ItemDiffCallback(ItemList previous, ItemList current, int oldCount, int newCount) {
        this.previous = previous;
        this.current = current;
        this.oldCount = oldCount;
        this.newCount = newCount;
    }

    @Override
    public int getOldListSize() {
        return oldCount;
    }

    @Override
    public int getNewListSize() {
        return newCount;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return java.util.Objects.equals(previous.items.get(oldItemPosition), current.items.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}

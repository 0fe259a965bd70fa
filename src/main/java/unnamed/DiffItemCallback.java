package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * How a paged list tells its rows apart, picked by kind: kind 1 compares browse items, the same
 * item when their ids match and the same content when they are equal.
 */
public final class DiffItemCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public DiffItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return PlaybackUtils.objectsEqual(((BrowseItem) oldItem).itemId, ((BrowseItem) newItem).itemId);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}

package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * How the local music list tells its rows apart: a row is the same item when its stable id is,
 * and shows the same content when it is equal.
 */
public final class ItemDiffCallbacks {
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((PlaybackActionSpec) oldItem).getStableId().equals(((PlaybackActionSpec) newItem).getStableId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    private ItemDiffCallbacks() {
    }
}

package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

/**
 * The result of comparing an old list with a new one: the inserts, removals, moves and changes
 * that turn the one into the other, dispatched to a list update callback. The comparison is
 * RecyclerView's DiffUtil over the given callback.
 */
public final class UpdateCallback {
    public final DrawableToBitmapConverter callback;
    public final DiffUtil.DiffResult result;

    public UpdateCallback(DrawableToBitmapConverter callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.callback = callback;
        this.result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return callback.getOldListSize();
            }

            @Override
            public int getNewListSize() {
                return callback.getNewListSize();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areItemsTheSame(oldItemPosition, newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areContentsTheSame(oldItemPosition, newItemPosition);
            }
        });
    }

    public final void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
        result.dispatchUpdatesTo(updateCallback);
    }
}

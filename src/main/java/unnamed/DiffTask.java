/*
 * The diff is computed on whatever thread calls run, and only the commit is posted to the differ's
 * main-thread executor. The generation captured at submission is compared with
 * differ.maxScheduledGeneration there, so a stale result is dropped without touching any list. The
 * commit updates submittedList and readOnlyList, dispatches the updates, then notifies listeners.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Diffs the old and new list of a differ off the main thread, then, on the main thread, makes the
 * new list current and dispatches the changes, unless a later submission came in meanwhile.
 */
public final class DiffTask implements Runnable {
    public final AsyncListDiffer differ;
    public final List oldList;
    public final List newList;
    public final int generation;
    public final Runnable commitCallback;

    public DiffTask(AsyncListDiffer differ, List oldList, List newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        // A diff callback that is not a DiffUtil.ItemCallback fails here with ClassCastException.
        DiffUtil.ItemCallback itemCallback = (DiffUtil.ItemCallback) differ.config.diffCallback;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                // Nulls are settled here, so the item callback never receives null. Two nulls
                // count as the same item, and one null against a non-null item does not.
                return oldItem != null && newItem != null ? itemCallback.areItemsTheSame(oldItem, newItem) : oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                // A null payload means no partial-change payload is sent for that position.
                return oldItem != null && newItem != null ? itemCallback.getChangePayload(oldItem, newItem) : null;
            }
        });
        differ.mainThreadExecutor.execute(() -> {
            // For example, this task was captured with generation 3, but a later submission raised
            // maxScheduledGeneration to 4. This result is discarded, and the newer task commits
            // instead.
            if (differ.maxScheduledGeneration != generation) {
                return;
            }
            // The old read-only list is read before it is overwritten, so listeners receive both
            // the previous and the new list.
            List previousList = differ.readOnlyList;
            differ.submittedList = newList;
            differ.readOnlyList = Collections.unmodifiableList(newList);
            // Updates are dispatched only after both list fields already point at newList.
            result.dispatchUpdatesTo(differ.updateCallback);
            differ.notifyListeners(previousList, commitCallback);
        });
    }
}

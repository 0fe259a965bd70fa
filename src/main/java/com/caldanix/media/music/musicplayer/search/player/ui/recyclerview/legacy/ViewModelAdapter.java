package com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CommandTask;
import unnamed.CompletionListUpdateCallback;
import unnamed.DalvikSupport;
import unnamed.DrawableToBitmapConverter;
import unnamed.UpdateCallback;

/**
 * A RecyclerView adapter over a list of view models: each item makes its own view holder for its
 * view type and binds it. A new list is compared with the shown one off the main thread; the
 * changes are then applied on the main thread, unless a newer list came in meanwhile.
 */
public class ViewModelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** Marks one pending list update; a newer update cancels it. */
    public static final class UpdateHandle {
        public volatile boolean cancelled;
    }

    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DalvikSupport MAIN_EXECUTOR = new DalvikSupport(0);

    public List<BaseViewModel> items = new ArrayList<>();
    private int updateCount;
    private UpdateHandle pendingUpdate;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (BaseViewModel item : items) {
            if (item.getViewType() == viewType) {
                return item.createViewHolder(parent);
            }
        }
        throw new IllegalStateException("No view model for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        items.get(position).bindView(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            items.get(position).bindView(holder, position, payloads);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        holder.recycle();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows newItems in place of the current items, with the inserts, removals, moves and changes
     * between them animated; callback, if any, is told when they have been applied.
     */
    public void setItems(List<? extends BaseViewModel> newItems, CompletionListUpdateCallback callback) {
        if (pendingUpdate != null) {
            pendingUpdate.cancelled = true;
        }
        UpdateHandle handle = new UpdateHandle();
        pendingUpdate = handle;
        DIFF_EXECUTOR.execute(new CommandTask(this, new ArrayList(items), new ArrayList(newItems), ++updateCount, handle, callback));
    }

    /** Moves one item, as a drag does, without a new list. */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /** Runs off the main thread: compares the old and new items, then hands the result on. */
    public static void applyMoves(ViewModelAdapter adapter, ArrayList oldItems, ArrayList newItems, int update, UpdateHandle handle, CompletionListUpdateCallback callback) {
        if (handle.cancelled) {
            return;
        }
        UpdateCallback diff = new UpdateCallback(new DrawableToBitmapConverter(0) {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return ((BaseViewModel) oldItems.get(oldPosition)).areContentsEqual(newItems.get(newPosition));
            }
        }, null, null, null);
        MAIN_EXECUTOR.execute(new CommandTask(adapter, update, handle, newItems, diff, callback, 2));
    }

    /** Runs on the main thread: shows the new items unless a newer update has come in. */
    public static void applyDiff(ViewModelAdapter adapter, int update, UpdateHandle handle, List newItems, UpdateCallback diff, CompletionListUpdateCallback callback) {
        if (handle.cancelled || update != adapter.updateCount) {
            return;
        }
        adapter.pendingUpdate = null;
        adapter.items = newItems;
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        if (callback != null) {
            callback.onComplete();
        }
    }
}

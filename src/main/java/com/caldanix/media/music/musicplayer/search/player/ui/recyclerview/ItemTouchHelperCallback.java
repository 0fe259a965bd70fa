package com.caldanix.media.music.musicplayer.search.player.ui.recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder a list: each step of a drag moves the item in the adapter, the drop reports the
 * whole move from its start to its end, and the end of any drag is reported. Drags start from the
 * caller's handle (startDrag), not from a long press; swiping is off.
 */
public final class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /** One step of a drag: the item moved from one adapter position to the next. */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    /** The drag ended: the item went from its start position to its end position. */
    public interface OnDropListener {
        void onDrop(int fromPosition, int toPosition);
    }

    /** A drag or swipe ended, moved or not. */
    public interface OnClearListener {
        void onClear();
    }

    private final OnItemMoveListener onItemMove;
    private final OnDropListener onDrop;
    private final OnClearListener onClear;
    private int dragFrom = -1;
    private int dragTo = -1;

    public ItemTouchHelperCallback(OnItemMoveListener onItemMove, OnDropListener onDrop, OnClearListener onClear) {
        this.onItemMove = onItemMove;
        this.onDrop = onDrop;
        this.onClear = onClear;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        if (dragFrom == -1) {
            dragFrom = from;
        }
        dragTo = to;
        onItemMove.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo && onDrop != null) {
            onDrop.onDrop(dragFrom, dragTo);
        }
        dragFrom = -1;
        dragTo = -1;
        if (onClear != null) {
            onClear.onClear();
        }
    }
}

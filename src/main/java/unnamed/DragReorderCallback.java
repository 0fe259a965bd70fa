/*
 * Lets a playlist screen reorder its stations by dragging. Each move swaps two entries in the
 * host's list and marks the order as changed, and when the drag ends the host is asked once to
 * persist the new order.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public final class DragReorderCallback extends ItemTouchCallback {
    public final PlaylistDetailFragment host;

    public DragReorderCallback(PlaylistDetailFragment host) {
        this.host = host;
    }

    /**
     * Long press never starts a drag here.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.getClass();
        viewHolder.getClass();
        // Dragging is offered only in edit mode and only when isRecent is false; drag flags 3 with
        // swipe flags 0 let rows be dragged but never swiped.
        return (this.host.editMode && !this.host.isRecent) ? makeMovementFlags(3, 0) : makeMovementFlags(0, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        recyclerView.getClass();
        viewHolder.getClass();
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        int bindingAdapterPosition2 = target.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, seen for a holder that is no longer bound; rejecting it
        // keeps the swap from indexing out of range.
        if (bindingAdapterPosition == -1 || bindingAdapterPosition2 == -1) {
            return false;
        }
        Collections.swap(this.host.stations, bindingAdapterPosition, bindingAdapterPosition2);
        // Marks the order dirty so that clearView saves it when the drag ends, instead of saving
        // on every single step.
        this.host.resyncNeeded = true;
        RecyclerView.Adapter adapter = this.host.adapter;
        if (adapter == null) {
            PlaybackUtils.throwUninitialized("adapter");
            throw null;
        }

        adapter.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.getClass();
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.getClass();
        viewHolder.getClass();
        super.clearView(recyclerView, viewHolder);
        if (this.host.resyncNeeded) {
            // Persists once per finished drag, tagged "drag_reorder".
            this.host.persistOrder("drag_reorder");
        }
    }
}

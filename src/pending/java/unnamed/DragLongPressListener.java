/*
 * Handles long presses over a RecyclerView for a DragHelper. It selects the pressed item only when
 * long-press drag is on, the callback allows that holder, and the press comes from the helper's
 * active pointer.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging the touched item on long press.
 */
public final class DragLongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final DragHelper dragHelper;
    public boolean longPressDragEnabled = true;

    public DragLongPressListener(DragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        DragHelper dragHelper = this.dragHelper;
        DragCallback callback = dragHelper.callback;

        // Clearing longPressDragEnabled stops all long-press drags without touching the callback.
        if (!longPressDragEnabled) {
            return;
        }

        View child = dragHelper.findViewUnder(event);
        if (child == null) {
            return;
        }

        RecyclerView.ViewHolder holder = dragHelper.recyclerView
                .getChildViewHolder(child);
        if (holder == null) {
            return;
        }
        if (!callback.hasDragFlag(dragHelper.recyclerView,
                holder)) {
            return;
        }
        // Goes on only when the event's first pointer is the helper's active pointer.
        int dragFlags = event.getPointerId(0);
        if (dragFlags == dragHelper.activePointerId) {
            final int activePointerId = dragHelper.activePointerId;
            final int index = event.findPointerIndex(activePointerId);
            final float x = event.getX(index);
            final float y = event.getY(index);
            // Resets the start point and offsets to the press position so drag movement is
            // measured from here.
            dragHelper.initialX = x;
            dragHelper.initialY = y;
            dragHelper.dy = 0;
            dragHelper.dx = 0;
            // The callback gets a final say even after hasDragFlag has passed.
            if (callback.isLongPressDragEnabled()) {
                // 2 selects the holder for dragging.
                dragHelper.selectViewHolder(holder,
                        2);
            }
        }
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Keeps the radio browse list's scroll position across a change of its rows (a sort, a mode
 * switch): the first visible row and its offset are captured before, and restored on the frame
 * after the new rows are laid out.
 */
public final class ScrollAnchorKeeper {
    public final Function0 listView;
    /** The captured first visible adapter position, or RecyclerView.NO_POSITION when none waits. */
    public int pendingPosition = RecyclerView.NO_POSITION;
    public int pendingOffset;

    public ScrollAnchorKeeper(Function0 listView) {
        this.listView = listView;
    }

    public final void captureVisibleAnchor() {
        RecyclerView list = (RecyclerView) this.listView.invoke();
        if (list == null || !(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View child = layoutManager.findViewByPosition(position);
        this.pendingPosition = position;
        this.pendingOffset = child != null ? child.getTop() - list.getPaddingTop() : 0;
    }

    /** Posts a scroll to the first row, so it runs after the next layout (the search view model's scrollToTop). */
    public final void scrollListToTopAfterFrame() {
        final RecyclerView list = (RecyclerView) this.listView.invoke();
        if (list == null) {
            return;
        }
        list.post(() -> list.scrollToPosition(0));
    }

    /** Posts the restore so it runs after the next layout; the anchor is used once. */
    public final void restorePendingAnchorAfterFrame() {
        final RecyclerView list = (RecyclerView) this.listView.invoke();
        final int position = this.pendingPosition;
        final int offset = this.pendingOffset;
        if (list == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        this.pendingPosition = RecyclerView.NO_POSITION;
        list.post(() -> {
            if (list.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, offset);
            }
        });
    }
}

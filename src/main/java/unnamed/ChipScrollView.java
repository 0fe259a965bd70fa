package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * One horizontally scrolling row of chips and buttons in the radio and podcast browse headers.
 * A rebuild starts with setInteractive, which drops the old chips, adds the new ones with addChip
 * and ends with finishLayout, which brings back the scroll position the row had.
 */
public final class ChipScrollView extends HorizontalScrollView {
    public final LinearLayout row;
    /** The scroll position to apply once the chips are laid out, or -1. */
    public int pendingScrollX = -1;

    /** verticalPaddingDp pads the row above and below; chips sit 4dp apart. */
    public ChipScrollView(Context context, int verticalPaddingDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int vertical = Math.round(verticalPaddingDp * density);
        int horizontal = Math.round(12 * density);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setClipToPadding(false);
        setPadding(horizontal, vertical, horizontal, vertical);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Appends a chip or button, 4dp after the one before it. */
    public final void addChip(View chip) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (row.getChildCount() > 0) {
            params.setMarginStart(Math.round(4 * getResources().getDisplayMetrics().density));
        }
        row.addView(chip, params);
    }

    /** The same as addChip. */
    public final void addControl(View control) {
        addChip(control);
    }

    /** Starts a rebuild: with clear set, the chips go and the current scroll position is kept. */
    public final void setInteractive(boolean clear) {
        if (clear) {
            pendingScrollX = getScrollX();
            row.removeAllViews();
        }
    }

    /** Ends a rebuild: the kept scroll position comes back once the row is laid out. */
    public final void finishLayout() {
        restoreScroll(pendingScrollX);
    }

    /** Scrolls to x after the next layout; a negative x leaves the position alone. */
    public final void restoreScroll(int x) {
        pendingScrollX = -1;
        if (x >= 0) {
            post(() -> scrollTo(x, 0));
        }
    }

    public final int getCurrentScrollPosition() {
        return getScrollX();
    }

    /** Shows or hides the row with a View visibility (VISIBLE, INVISIBLE or GONE). */
    public final void applyVisibility(int visibility) {
        setVisibility(visibility);
    }
}

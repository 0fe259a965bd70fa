package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.chip.ChipGroup;

/**
 * A row of chips of the local music screen (its root sections and its actions). Each rebuild
 * starts with setExpanded: an expanded row wraps its chips onto more lines, a collapsed one keeps
 * them on one. pendingWidth is a width to apply again once the chips are rebuilt.
 */
public class ChipLayout extends ChipGroup {
    public Integer pendingWidth;

    public ChipLayout(Context context) {
        super(context);
    }

    /** Removes the chips shown so far and sets whether the new ones may wrap. */
    public void setExpanded(boolean expanded) {
        removeAllViews();
        setSingleLine(!expanded);
    }

    public void addChip(View chip) {
        addView(chip);
    }

    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /** Gives the row the width recorded in pendingWidth. */
    public void applyWidth(int width) {
        if (getLayoutParams() != null && getLayoutParams().width != width) {
            getLayoutParams().width = width;
            requestLayout();
        }
    }
}

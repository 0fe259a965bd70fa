package unnamed;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end part of a text field (a copy of Material's end compound layout): the end icon's view and
 * the mode that drives it.
 */
public final class EndIconHost {
    public final CheckableImageButton endIconView;
    public EndIconDelegate delegate;
    /** The end icon's long-click listener, if one is set. */
    public View.OnLongClickListener endIconChangedListener;

    public EndIconHost(CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }

    /** Checks or unchecks the end icon to match the mode, and redraws it when that changed or force is set. */
    public void refreshIconState(boolean force) {
        boolean changed = false;
        if (delegate != null && delegate.isIconVisible()) {
            boolean wasChecked = endIconView.isChecked();
            if (wasChecked != delegate.isIconChecked()) {
                endIconView.setChecked(!wasChecked);
                changed = true;
            }
        }
        if (force || changed) {
            endIconView.refreshDrawableState();
        }
    }
}

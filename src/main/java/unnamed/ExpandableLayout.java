package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/**
 * A navigation item whose content can expand beside its icon, as LayoutChangeListener2 kind 1 lays
 * it out: the expanded content, the icon its badge is anchored to, the inner container, and the
 * sizing of the expanded content (mode 1 puts the icon at the start; widthMode -2 wraps content).
 */
public class ExpandableLayout extends FrameLayout {
    public View contentView, anchorView, container;
    public BadgeDrawable overlayDrawable;
    public int mode, widthMode, maxWidth, horizontalPadding;

    public ExpandableLayout(Context context) {
        super(context);
    }
}

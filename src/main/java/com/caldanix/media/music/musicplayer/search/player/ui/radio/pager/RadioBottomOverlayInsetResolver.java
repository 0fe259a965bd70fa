/*
 * Computes the pixel height an overlay view takes up. It uses the view's own height, or, for a
 * ViewGroup that reports no height, the summed heights and vertical margins of its children that
 * are not gone.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;
import android.view.ViewGroup;

/** Computes the visible bottom inset provided by an overlay view. */
public final class RadioBottomOverlayInsetResolver {

    public static final RadioBottomOverlayInsetResolver INSTANCE = new RadioBottomOverlayInsetResolver();

    private RadioBottomOverlayInsetResolver() {}

    /**
     * Null, invisible and gone views all contribute 0.
     */
    public static final int visibleInsetPx(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int measuredHeight = view.getHeight();
            // The child sum applies only when the height is zero or less and the view is a
            // ViewGroup; a plain View with height 0 returns 0. Example: visible children of height
            // 48 and 56, the second with 8 top and 8 bottom margin, give 48 + 56 + 16 = 120.
            if (measuredHeight <= 0 && (view instanceof ViewGroup)) {
                // Not laid out yet: sum the visible children and their vertical margins.
                ViewGroup viewGroup = (ViewGroup) view;
                measuredHeight = 0;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt != null && childAt.getVisibility() != View.GONE) {
                        measuredHeight += childAt.getHeight();
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            measuredHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                        }
                    }
                }
            }
            // Clamps a negative total, such as one produced by negative margins, to 0.
            if (measuredHeight < 0) {
                return 0;
            }
            return measuredHeight;
        }
        return 0;
    }
}

/*
 * One layout-change listener serving four cases chosen by kind, with target cast to the type that
 * kind expects. Kind 0 posts a TaskDispatcher for a CarouselLayoutManager when the view's width or
 * height changed; kind 1 re-bounds an ExpandableLayout's badge overlay and grows its content view
 * to fit the laid-out view plus the container's margins. Kind 2 and every other kind forward all
 * coordinates to static handlers, for a Runnable and a Toolbar respectively.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioBottomOverlayLayoutBinder;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {

    public final int kind;

    public final Object target;

    /**
     * target must match kind; a wrong pairing fails with a ClassCastException on the first layout
     * change.
     */
    public LayoutChangeListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                int width = right - left;
                int oldWidth = oldRight - oldLeft;
                // Moves that keep the size are ignored: left 0 to 10 with right 100 to 110 keeps
                // width 100 and posts nothing.
                if (width != oldWidth || (bottom - top) != (oldBottom - oldTop)) {
                    // The task runs later from the view's message queue, not inside this callback.
                    view.post((Runnable) (new TaskDispatcher(15, manager)));
                }
                return;
            }
            case 1: {
                ExpandableLayout cardRoot = (ExpandableLayout) target;
                View cardContent = cardRoot.contentView;
                View v = cardRoot.anchorView;
                // The overlay is re-bounded only while the anchor is shown.
                if (v.getVisibility() == View.VISIBLE) {
                    BadgeDrawable it = cardRoot.overlayDrawable;
                    if (it != null) {
                        Rect bounds = new Rect();
                        // Bounds come from the anchor's own drawing rect, and the badge
                        // coordinates are then recomputed against the anchor.
                        v.getDrawingRect(bounds);
                        it.setBounds(bounds);
                        it.updateBadgeCoordinates(v, null);
                    }
                }
                ViewGroup.LayoutParams layoutParams = cardRoot.container.getLayoutParams();
                // The container must use FrameLayout params, or this cast throws.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                // These hold the laid-out width and height, each enlarged by the container's
                // margins on both sides: width 200 with left and right margins of 8 gives 216.
                int centerX = (right - left) + lp.rightMargin + lp.leftMargin;
                int centerY = (bottom - top) + lp.topMargin + lp.bottomMargin;
                int mode = cardRoot.mode;
                if (mode == 1 && cardRoot.widthMode == -2) {
                    ViewGroup.LayoutParams params = cardContent.getLayoutParams();
                    FrameLayout.LayoutParams cp = (FrameLayout.LayoutParams) params;
                    boolean needsRelayout = false;
                    int widthMode = cardRoot.widthMode;
                    if (widthMode == -2) {
                        int measuredWidth = cardContent.getMeasuredWidth();
                        if (measuredWidth != centerX) {
                            needsRelayout = true;
                            int mw = cardRoot.maxWidth;
                            int w = cardRoot.getMeasuredWidth();
                            int pl = cardRoot.horizontalPadding;
                            // Width is at least centerX, otherwise the smaller of maxWidth and the
                            // root width minus padding on both sides: centerX 216, maxWidth 400,
                            // root 360 and padding 20 give max(216, min(400, 320)) = 320.
                            cp.width = Math.max(centerX, Math.min(mw, w - (pl * 2)));
                        }
                    }
                    int cH = cardContent.getMeasuredHeight();
                    // Height only grows; a content view that is already tall enough is left alone.
                    if (cH < centerY) {
                        needsRelayout = true;
                        cp.height = centerY;
                    }
                    if (needsRelayout) {
                        // setLayoutParams requests a new layout, so it is called only when a width
                        // or height was actually changed.
                        cardContent.setLayoutParams((ViewGroup.LayoutParams) cp);
                    }
                }
                return;
            }
            case 2: {
                // Every coordinate is forwarded unchanged to the static handler along with the
                // Runnable.
                RadioBottomOverlayLayoutBinder.runIfLayoutChanged((Runnable) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            default: {
                // Every kind other than 0, 1 and 2 is treated as a Toolbar target.
                ToolbarPopupStyler.onLayoutChanged((Toolbar) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            }
        }
    }
}

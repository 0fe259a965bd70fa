/*
 * Shows one child at a time as a page and switches pages on horizontal swipes, sliding the old and
 * new child across with a short animation. onInterceptTouchEvent records where a gesture starts.
 * It marks the gesture blocked when it starts on a SeekBar, Spinner, ProEqCurveView or
 * AudioSpectrumView, and takes over clearly horizontal drags. onTouchEvent then decides on release
 * whether the drag was long enough to move one page. setCurrentPage keeps currentPage and child
 * visibility in step, using pageCount when it is set and the child count otherwise; only swipes
 * notify the page listener.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

public class EqualizerSwipePageHost extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(int page);
    }

    /**
     * Platform touch slop in pixels; the drag and swipe thresholds below are multiples of it.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    /**
     * Index of the shown child. It is set to the target before any slide starts, so getCurrentPage
     * already reports the new page while the slide runs.
     */
    private int currentPage;
    /**
     * Zero means not set, in which case the child count limits paging; setPageCount keeps it
     * between 1 and the child count.
     */
    private int pageCount;
    private boolean intercepting;
    /**
     * Set on each DOWN; while true the host neither intercepts nor handles the rest of the
     * gesture, so the control under the finger keeps it.
     */
    private boolean gestureBlocked;
    private OnPageChangedListener pageChangedListener;

    public EqualizerSwipePageHost(Context context) {
        this(context, null);
    }

    public EqualizerSwipePageHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerSwipePageHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                intercepting = false;
                gestureBlocked = isControlUnder(this, downX, downY);
                return false;

            case MotionEvent.ACTION_MOVE:
                if (gestureBlocked) {
                    return false;
                }
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                // A drag is taken only when it is clearly horizontal. With a touch slop of 8 px it
                // must exceed 16 px and be more than 1.25 times the vertical movement, so dx 20,
                // dy 15 intercepts while dx 20, dy 17 does not.
                if (Math.abs(deltaX) > touchSlop * 2f && Math.abs(deltaX) > Math.abs(deltaY) * 1.25f) {
                    intercepting = true;
                    if (getParent() != null) {
                        // Stops ancestors from taking the gesture back once the page swipe has
                        // begun.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                return false;

            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture that started on a control is not handled past its DOWN event.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN && gestureBlocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                float moveDeltaX = event.getX() - downX;
                float moveDeltaY = event.getY() - downY;
                if (Math.abs(moveDeltaX) > touchSlop * 2f
                        && Math.abs(moveDeltaX) > Math.abs(moveDeltaY) * 1.25f) {
                    intercepting = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                float deltaX = event.getX() - downX;
                // The swipe must cover the larger of 4 touch slops and 12% of the width: with slop
                // 8 and width 1000 that is max(32, 120) = 120 px.
                float swipeThreshold = Math.max(touchSlop * 4f, getWidth() * 0.12f);
                if (Math.abs(deltaX) >= swipeThreshold) {
                    // A leftward drag (negative deltaX) moves forward: deltaX -150 on page 0
                    // targets page 1, while a rightward drag on page 0 targets -1 and is dropped
                    // by the range check.
                    int direction = deltaX < 0 ? 1 : -1;
                    int targetPage = currentPage + direction;
                    int resolvedPageCount = pageCount > 0 ? pageCount : getChildCount();
                    if (targetPage >= 0 && targetPage < resolvedPageCount) {
                        setCurrentPage(targetPage, true);
                        if (pageChangedListener != null) {
                            pageChangedListener.onPageChanged(targetPage);
                        }
                    }
                }
                intercepting = false;
                // Runs on every UP, swipe or not, so a click listener set on this host fires after
                // each release.
                performClick();
                break;

            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public void setCurrentPage(int page, boolean animate) {
        // With no children there is nothing to show, so the index resets to 0 and the page count
        // is ignored.
        if (getChildCount() == 0) {
            currentPage = 0;
            return;
        }

        int resolvedPageCount = pageCount > 0 ? pageCount : getChildCount();
        // Clamped into range, so setCurrentPage(7) with 3 pages shows page 2.
        int targetPage = Math.max(0, Math.min(page, resolvedPageCount - 1));
        // currentPage may point past the last child if children were removed; clamping keeps
        // getChildAt from returning null here.
        int safeCurrentPage = Math.max(0, Math.min(currentPage, getChildCount() - 1));
        if (targetPage == safeCurrentPage) {
            showOnly(targetPage);
            currentPage = targetPage;
            return;
        }
        View outgoing = getChildAt(safeCurrentPage);
        View incoming = getChildAt(targetPage);
        // Cancelling a running slide also drops its pending hide action, since
        // ViewPropertyAnimator end actions do not run on cancel.
        outgoing.animate().cancel();
        incoming.animate().cancel();
        currentPage = targetPage;
        // Without a measured width there is no distance to slide, so the change is applied at
        // once.
        if (!animate || getWidth() == 0) {
            showOnly(targetPage);
            return;
        }

        // Moving to a higher index brings the incoming page from the right: with width 1000, going
        // from 0 to 1 starts it at +1000 and sends the outgoing page to -1000.
        int direction = targetPage > safeCurrentPage ? 1 : -1;
        float width = getWidth();
        // Every child except the two in the slide is hidden and reset, in case an earlier
        // cut-short slide left one visible or offset.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == safeCurrentPage || i == targetPage) {
                continue;
            }
            View child = getChildAt(i);
            child.animate().cancel();
            child.setVisibility(GONE);
            child.setTranslationX(0f);
        }

        outgoing.setVisibility(VISIBLE);
        outgoing.setTranslationX(0f);
        incoming.setVisibility(VISIBLE);
        incoming.setTranslationX(direction * width);

        incoming.animate()
                .translationX(0f)
                .setDuration(180)
                .start();
        // The outgoing page is hidden and its offset reset only after its 180 ms slide ends.
        outgoing.animate()
                .translationX(-direction * width)
                .setDuration(180)
                .withEndAction(() -> hideView(outgoing))
                .start();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setOnPageChangedListener(OnPageChangedListener pageChangedListener) {
        this.pageChangedListener = pageChangedListener;
    }

    public void setPageCount(int pageCount) {
        // Clamped to 1..child count, so 5 with 3 children gives 3, and any value with no children
        // gives 1; the current page is then pulled into range without animation.
        this.pageCount = Math.max(1, Math.min(pageCount, getChildCount()));
        setCurrentPage(Math.min(currentPage, this.pageCount - 1), false);
    }

    private static void hideView(View view) {
        view.setVisibility(GONE);
        view.setTranslationX(0f);
    }

    /**
     * Resets every child's offset and leaves exactly one visible; a page index outside the
     * children hides them all.
     */
    private void showOnly(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setTranslationX(0f);
            child.setVisibility(i == page ? VISIBLE : GONE);
        }
    }

    /**
     * Walks children from the last-added, which is drawn on top, down to the first. The first
     * visible child containing the point decides, recursing into view groups with coordinates
     * shifted into the child's space including its scroll.
     */
    private boolean isControlUnder(ViewGroup parent, float x, float y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            if (x < child.getLeft() || x > child.getRight()
                    || y < child.getTop() || y > child.getBottom()) {
                continue;
            }

            float childX = x - child.getLeft() + child.getScrollX();
            float childY = y - child.getTop() + child.getScrollY();
            // A control anywhere inside the hit group blocks. Otherwise the group itself is tested
            // against the control types and the search stops there, so lower siblings are never
            // checked.
            if (child instanceof ViewGroup && isControlUnder((ViewGroup) child, childX, childY)) {
                return true;
            }
            return child instanceof SeekBar
                    || child instanceof Spinner
                    || child instanceof ProEqCurveView
                    || child instanceof AudioSpectrumView;
        }
        return false;
    }
}

/*
 * Wraps a ViewPager2 that sits inside another ViewPager2 with the same orientation, and decides
 * gesture by gesture whether the outer pager may take the touch. On DOWN it blocks the outer
 * pager. On each MOVE past the touch slop it hands the touch to the outer pager when the drag runs
 * across the axis, or when the inner pager cannot scroll further in the drag direction. It only
 * adjusts ancestors' interception and leaves normal dispatch to FrameLayout.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableViewPagerHost extends FrameLayout {

    private float initialX;
    private float initialY;
    private int touchSlop;

    public NestedScrollableViewPagerHost(Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableViewPagerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableViewPagerHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentPager = findParentViewPager();
        ViewPager2 childPager = getChildViewPager();
        // Needs both an enclosing ViewPager2 and a ViewPager2 as the first child; otherwise
        // touches pass through unchanged.
        if (parentPager == null || childPager == null) return;

        int childOrientation = childPager.getOrientation();
        int parentOrientation = parentPager.getOrientation();

        // Pagers on different axes do not compete for the same drags, so nothing is adjusted.
        if (parentOrientation != childOrientation) return;

        boolean canScrollInChild = canChildScroll(childOrientation, -1) || canChildScroll(childOrientation, 1);

        // If the inner pager cannot move either way, the outer pager keeps normal control.
        if (!canScrollInChild) return;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            // Movement along the pager's axis counts half. With slop 8, a horizontal drag of 12 px
            // scales to 6 and is not yet acted on, while 20 px scales to 10 and is.
            float scaledDx = Math.abs(dx) * (childOrientation == ViewPager2.ORIENTATION_HORIZONTAL ? 0.5f : 1f);
            float scaledDy = Math.abs(dy) * (childOrientation == ViewPager2.ORIENTATION_VERTICAL ? 0.5f : 1f);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                boolean horizontal = childOrientation == ViewPager2.ORIENTATION_HORIZONTAL;
                if (horizontal ? scaledDy > scaledDx : scaledDx > scaledDy) {
                    // Gesture runs across the pager's axis: let the parent handle it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Keeps the touch only while the inner pager can still scroll that way:
                    // dragging right (dx > 0) checks canScrollHorizontally(-1), which is false on
                    // the first page, so the outer pager gets it.
                    getParent().requestDisallowInterceptTouchEvent(
                            canChildScroll(childOrientation, horizontal ? dx : dy));
                }
            }
        }
    }

    private boolean canChildScroll(int orientation, float direction) {
        if (getChildCount() == 0) return false;
        View view = getChildAt(0);
        // A positive finger movement maps to scroll direction -1, because dragging toward positive
        // x or y reveals content before the current position.
        int scrollDir = direction > 0 ? -1 : 1;
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? view.canScrollHorizontally(scrollDir)
                : view.canScrollVertically(scrollDir);
    }

    private ViewPager2 findParentViewPager() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) return (ViewPager2) parent;
            parent = parent.getParent();
        }
        return null;
    }

    private ViewPager2 getChildViewPager() {
        if (getChildCount() == 0) return null;
        View child = getChildAt(0);
        return child instanceof ViewPager2 ? (ViewPager2) child : null;
    }
}

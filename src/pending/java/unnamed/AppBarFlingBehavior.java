/*
 * Lets the user drag an app bar header directly and fling it. onInterceptTouchEvent decides on
 * down whether the touch lands on the header, with any tracked scrolling child at its top, and
 * claims a move once it passes touch slop. onTouchEvent then shifts the header by each finger
 * delta, kept within its range. On up, the measured velocity starts an OverScroller fling, and a
 * posted LayoutRunnable continues it while it runs. lastTouchY, activePointerId, velocityTracker
 * and scroller carry state between the two handlers, and subclasses supply reading and setting of
 * the offset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class AppBarFlingBehavior extends HeaderOffsetBehavior {
    public int lastTouchY;
    /**
     * A negative value is replaced with the scaled system slop on the next intercept.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public LayoutRunnable flingRunnable;
    public OverScroller scroller;
    public int activePointerId;

    public AppBarFlingBehavior() {
    }

    public AppBarFlingBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View header, MotionEvent ev) {
        int action;
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        action = ev.getActionMasked();
        // Action 2 is a move. E.g. slop 8, lastTouchY 100, y 110: the 10-pixel gap exceeds 8, so
        // the gesture is claimed and 110 becomes the new reference.
        if (action == 2 && isDragging) {
            if (activePointerId == -1) {
                return false;
            }
            int localPointerIndex = ev.findPointerIndex(activePointerId);
            if (localPointerIndex == -1) {
                return false;
            }
            int currentY = (int) ev.getY(localPointerIndex);
            if (Math.abs(currentY - lastTouchY) > touchSlop) {
                lastTouchY = currentY;
                return true;
            }
        }

        if (ev.getActionMasked() == 0) {
            activePointerId = -1;
            int downX = (int) ev.getX();
            int downY = (int) ev.getY();

            // Assumes this behavior is an AppBarLayout.BaseBehavior and the header is an
            // AppBarLayout; otherwise the casts throw.
            AppBarLayout.BaseBehavior self = (AppBarLayout.BaseBehavior) this;
            AppBarLayout headerLayout = (AppBarLayout) header;
            boolean shouldDrag;
            Reference scrollingChildRef = self.l;

            // A tracked scrolling child must be visible and scrolled to its top
            if (scrollingChildRef != null) {
                View target = (View) scrollingChildRef.get();
                // canScrollVertically(-1) is true while the child can still scroll up, so dragging
                // starts only from its top.
                if (target == null || !target.isShown() || target.canScrollVertically(-1)) {
                    shouldDrag = false;
                } else {
                    shouldDrag = parent.n(header, downX, downY);
                }
            } else {
                shouldDrag = parent.n(header, downX, downY);
            }

            isDragging = shouldDrag;
            if (shouldDrag) {
                lastTouchY = downY;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Catching a running fling aborts it and claims the down at once, which skips the
                // tracker update below.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Every event that is not claimed here feeds velocity tracking.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View header, MotionEvent ev) {
        boolean handled = false;
        int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                handled = false;
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                break;
            }

            case MotionEvent.ACTION_MOVE:
                int moveIndex;
                moveIndex = ev.findPointerIndex(activePointerId);
                if (moveIndex == -1) {
                    return false;
                }

                int moveY = (int) ev.getY(moveIndex);
                // A finger moving up gives a positive delta that lowers the offset. E.g.
                // lastTouchY 200, y 180: delta 20 turns -10 into -30, kept between the minimum
                // below and 0.
                int deltaY = lastTouchY - moveY;
                lastTouchY = moveY;

                int topLimit = -((AppBarLayout) header).getDownNestedScrollRange();
                // E.g. downNestedScrollRange 300 and top inset 24 give a minimum offset of -276.
                int actualOffset = topLimit + ((AppBarLayout) header).getTopInset();

                setTopOffsetInRange(parent, header, getCurrentOffset() - deltaY, actualOffset, 0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                int upIndex;
                // Tracking moves to the other of the first two pointers: index 1 if index 0
                // lifted, otherwise index 0.
                if (ev.getActionIndex() == 0) {
                    upIndex = 1;
                } else {
                    upIndex = 0;
                }
                activePointerId = ev.getPointerId(upIndex);
                // Adding 0.5 before the int cast rounds a non-negative Y to the nearest pixel.
                lastTouchY = (int)(ev.getY(upIndex) + 0.5f);
                break;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a finished drag flings; a cancelled one just resets
            if (action == MotionEvent.ACTION_UP && velocityTracker != null) {
                velocityTracker.addMovement(ev);
                // Units of 1000 give pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float verticalVelocity = velocityTracker.getYVelocity(activePointerId);

                int scrollRange = -((AppBarLayout) header).getTotalScrollRange();

                // A pending fling step is removed before a new fling starts, so two never drive
                // the header at once.
                if (flingRunnable != null) {
                    header.removeCallbacks(flingRunnable);
                    flingRunnable = null;
                }

                if (scroller == null) {
                    scroller = new OverScroller(header.getContext());
                }

                // Flings only vertically, from the current offset, bounded between the negative
                // total scroll range and 0.
                scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(verticalVelocity),
                        0, 0, scrollRange, 0);

                // If the fling still has frames left, a runnable is posted for the next animation
                // frame; otherwise the end-of-scroll handling runs at once.
                if (scroller.computeScrollOffset()) {
                    flingRunnable = new LayoutRunnable(this, parent, header, 4);
                    header.postOnAnimation(flingRunnable);
                } else {
                    AppBarLayout appBar = (AppBarLayout) header;
                    ((AppBarLayout.BaseBehavior) this).l(parent, appBar);
                    if (appBar.z) {
                        appBar.f(appBar.g(AppBarLayout.BaseBehavior.i(parent)));
                    }
                }
                handled = true;
            }
            // Both up and cancel end the drag and recycle the tracker; setting it to null keeps
            // the later addMovement off a recycled tracker.
            isDragging = false;
            activePointerId = -1;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // True while a drag continues or after an up that started a fling.
        return isDragging || handled;
    }

    public abstract int getCurrentOffset();

    public final void setTopOffset(CoordinatorLayout parent, View child, int offset) {
        setTopOffsetInRange(parent, child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int setTopOffsetInRange(CoordinatorLayout parent, View child, int offset, int minOffset, int maxOffset);
}

/*
 * Lets a RecyclerView keep mostly vertical drags from its ancestors. Once a drag is detected,
 * every parent up the chain is asked not to intercept touches, and the request is lifted on up or
 * cancel. Both handlers share downX, downY and isDragging, and the listener never consumes an
 * event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollGestureInterceptor implements RecyclerTouchListener {
    /**
     * Vertical distance in pixels that a move must exceed before a drag starts.
     */
    public final int touchSlop;
    public final ListGestureBinder listener;
    public float downX;
    public float downY;
    public boolean isDragging;

    public ScrollGestureInterceptor(int touchSlop, ListGestureBinder listener) {
        this.touchSlop = touchSlop;
        this.listener = listener;
    }

    @Override
    public final boolean onInterceptTouch(RecyclerView container, MotionEvent motionEvent) {
        motionEvent.getClass();
        int action = motionEvent.getActionMasked();

        // Down records the origin, move tests for a drag, up and cancel fall through to the
        // release below, and other actions are ignored.
        if (action != MotionEvent.ACTION_DOWN) {
            ListGestureBinder listener = this.listener;
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    float dx = Math.abs(motionEvent.getX() - this.downX);
                    float dy = Math.abs(motionEvent.getY() - this.downY);
                    // E.g. touchSlop 8, dx 10, dy 12: 12 > 8 and 12 > 11.5, so a drag starts; dy
                    // 11 would fail the ratio.
                    if (!this.isDragging && dy > this.touchSlop && dy > dx * 1.15f) {
                        this.isDragging = true;
                        ViewParent parent = container.getParent();
                        listener.getClass();
                        while (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                            parent = parent.getParent();
                        }
                    }
                    return false;
                }
            }
            // Releases only the parents this listener locked, then resets for the next gesture.
            if (this.isDragging) {
                ViewParent parent = container.getParent();
                listener.getClass();
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    parent = parent.getParent();
                }
            }
            this.isDragging = false;
            return false;
        }

        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        this.isDragging = false;
        return false;
    }

    @Override
    public final void onTouchUp(RecyclerView recyclerView, MotionEvent motionEvent) {
        motionEvent.getClass();
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (this.isDragging) {
                ViewParent parent = recyclerView.getParent();
                this.listener.getClass();
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    parent = parent.getParent();
                }
            }
            this.isDragging = false;
        }
    }

    @Override
    public final void onDisallowInterceptChanged(boolean z) {
        // Ignored
    }
}

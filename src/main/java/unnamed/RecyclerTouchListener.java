/*
 * Lets implementations handle RecyclerView item touches through three abstract methods: each
 * default override of OnItemTouchListener passes its arguments straight to one of them and returns
 * any result unchanged.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView item touch listener under the names its implementations use: the RecyclerView
 * callbacks forward to them.
 */
public interface RecyclerTouchListener extends RecyclerView.OnItemTouchListener {
    boolean onInterceptTouch(RecyclerView recyclerView, MotionEvent motionEvent);

    void onTouchUp(RecyclerView recyclerView, MotionEvent motionEvent);

    void onDisallowInterceptChanged(boolean disallowIntercept);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return onInterceptTouch(recyclerView, motionEvent);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Every touch event is forwarded to onTouchUp, whatever its action.
        onTouchUp(recyclerView, motionEvent);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        onDisallowInterceptChanged(disallowIntercept);
    }
}

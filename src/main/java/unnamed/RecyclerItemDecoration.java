/*
 * Base item decoration whose newer callbacks forward to older, deprecated overloads, so a subclass
 * that overrides either form is still called. By default it adds no offsets and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    @Deprecated
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        rect.set(0, 0, 0, 0);
    }

    /**
     * Reads the view's layout position and passes it to the position-based overload.
     */
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Layout params must be RecyclerView.LayoutParams, or the cast throws ClassCastException.
        getItemOffsets(rect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), recyclerView);
    }

    @Deprecated
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    @Deprecated
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    /**
     * The state argument is dropped when forwarding; onDrawOver below does the same.
     */
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        onDraw(canvas, recyclerView);
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        onDrawOver(canvas, recyclerView);
    }
}

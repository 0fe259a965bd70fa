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

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Layout params must be MatchWrapLayoutParams, or the cast throws ClassCastException.
        getItemOffsets(rect, ((MatchWrapLayoutParams) view.getLayoutParams()).viewHolder.getLayoutPosition(), recyclerView);
    }

    @Deprecated
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    @Deprecated
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    /**
     * New overloads forward to the deprecated ones, so overriding either form takes effect.
     */
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        onDraw(canvas, recyclerView);
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        onDrawOver(canvas, recyclerView);
    }
}

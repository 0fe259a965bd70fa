/*
 * RecyclerView layout params extended with an int flags field and an int position field for grid
 * items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Grid Layout Params extending RecyclerView.LayoutParams
 *
 */
public final class GridLayoutParams extends RecyclerView.LayoutParams {

    public int flags;

    public int position;

    public GridLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets position to -1. The other three leave position and flags at
        // Java's default of 0, so 0 cannot mark an unset position for params built that way.
        position = -1;
        flags = 0;
    }

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(ViewGroup.LayoutParams other) {
        super(other);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams other) {
        super(other);
    }
}

package unnamed;

import android.view.View;

/**
 * The bounds a layout's children are checked against: each child's start and end with margins,
 * the parent's start padding and usable end edge, and the child at an index.
 */
public interface LayoutAccessor {
    int getChildStart(View view);

    int getChildEnd(View view);

    int getStartPadding();

    int getEndEdge();

    View getChildAt(int index);
}

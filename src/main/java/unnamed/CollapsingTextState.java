package unnamed;

import android.graphics.Typeface;

/**
 * The CollapsingTextState contract that ValueHolder calls: only those members.
 */
public interface CollapsingTextState {
    void recalculate(boolean p0);

    boolean updateTypeface(Typeface p0);
}

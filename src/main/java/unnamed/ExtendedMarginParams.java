/*
 * Layout params carrying margins plus two extra int fields; each constructor builds the margins
 * through the matching super constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginParams extends ViewGroup.MarginLayoutParams {
    public int extraFlag;
    public int extraIndex = 0;

    public ExtendedMarginParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedMarginParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedMarginParams(int width, int height) {
        super(width, height);
    }

    /**
     * Copies margins and extraIndex from the source; extraFlag keeps its default of 0.
     */
    public ExtendedMarginParams(ExtendedMarginParams source) {
        super(source);
        this.extraIndex = source.extraIndex;
    }
}

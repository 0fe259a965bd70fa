/*
 * Encodes one screen edge as an int. For that edge it returns a view's measured extent plus one
 * margin, and an animator that translates the view by a given amount. Side 0 uses height plus the
 * bottom margin and moves along positive Y. Side 1 uses width plus the left margin and moves along
 * negative X. Any other value uses width plus the right margin and moves along positive X.
 * getFallbackStyle maps the same three cases to 1, 2 and 0, and both typeface factories build
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class MarginSizeAdapter extends FontLoader
{
    /**
     * Only 0 and 1 have their own branch; every other value, such as 2 or -1, takes the default
     * branch in all three methods.
     */
    public final int side;

    public MarginSizeAdapter(final int side) {
        super(0);
        this.side = side;
    }
    
    @Override
    public final int applyMargins(final View view, final ViewGroup.MarginLayoutParams params) {
        switch (this.side) {
            default: {
                // For example, a view measured 100 px wide with a 16 px right margin yields 116.
                return view.getMeasuredWidth() + params.rightMargin;
            }
            case 1: {
                return view.getMeasuredWidth() + params.leftMargin;
            }
            case 0: {
                return view.getMeasuredHeight() + params.bottomMargin;
            }
        }
    }
    
    @Override
    public final ViewPropertyAnimator animateFadeTo(final int n, final View view) {
        switch (this.side) {
            default: {
                return view.animate().translationX(n);
            }
            case 1: {
                // Negated so that side 1 moves toward negative X: n = 116 gives
                // translationX(-116).
                return view.animate().translationX(-n);
            }
            case 0: {
                return view.animate().translationY(n);
            }
        }
    }
    
    @Override
    public final int getFallbackStyle() {
        switch (this.side) {
            default: {
                return 0;
            }
            case 1: {
                return 2;
            }
            case 0: {
                return 1;
            }
        }
    }

    /** An edge helper builds no typeface: null. */
    @Override
    public final android.graphics.Typeface createFromFamilyXml(android.content.Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamily, android.content.res.Resources resources, int style) {
        return null;
    }

    /** An edge helper builds no typeface: null. */
    @Override
    public final android.graphics.Typeface createFromFontInfo(android.content.Context context, androidx.core.provider.FontsContractCompat.FontInfo[] infos, int style) {
        return null;
    }
}

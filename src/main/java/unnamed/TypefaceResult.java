package unnamed;

import android.graphics.Typeface;

/**
 * The result of a font request of the font loading copy (MultiRoleDelegate.onTypefaceResult): the
 * typeface when the result code is 0.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}

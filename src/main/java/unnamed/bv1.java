package unnamed;

import android.graphics.Typeface;

/**
 * The result of a font request of the font loading copy (MultiRoleDelegate.onTypefaceResult): the
 * typeface (a) when the result code (b) is 0.
 */
public final class bv1 {
    public final Typeface a;
    public final int b;

    public bv1(Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}

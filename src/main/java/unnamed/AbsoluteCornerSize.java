/*
 * A fixed corner size for Material shapes. getCornerSize returns the stored pixel value whatever
 * bounds it is given, and equals, hashCode and toString all derive from that one float.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float sizePx;

    public AbsoluteCornerSize(float sizePx) {
        this.sizePx = sizePx;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return this.sizePx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) other;
        // Floats are compared with ==, so two different instances that both hold NaN are unequal,
        // because NaN never equals itself.
        return this.sizePx == absoluteCornerSize.sizePx;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.sizePx)});
    }

    @Override
    public final String toString() {
        return this.sizePx + "px";
    }
}

/*
 * A corner size that adds a fixed offset to another CornerSize's result and clamps the sum at
 * zero.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    /**
     * For example, new OffsetCornerSize(2, new OffsetCornerSize(3, base)) ends with inner set to
     * base and offset set to 5, so inner is never itself an OffsetCornerSize.
     */
    public OffsetCornerSize(float f, CornerSize cornerSize) {
        // Flatten nested offsets into a single adjustment.
        while (cornerSize instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // With an inner size of 4 and an offset of -6, the sum is -2, which is returned as 0.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        if (!(ob instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) ob;
        // Offsets are compared with ==. hashCode hashes the same inner value and offset.
        return this.inner.equals(offsetCornerSize.inner) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        Float valueOf = Float.valueOf(this.offset);
        return Arrays.hashCode(new Object[]{this.inner, valueOf});
    }
}

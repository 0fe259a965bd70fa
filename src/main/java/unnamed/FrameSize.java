/*
 * Immutable frame dimensions with a pixel ratio, compared by value on all three fields. The
 * two-argument constructor sets the ratio to 1, and EMPTY is a zero-by-zero frame with that ratio.
 * The KEY_ constants are the base-36 strings of 0, 1 and 3, so index 2 has no key here.
 */
package unnamed;

public final class FrameSize {
    public static final FrameSize EMPTY = new FrameSize(0, 0);
    public static final String KEY_WIDTH = Integer.toString(0, 36);
    public static final String KEY_HEIGHT = Integer.toString(1, 36);
    public static final String KEY_PIXEL_RATIO = Integer.toString(3, 36);

    public final int width;
    public final int height;
    public final float pixelRatio;

    /**
     * Argument order is width, ratio, height, which differs from the field order, so swapping the
     * int arguments silently swaps the dimensions.
     */
    public FrameSize(int width, float pixelRatio, int height) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }

    public FrameSize(int width, int height) {
        this(width, 1, height);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof FrameSize) {
            FrameSize other = (FrameSize) obj;
            return this.width == other.width
                    && this.height == other.height
                    && this.pixelRatio == other.pixelRatio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The hash starts at 7 and folds in each field with factor 31, taking the ratio as its raw
        // float bits so equal frames hash alike.
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + Float.floatToRawIntBits(pixelRatio);
        return result;
    }
}

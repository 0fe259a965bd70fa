/*
 * Immutable value made of two float ratios and three int settings, compared field by field in
 * equals, hashed consistently in hashCode and printed by toString.
 */
package unnamed;

public final class ImageThemePresetStyle {

    public final float cardLiftRatio;

    public final int cardTintColor;

    public final float cardTintRatio;

    public final int scrimBoostAlpha;

    public final int previewScrimColor;
    /**
     * The argument order is lift ratio, tint ratio, then tint colour, which differs from the
     * declared field order, so callers must follow this constructor's order.
     */
    public ImageThemePresetStyle(float cardLiftRatio, float cardTintRatio, int cardTintColor, int scrimBoostAlpha, int previewScrimColor) {
        this.cardLiftRatio = cardLiftRatio;
        this.cardTintColor= cardTintColor;
        this.cardTintRatio= cardTintRatio;
        this.scrimBoostAlpha=scrimBoostAlpha;
        this.previewScrimColor = previewScrimColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ImageThemePresetStyle)) {
            return false;
        }

        ImageThemePresetStyle other = (ImageThemePresetStyle) obj;

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with the floatToIntBits values used in hashCode.
        if (Float.compare(this.cardLiftRatio, other.cardLiftRatio) != 0) {
            return false;
        }

        if (this.cardTintColor != other.cardTintColor) {
            return false;
        }

        if (Float.compare(this.cardTintRatio, other.cardTintRatio) != 0) {
            return false;
        }

        if (this.scrimBoostAlpha != other.scrimBoostAlpha) {
            return false;
        }

        return this.previewScrimColor == other.previewScrimColor;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over all five fields in declaration order, with the floats taken by
        // their bit patterns.
        int result = Float.floatToIntBits(this.cardLiftRatio);

        result = 31 * result + this.cardTintColor;
        result = 31 * result + Float.floatToIntBits(this.cardTintRatio);
        result = 31 * result + this.scrimBoostAlpha;
        result = 31 * result + this.previewScrimColor;

        return result;
    }

    @Override
    public String toString() {
        return "ImageThemePresetStyle(cardLiftRatio=" + cardLiftRatio + ", cardTintColor=" + cardTintColor + ", cardTintRatio=" + cardTintRatio + ", scrimBoostAlpha=" + scrimBoostAlpha + ", previewScrimColor=" + previewScrimColor + ")";
    }
}

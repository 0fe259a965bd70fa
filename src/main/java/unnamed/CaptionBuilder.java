/*
 * Collects the settings of a media3 subtitle cue in mutable public fields and turns them into a
 * Cue. build passes the fields by position to newCue with a z-index of 0, and newCue feeds every
 * value to a Cue.Builder. Fields that start at -3.4028235E38f (that is, -Float.MAX_VALUE) or at
 * Integer.MIN_VALUE hold media3's markers for an unset dimension or type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

import androidx.media3.common.text.Cue;

public final class CaptionBuilder {

    public CharSequence text = null;
    public Bitmap bitmap = null;

    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;

    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;

    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;

    /**
     * verticalType is set to unset only by the constructor. textSize is never initialised, so it
     * stays 0.0f until it is assigned.
     */
    public int verticalType;
    public float textSize;

    public int textSizeType = Integer.MIN_VALUE;
    public float shearDegrees = -3.4028235E38f;

    /**
     * The window color fields are final and fixed by the only constructor, and hasWindowColor is
     * false, so build never applies a window color.
     */
    public final float windowColor;
    public final boolean hasWindowColor;
    public final int backgroundColor;
    public float verticalOffset = -3.4028235E38f;

    public CaptionBuilder() {
        windowColor = -3.4028235E38f;
        hasWindowColor = false;
        backgroundColor =  -16777216;
        verticalType = Integer.MIN_VALUE;
    }

    public Cue build() {
        // Arguments bind to newCue by position alone, so any change to either parameter list must
        // keep the two orders aligned.
        return newCue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.shearDegrees, this.verticalOffset, this.windowColor, this.hasWindowColor, this.backgroundColor, this.verticalType, this.textSize, 0);
    }

    /**
     * A cue from all its values, in the order of the cue's own fields; the window color counts only
     * when windowColorSet.
     */
    public static Cue newCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees, int zIndex) {
        Cue.Builder builder = new Cue.Builder().setText(text).setTextAlignment(textAlignment).setMultiRowAlignment(multiRowAlignment)
                .setBitmap(bitmap).setLine(line, lineType).setLineAnchor(lineAnchor).setPosition(position)
                .setPositionAnchor(positionAnchor).setTextSize(textSize, textSizeType).setSize(size).setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType).setShearDegrees(shearDegrees).setZIndex(zIndex);
        // When the flag is false, the builder's own window color setting is left as it is.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        return builder.build();
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CaptionBuilder {

    public CharSequence text = null;
    public Bitmap bitmap = null;

    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;

    /**
     * -3.4028235E38f is -Float.MAX_VALUE, which marks a float dimension as unset.
     * Integer.MIN_VALUE does the same for int fields.
     */
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;

    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;

    public int verticalType;
    public float textSize;

    public int textSizeType = Integer.MIN_VALUE;
    public float shearDegrees = -3.4028235E38f;

    /**
     * Final and fixed by the constructor, so callers cannot change the window color or background.
     */
    public final float windowColor;
    public final boolean hasWindowColor;
    public final int backgroundColor;
    public float verticalOffset = -3.4028235E38f;

    public CaptionBuilder() {
        windowColor = -3.4028235E38f;
        hasWindowColor = false;
        // -16777216 is 0xFF000000, opaque black.
        backgroundColor =  -16777216;
        verticalType = Integer.MIN_VALUE;
    }

    public Cue build() {
        return new Cue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.shearDegrees, this.verticalOffset, this.windowColor, this.hasWindowColor, this.backgroundColor, this.verticalType, this.textSize, 0);
    }
}

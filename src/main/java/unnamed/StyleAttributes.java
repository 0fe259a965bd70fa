/*
 * Holds four tuning values and overwrites them from a view's XML attributes. readAttributes visits
 * only the attributes that are actually set, so any field whose attribute is absent keeps its
 * current value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {

    public int curve;
    public float amplitude;
    public int steps;
    public float speed;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray;
        int index;
        int i;
        // getIndexCount counts only the attributes present, and each getter's fallback is the
        // field's current value.
        int count = (typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRIBUTES)).getIndexCount();
        for (i = 0; i < count; ++i) {
            index = typedArray.getIndex(i);
            if (index == 1) {
                this.speed = typedArray.getFloat(index, this.speed);
                continue;
            }
            if (index == 0) {
                int raw = this.curve = typedArray.getInt(index, this.curve);
                // Map the raw attribute value to its flag.
                this.curve = StyleConstants.CURVE_FLAGS[raw];
                continue;
            }
            if (index == 4) {
                this.steps = typedArray.getInt(index, this.steps);
                continue;
            }
            // Indices other than 0, 1, 3 and 4 are ignored.
            if (index != 3) continue;
            this.amplitude = typedArray.getFloat(index, this.amplitude);
        }
        // The TypedArray must not be read after it is recycled.
        typedArray.recycle();
    }
}

/*
 * Reads motion keyframe attributes from an XML attribute set into public fields. A static
 * SparseIntArray turns each styleable index into a case number, and load switches on that number
 * to pick the field and the TypedArray getter. Each getter gets the field's current value as its
 * default. Some cases read a value without storing it. The TypedArray is recycled once the loop
 * ends.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class KeyAttributes {
    /**
     * Holds styleable index to case number pairs that load switches on. For example, index 3 maps
     * to case 1 and is read into alphaValue, and index 0 maps to case 6 and is read into target.
     */
    public static final SparseIntArray ATTR_KEY_MAP;
    public int easingMode;
    public int target;
    public int pathMotionArc;
    public float progress;
    public float alphaValue;
    public float scaleValue;
    public int visibility;
    public String customString;
    public int resourceId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTR_KEY_MAP = sparseIntArray;
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    /**
     * Loops over only the attributes actually present, using getIndexCount and getIndex, so a
     * field whose attribute is absent keeps the value it had before the call.
     */
    public final void load(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.Motion);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for an index that is not mapped, and 0 matches no case,
            // so such an attribute is skipped.
            switch (ATTR_KEY_MAP.get(index)) {
                case 1:
                    this.alphaValue = obtainStyledAttributes.getFloat(index, this.alphaValue);
                    break;
                case 2:
                    this.pathMotionArc = obtainStyledAttributes.getInt(index, this.pathMotionArc);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING. Any other value is used as an index into
                    // Easing.NAMED_EASING, so it must lie within that array's bounds.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        String[] strArr = androidx.constraintlayout.core.motion.utils.Easing.NAMED_EASING;
                        String str = strArr[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.easingMode = AttributeLookup.lookupId(obtainStyledAttributes, index, this.easingMode);
                    break;
                case 6:
                    this.target = obtainStyledAttributes.getInteger(index, this.target);
                    break;
                case 7:
                    this.progress = obtainStyledAttributes.getFloat(index, this.progress);
                    break;
                case 8:
                    this.visibility = obtainStyledAttributes.getInteger(index, this.visibility);
                    break;
                case 9:
                    this.scaleValue = obtainStyledAttributes.getFloat(index, this.scaleValue);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE, which is resolved straight to a
                    // resource id. A type 3 string is stored in customString. Any other type is
                    // read as an integer but not stored.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type == 1) {
                        // -1 is the fallback when no resource id can be read.
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else if (type == 3) {
                        String string = obtainStyledAttributes.getString(index);
                        this.customString = string;
                        // A string is resolved as a resource id only if it contains a slash after
                        // its first character. For example, "@id/foo" has its slash at index 3 and
                        // is resolved. "/foo", with its slash at 0, and "foo" both leave
                        // resourceId unchanged.
                        if (string.indexOf("/") > 0) {
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        obtainStyledAttributes.getInteger(index, this.resourceId);
                        break;
                    }
            }
        }
        // The TypedArray must not be touched after recycle, so this call comes after every read.
        obtainStyledAttributes.recycle();
    }
}

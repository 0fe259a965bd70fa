/*
 * Holds a badge's settings as one Parcelable value. writeToParcel writes every field in
 * declaration order. Ints and strings are written directly, and the boxed values go through
 * writeSerializable so that an unset value can still be written as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * The settings of a badge: its colours, text, number limits, offsets, visibility and locale. Boxed
 * fields stay null until set. Fields are written in the order the creator reads them.
 */
public final class NumericBadgeState implements Parcelable {
    /**
     * Rebuilds instances from a Parcel. Its reads must match writeToParcel field for field, or
     * every later value is misread.
     */
    public static final Parcelable.Creator<NumericBadgeState> CREATOR = new ParcelCreator(5);
    public int badgeResId;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer textAppearanceResId;
    public Integer shapeAppearanceResId;
    public Integer shapeAppearanceOverlayResId;
    public Integer textShapeAppearanceResId;
    public Integer textShapeAppearanceOverlayResId;
    public int alpha;
    public String text;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    public String textContentDescription;
    public String numberlessContentDescription;
    public int quantityContentDescriptionRes;
    public Integer badgeGravity;
    public Integer horizontalOffsetWithoutText;
    public Integer verticalOffsetWithoutText;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public Integer additionalHorizontalOffset;
    public Integer additionalVerticalOffset;
    public Integer largeFontVerticalOffset;
    public Integer horizontalPadding;
    public Integer verticalPadding;
    public Boolean visible;
    public Locale numberLocale;
    public Boolean autoAdjustToBounds;
    public Integer fixedEdge;

    /**
     * The int argument is ignored.
     */
    public NumericBadgeState(int ignored) {
    }

    /**
     * None of the fields is a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: inserting, removing or reordering one write shifts
        // every value after it for the reader.
        dest.writeInt(badgeResId);
        // writeSerializable is used instead of writeInt because writeInt could not carry a null
        // Integer.
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(badgeTextColor);
        dest.writeSerializable(textAppearanceResId);
        dest.writeSerializable(shapeAppearanceResId);
        dest.writeSerializable(shapeAppearanceOverlayResId);
        dest.writeSerializable(textShapeAppearanceResId);
        dest.writeSerializable(textShapeAppearanceOverlayResId);
        dest.writeInt(alpha);
        // writeString accepts null, so text and the content descriptions need no default before
        // writing.
        dest.writeString(text);
        dest.writeInt(number);
        dest.writeInt(maxCharacterCount);
        dest.writeInt(maxNumber);
        dest.writeString(textContentDescription);
        dest.writeString(numberlessContentDescription);
        dest.writeInt(quantityContentDescriptionRes);
        dest.writeSerializable(badgeGravity);
        dest.writeSerializable(horizontalOffsetWithoutText);
        dest.writeSerializable(verticalOffsetWithoutText);
        dest.writeSerializable(horizontalOffsetWithText);
        dest.writeSerializable(verticalOffsetWithText);
        dest.writeSerializable(additionalHorizontalOffset);
        dest.writeSerializable(additionalVerticalOffset);
        dest.writeSerializable(largeFontVerticalOffset);
        dest.writeSerializable(horizontalPadding);
        dest.writeSerializable(verticalPadding);
        dest.writeSerializable(visible);
        // Locale is Serializable, so the number locale travels the same way as the boxed values.
        dest.writeSerializable(numberLocale);
        dest.writeSerializable(autoAdjustToBounds);
        dest.writeSerializable(fixedEdge);
    }
}

/*
 * Mutable set of text styling attributes in which -1, null, Float.MAX_VALUE or a false has-flag
 * marks a value as unset. inheritFrom fills each unset attribute from another style and leaves
 * values already set here untouched. When it is called repeatedly with different styles, the first
 * style that supplies a value wins.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String fontFamily;
    public float fontSize;
    public Layout.Alignment textAlign;
    public boolean hasFontColor;
    public int fontColor;
    public boolean hasBackgroundColor;
    public int backgroundColor;
    public int bold = -1;
    public int italic = -1;
    public int rubyPosition = -1;
    public float width = Float.MAX_VALUE;
    public int underline = -1;
    public int lineThrough = -1;
    public Layout.Alignment multilineAlignment;
    public String language;
    public int fontSizeUnit = -1;
    public int textCombine = -1;
    public RubyText rubyText;
    public int verticalType = -1;
    public final void inheritFrom(TextStyle other) {
        // A null source leaves this style unchanged.
        if (other == null) {
            return;
        }
        // Colors use a separate has-flag because any int, including 0, is a valid color. The value
        // is copied only when the source actually has one.
        if (!this.hasFontColor && other.hasFontColor) {
            this.fontColor = other.fontColor;
            this.hasFontColor = true;
        }
        // If the source's value is also -1, copying keeps it unset; the same holds for the other
        // -1 fields below.
        if (this.underline == -1) {
            this.underline = other.underline;
        }
        if (this.lineThrough == -1) {
            this.lineThrough = other.lineThrough;
        }
        if (this.fontFamily == null) {
            String str = other.fontFamily;
            if (str != null) {
                this.fontFamily = str;
            }
        }
        if (this.bold == -1) {
            this.bold = other.bold;
        }
        if (this.italic == -1) {
            this.italic = other.italic;
        }
        if (this.rubyPosition == -1) {
            this.rubyPosition = other.rubyPosition;
        }
        if (this.textAlign == null) {
            Layout.Alignment alignment = other.textAlign;
            if (alignment != null) {
                this.textAlign = alignment;
            }
        }
        if (this.multilineAlignment == null) {
            Layout.Alignment alignment2 = other.multilineAlignment;
            if (alignment2 != null) {
                this.multilineAlignment = alignment2;
            }
        }
        if (this.verticalType == -1) {
            this.verticalType = other.verticalType;
        }
        // The unit acts as the marker for both fields, so the source's size replaces this size
        // whenever this unit is unset.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = other.fontSizeUnit;
            this.fontSize = other.fontSize;
        }
        if (this.rubyText == null) {
            this.rubyText = other.rubyText;
        }
        // Float.MAX_VALUE is the marker for an unset width.
        if (this.width == Float.MAX_VALUE) {
            this.width = other.width;
        }
        if (!this.hasBackgroundColor && other.hasBackgroundColor) {
            this.backgroundColor = other.backgroundColor;
            this.hasBackgroundColor = true;
        }
        if (this.textCombine == -1) {
            int i = other.textCombine;
            if (i != -1) {
                this.textCombine = i;
            }
        }
    }
}

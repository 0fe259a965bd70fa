/*
 * Position-based reading over a string: callers peek or consume code points, test prefixes and the
 * current char, and slice text between a saved start and the current position. The kind field,
 * fixed per constructor, changes only toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

// Cursor over a string that advances by code points
public final class CharCursor {
    public final int kind;
    public final String text;
    public int position;

    /**
     * Rejects null or empty text through Preconditions2.throwIllegalArgument, and starts at
     * position 1, so reads begin after the first char.
     */
    public CharCursor(String text) {
        this.kind = 2;
        this.text = text;
        if (TextUtils.isEmpty(text)) {
            Preconditions2.throwIllegalArgument();
            throw null;
        }
        this.position = 1;
    }

    /**
     * Returns text from start up to the current position; a start greater than position throws
     * StringIndexOutOfBoundsException.
     */
    public final String sliceFromTo(int start) {
        return this.text.substring(start, this.position);
    }

    public final boolean isCharAtPosition(char c) {
        return this.text.charAt(this.position) == c;
    }

    public final boolean startsWith2(String prefix) {
        return remainingText().startsWith(prefix);
    }

    public final boolean hasMore() {
        return this.position < this.text.length();
    }

    public final int peekCodePoint() {
        return this.text.codePointAt(this.position);
    }

    /**
     * Advances by 2 for a supplementary code point stored as a surrogate pair, by 1 otherwise;
     * reading at or past the end throws.
     */
    public final int nextCodePoint() {
        int codePointAt = this.text.codePointAt(this.position);
        this.position = Character.charCount(codePointAt) + this.position;
        return codePointAt;
    }

    public final String remainingText() {
        return this.text.substring(this.position);
    }

    public final void skip(int count) {
        this.position += count;
    }

    /**
     * Only kind 1, which can come only from the (text, kind) constructor, prints the remaining
     * text; other kinds use Object.toString.
     */
    public final String toString() {
        switch (this.kind) {
            case 1:
                return remainingText();
            default:
                return super.toString();
        }
    }

    public CharCursor(int position, String text) {
        this.kind = 0;
        this.position = position;
        this.text = text;
    }

    public CharCursor(byte[] bytes) {
        this.kind = 3;
        Objects.requireNonNull(bytes);
        this.text = null;
        this.position = 1;
    }

    public CharCursor(String text, int kind) {
        this.kind = kind;
        this.position = 0;
        this.text = text;
    }
}

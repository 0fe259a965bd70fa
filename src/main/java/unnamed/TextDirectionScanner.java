package unnamed;

/**
 * Walks a string by code point for TextDirectionInfo: the text, its length, the position reached
 * and the last char read, with the directionality of the chars below 1792 looked up once.
 */
public final class TextDirectionScanner {
    public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];

    static {
        for (int i = 0; i < 1792; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final String text;
    public final int length;
    public int position;
    public char currentChar;

    public TextDirectionScanner(String text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over the code point before position and gives its directionality. */
    public byte previousDirectionality() {
        currentChar = text.charAt(position - 1);
        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        char c = currentChar;
        return c < 1792 ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
    }
}

package unnamed;

/**
 * Cleans tag values read from a file before they are shown in the tag editor.
 */
public final class TagSanitizer {

    private TagSanitizer() {
    }

    /** The text without NUL characters and surrounding blanks; null gives "". */
    public static String sanitizeText(String value) {
        return value == null ? "" : value.replace("\u0000", "").trim();
    }

    /**
     * The leading digits of a number field, e.g. "3" for a track "3/12" and "1999" for a year
     * "1999-05-01"; "" when it starts with no digit.
     */
    public static String sanitizeNumber(String value) {
        String text = sanitizeText(value);
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return text.substring(0, end);
    }
}

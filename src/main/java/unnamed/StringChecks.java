package unnamed;

/**
 * Null-safe text tests in the forms the callers use; blank means empty or only whitespace.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringUtils.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringUtils.startsWith(text, prefix, ignoreCase);
    }

    /** Equal ignoring case; two nulls are equal. */
    public static boolean equalsIgnoreCase(String text, String other) {
        return text == null ? other == null : text.equalsIgnoreCase(other);
    }

    /** Equal, null-safe. */
    public static boolean sameText(String text, String other) {
        return text == null ? other == null : text.equals(other);
    }

    public static boolean textEquals(String text, String other) {
        return sameText(text, other);
    }

    /** The decimal number the text holds, or null. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

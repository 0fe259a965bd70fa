package unnamed;

/**
 * Small text helpers of the main screen.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}

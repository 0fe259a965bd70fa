package unnamed;

import java.util.Locale;

/**
 * Case changes that do not depend on the device locale.
 */
public final class TextCase {
    private TextCase() {
    }

    public static String toUpperInvariant(String text) {
        return text.toUpperCase(Locale.ROOT);
    }

    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}

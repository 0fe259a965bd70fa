package unnamed;

import kotlin.text.StringsKt;

/**
 * Trims a block of text as Kotlin's trimIndent does: blank first and last lines dropped and the
 * common indent removed.
 */
public final class TextTrimmer {
    private TextTrimmer() {
    }

    public static String trim(String text) {
        return StringsKt.trimIndent(text);
    }
}

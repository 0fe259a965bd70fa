/*
 * Turns a title into a loose comparison key. It strips a leading "the ", "an " or "a ", a trailing
 * ", the", ", an" or ", a", and brackets and punctuation, then trims, lowercases and collapses
 * whitespace; for example "the wall (live)!" becomes "wall live", and null gives "".
 */
package unnamed;

import kotlin.text.Regex;

import java.util.Locale;

public abstract class TitleNormalizer {

    public static final Regex ARTICLE_PATTERN =
        new Regex("^\\s*(?:the |an |a )|(?:, the|, an|, a)\\s*$|[\\[\\]()!?.,']");

    public static final Regex WHITESPACE_PATTERN = new Regex("\\s+");

    public static final String normalize(String title) {
        return WHITESPACE_PATTERN.replace(
            AppUtils2.toLowerCaseLocale(
                Locale.ROOT,
                StringUtils.trim(
                    ARTICLE_PATTERN.replace(title == null ? "" : title, "")
                ).toString(),
                Locale.ROOT
            ),
            " "
        );
    }
}

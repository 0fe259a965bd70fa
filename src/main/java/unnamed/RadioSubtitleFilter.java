/*
 * Function object that says whether a radio subtitle part should be hidden. It lower-cases the
 * text in Locale.US, strips every character outside a-z and 0-9, and returns true only when the
 * result is one of three fixed words.
 */
package unnamed;

import kotlin.text.Regex;

import kotlin.jvm.internal.FunctionReferenceImpl;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class RadioSubtitleFilter extends FunctionReferenceImpl implements OneArgFunction {
    /**
     * The single shared instance is registered as a reference to
     * DisplayUtils.shouldHideRadioSubtitlePart taking one String.
     */
    public static final RadioSubtitleFilter INSTANCE = new RadioSubtitleFilter(1, DisplayUtils.class, "shouldHideRadioSubtitlePart", "shouldHideRadioSubtitlePart(Ljava/lang/String;)Z", 1);

    public final Object invoke(Object obj) {
        Locale locale;
        String str = (String) obj;
        boolean z = true;
        // Fails with NullPointerException on a null string before any matching is done.
        str.getClass();
        Regex regex = DisplayUtils.SEPARATOR_PATTERN;
        locale = Locale.US;
        // Example: "SHOUTcast!" lower-cases to "shoutcast!" and loses the "!", leaving
        // "shoutcast", which is in the list. "Shout Cast" also becomes "shoutcast". "shouty" stays
        // "shouty" and is not hidden.
        String replaceRegex = CommonUtils2.replaceRegex("[^a-z0-9]", AppUtils2.toLowerCaseLocale(locale, str, locale), "");
        if (!CollectionsKt.listOf(new String[]{"shou", "shout", "shoutcast"}).contains(replaceRegex)) {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public RadioSubtitleFilter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

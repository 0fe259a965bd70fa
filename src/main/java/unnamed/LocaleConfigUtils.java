/*
 * Static helpers that move locale lists between Configuration objects and LocaleListCompat,
 * converting through language tag strings with android.os.LocaleList.
 */
package unnamed;

public abstract class LocaleConfigUtils {
    public static void copyLocalesIfChanged(
        android.content.res.Configuration current,
        android.content.res.Configuration updated,
        android.content.res.Configuration target
    ) {
        android.os.LocaleList currentLocales = current.getLocales();
        android.os.LocaleList updatedLocales = updated.getLocales();
        // Target changes only when the lists differ. For example, current [en-US] and updated
        // [fr-FR, en-US] differ, so target gets [fr-FR, en-US] and also takes updated.locale.
        if (!currentLocales.equals(updatedLocales)) {
            target.setLocales(updatedLocales);
            target.locale = updated.locale;
        }
    }

    public static LocaleListCompat localeOf(android.content.res.Configuration configuration) {
        return LocaleListCompat.fromTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocale(LocaleListCompat delegate) {
        // Sets the process-wide default list; converting through tags keeps the order of the
        // locales.
        android.os.LocaleList.setDefault(android.os.LocaleList.forLanguageTags(delegate.localeList.toLanguageTags()));
    }

    public static void applyLocale(android.content.res.Configuration configuration, LocaleListCompat delegate) {
        configuration.setLocales(android.os.LocaleList.forLanguageTags(delegate.localeList.toLanguageTags()));
    }
}

/*
 * Holds a fixed list of region codes and builds a LocaleChoice from the country and language that
 * resolveLocale returns.
 */
package unnamed;

import java.util.List;

public abstract class LocaleUtil {
    public static final List REGION_CODES = RadioUtils.asListOrEmpty(new String[]{"IN", "US", "GB", "CA", "AU", "BR", "DE", "FR", "IT", "ES", "MX", "AE", "PK", "BD", "LK", "NP", "SG", "MY"});

    public static LocaleChoice createLocale(String str, String language, String fallbackLang) {
        // A null str or language throws NullPointerException here, before resolution starts.
        str.getClass();
        language.getClass();
        // The flag is true only when fallbackLang is non-null and normalizes to the same value as
        // language.
        CountryCode code = StationLocaleUtils.resolveLocale(str, language, fallbackLang != null && BitmapUtils.normalizeLanguage(fallbackLang).equals(BitmapUtils.normalizeLanguage(language)));
        return new LocaleChoice(code.country, code.language);
    }
}

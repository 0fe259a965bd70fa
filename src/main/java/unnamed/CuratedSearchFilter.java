/*
 * Packs several small callbacks into one OneArgFunction, with mode choosing which one invoke runs
 * and the two stored strings serving as its arguments. Mode 0 copies a radio browse state with a
 * chosen country and language. Modes 1, 3 and 5 are predicates over curated entries, and modes 2,
 * 4 and 6 turn an entry into a station under a derived key. Any other mode writes override codes
 * into a preferences editor.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.Locale;

public final class CuratedSearchFilter implements OneArgFunction {
    public final int mode;
    public final String countryCode;
    public final String languageCode;

    public CuratedSearchFilter(String countryCode, String languageCode, int mode) {
        this.mode = mode;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    @Override
    public final Object invoke(Object object) {
        // The strings are read into locals once, and their meaning depends on the mode: in modes 3
        // and 4 countryCode is matched as a language and languageCode as a search term or genre.
        int i = this.mode;
        String languageCode = this.languageCode;
        String countryCode = this.countryCode;

        switch (i) {
            case 0:

                Browse3RadioTransientUiState state = (Browse3RadioTransientUiState) object;
                // A null language is stored as an empty string, while the country is passed
                // through unchanged, null included.
                String lang = languageCode == null ? "" : languageCode;
                Browse3RadioTransientUiState copy = Browse3RadioTransientUiState.copy(state, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, this.countryCode, lang, true, false, "", null, 0L,
                        0L, null, null, false, 0, 134217727, 255);
                return copy;
            case 1:
                CuratedStationEntry entry = (CuratedStationEntry) object;
                // equals is called on the entry's own country code, so a null countryCode here
                // gives false rather than a match.
                return Boolean.valueOf(entry.countryCode.equals(countryCode) && entry.matchesLanguage(languageCode));
            case 2:
                CuratedStationEntry entry2 = (CuratedStationEntry) object;
                Locale locale = Locale.US;
                // Keys take the form curated_country_<country>_language_<normalized language>, and
                // the country part goes through AppUtils2.toLowerCaseLocale with Locale.US rather
                // than the device locale.
                String lowerCase = AppUtils2.toLowerCaseLocale(locale, countryCode, locale);
                return entry2.toStation("curated_country_" + lowerCase + "_language_" + SearchKeyUtils.normalize(languageCode));
            case 3:
                CuratedStationEntry entry3 = (CuratedStationEntry) object;
                return Boolean.valueOf(entry3.matchesLanguage(countryCode) && entry3.matchesSearchTerm(languageCode));
            case 4:
                CuratedStationEntry entry4 = (CuratedStationEntry) object;
                return entry4.toStation("curated_language_" + SearchKeyUtils.normalize(countryCode) + "_genre_" + SearchKeyUtils.normalize(languageCode));
            case 5:
                CuratedStationEntry entry5 = (CuratedStationEntry) object;
                return Boolean.valueOf(entry5.countryCode.equals(countryCode) && entry5.matchesSearchTerm(languageCode));
            case 6:
                CuratedStationEntry entry6 = (CuratedStationEntry) object;
                Locale locale2 = Locale.US;
                String lowerCase2 = AppUtils2.toLowerCaseLocale(locale2, countryCode, locale2);
                return entry6.toStation("curated_country_" + lowerCase2 + "_genre_" + SearchKeyUtils.normalize(languageCode));
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) object;
                // A null country removes the override key instead of storing null, and the
                // language is written in either case.
                if (countryCode == null) {
                    editor.remove("override_country_code");
                } else {
                    editor.putString("override_country_code", countryCode);
                }
                editor.putString("override_language_code", languageCode);
                return Unit.INSTANCE;
        }
    }
}

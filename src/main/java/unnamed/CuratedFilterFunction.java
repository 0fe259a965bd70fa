/*
 * One function object whose mode picks among three jobs over the same country, language and genre.
 * Mode 0 tests whether a curated entry matches them, mode 1 turns an entry into a station under a
 * key built from them, and any other mode scores a radio station for them.
 */
package unnamed;

import java.util.Locale;

public final class CuratedFilterFunction
        implements OneArgFunction {
    public final int mode;
    public final String country;
    public final String language;
    public final String genre;

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0: {
                CuratedStationEntry entry = (CuratedStationEntry) input;
                // && stops at the first failed test, so the language and search checks run only
                // for entries from the requested country.
                return entry.countryCode.equals(country) && entry.matchesLanguage(language) && entry.matchesSearchTerm(genre);
            }
            case 1: {
                CuratedStationEntry entry = (CuratedStationEntry) input;
                Locale locale = Locale.US;
                String countryKey = AppUtils2.toLowerCaseLocale(locale, country, locale);
                String languageKey = TextNormalizer.normalize(language);
                String genreKey = TextNormalizer.normalize(genre);
                return entry.toStation(StringConcat.builderOf("curated_country_", countryKey, "_language_", languageKey, "_genre_").append(genreKey).toString());
            }
            default:
                return Double.valueOf(RadioMusicRanker.recommendedScore(country, language, genre, (RadioStation) input));
        }
    }

    public CuratedFilterFunction(int mode, String country, String language, String genre) {
        this.mode = mode;
        this.country = country;
        this.language = language;
        this.genre = genre;
    }
}

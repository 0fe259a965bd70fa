/*
 * Deferred fetch whose kind selects one of three loads, each treating first as a repository,
 * second as a parameter and count as the requested size. Kind 0 searches the archive for audio in
 * a language, kind 1 loads a famous-podcasters catalog for a country and language, and any other
 * kind fetches radio stations from the directory.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class DeferredFetchTask implements ZeroArgAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int count;

    public DeferredFetchTask(Object first, Object second, int count, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int count = this.count;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                AudiobookRepository audiobookRepository = (AudiobookRepository) first;
                ArchiveLanguageProfile lang = audiobookRepository.languageConfig((String) second);
                String langCode = lang.code;
                String languageFilter = audiobookRepository.buildLanguageFilter(langCode);
                String langQuery = AudiobookRepository.buildLanguageQuery(lang);
                String adultExclusion = AudiobookRepository.buildAdultExclusion();
                // The query is mediatype:audio AND the language filter AND the language query,
                // followed by the adult exclusion, and the fallback fills the results up to count.
                String audioQuery = StringConcat.builderOf("mediatype:audio AND ", languageFilter, " AND ", langQuery, " ").append(adultExclusion).toString();
                return audiobookRepository.fillWithFallback(count, "audiobook_archive_popular_downloads", null, audiobookRepository.searchArchive(count, audioQuery, "popular_downloads=".concat(langCode)));
            case 1:
                PodcastStationResolver PodcastStationResolver2 = (PodcastStationResolver) first;
                PodcastLocale catalogLocale = (PodcastLocale) second;
                // Country comes from the locale, else the resolver default; language comes from
                // the locale, else is derived from that same country.
                String country2 = catalogLocale != null ? catalogLocale.country : null;
                if (country2 == null) country2 = PodcastStationResolver2.defaultCountry();
                String country = catalogLocale != null ? catalogLocale.language : null;
                if (country == null) {
                    String language2 = catalogLocale != null ? catalogLocale.country : null;
                    if (language2 == null) {
                        language2 = PodcastStationResolver2.defaultCountry();
                    }
                    country = PodcastStationResolver2.languageForCountry(language2);
                }
                String language3 = StringUtils.trim(country2).toString();
                Locale locale = Locale.US;
                // Country is trimmed and uppercased and language trimmed and lowercased, both with
                // Locale.US, so the result does not depend on the device locale.
                String upperCase = AppUtils2.toUpperCaseLocale(locale, language3, locale);
                String lowerCase = StringUtils.trim(country).toString().toLowerCase(locale);
                // Clamps count to 100..5000, so 40 becomes 100 and 9000 becomes 5000.
                if (count < 100) count = 100;
                if (count > 5000) count = 5000;
                List candidates = PodcastStationResolver2.loadPackagedCatalog(count, "famous_podcasters", upperCase, lowerCase);
                int size;
                String label;
                // The packaged catalog is tried first, and the general catalog loads only when it
                // returns nothing; the log label records which source was used.
                if (!((Collection) candidates).isEmpty()) {
                    size = candidates.size();
                    label = "famous_podcasters_packaged_catalog country=";
                } else {
                    candidates = PodcastStationResolver2.loadCatalog(count, "famous_podcasters");
                    size = candidates.size();
                    label = "famous_podcasters_catalog_fallback country=";
                }
                Logger2.logCount(size, "PodcastRepository", StringConcat.builderOf(label, upperCase, " language=", lowerCase, " final="));
                return candidates;
            default:
                RadioDirectoryRepository directoryRepository = (RadioDirectoryRepository) first;
                String lang2 = (String) second;
                // Caps count at 24, so a request for 30 fetches 24, and the capped value also goes
                // into the cache query.
                if (count > 24) count = 24;
                StationCacheQuery cacheQuery = new StationCacheQuery(lang2, count, 5);
                return directoryRepository.fetchFromSources(count, lang2, StationSourceMode.BOTH, cacheQuery);
        }
    }
}

/*
 * Prefetches radio station lists through RadioRepository.getStations in two passes. The essential
 * pass covers a featured key plus country and language keys; after a pause, the deferred pass
 * covers music, news, talk, live, "top500", extra-language and genre keys. Both passes build
 * ordered key sets from the device country and a resolved language. The static lastFetchMs stamp
 * throttles runs, so a second call within fifteen minutes returns at once. All work, including the
 * pause, blocks the calling thread.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public abstract class RadioCacheWarmer {
    /**
     * Shared single-thread executor, so tasks submitted to it run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * 15 * 60 * 1000 = 900,000 ms, the minimum gap between warm runs.
     */
    private static final long STALE_MS = 15L * 60L * 1000L;
    private static final long STARTUP_GAP_MS = 1500L;
    private static final int TOP_LIMIT = 120;
    private static final int FRAGMENT_MAX = 4;
    private static final String LOG_TAG = "RadioLaunchWarmCache";
    public static volatile boolean warming;
    /**
     * Wall-clock time of the last completed or interrupted run; volatile so a write on one thread
     * is seen by the next caller.
     */
    public static volatile long lastFetchMs;

    public static void warmRadioCache(Context context) throws IOException, JSONException {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Skips the run when the stamp is under STALE_MS old; starting from 0, the first call
        // proceeds.
        if (System.currentTimeMillis() - lastFetchMs < STALE_MS) {
            return;
        }
        RadioRepository radioRepository = new RadioRepository(context);
        FeaturedStationLoader featuredStationLoader = new FeaturedStationLoader(context);
        String countryCode = MediaUtils3.getCountryCode(context);
        countryCode.getClass();
        // The detected country passes through LocaleUtils, and all later keys and language lookups
        // use this result.
        String countryOrDefault = LocaleUtils.getCountryOrDefault(context, countryCode);
        String language = Locale.getDefault().getLanguage();
        language.getClass();
        String language2 = LocaleUtils.getLanguage(context, language);
        Collection countryLanguages = (Collection) featuredStationLoader.loadLanguagesForCountry(countryOrDefault);
        // Picks the key language from the device language and the languages loaded for the
        // country.
        String resolveLanguage = LocaleUtils.resolveLanguage(context, countryOrDefault, language2, countryLanguages);
        // A LinkedHashSet keeps insertion order and drops duplicates, so each essential key is
        // fetched once even if two builders produce the same string.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add("special_featured");
        linkedHashSet.add(FontLoader.countryPrefix(countryOrDefault));
        linkedHashSet.add(FontLoader.languageKey(resolveLanguage, countryOrDefault));
        linkedHashSet.add(FontLoader.languageKey(resolveLanguage, null));
        linkedHashSet.add(FontLoader.languageBlendPrefix(resolveLanguage, countryOrDefault));
        for (String str : linkedHashSet) {
            // An IOException or JSONException escapes here and leaves lastFetchMs unchanged, so
            // the next call tries again.
            radioRepository.getStations(str, false, 48);
        }
        AppLog.d(LOG_TAG, LogMessageBuilder.buildFiveStrings("RADIO_WARM_CACHE_ESSENTIAL_DONE country=", countryOrDefault, " language=", resolveLanguage, " keys=").append(linkedHashSet.size()).toString());
        try {
            // Pauses 1.5 s between the passes, on the calling thread.
            Thread.sleep(STARTUP_GAP_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, stamps lastFetchMs so the throttle still applies, and
            // skips the deferred pass.
            Thread.currentThread().interrupt();
            AppLog.w("RadioLaunchWarmCache", "RADIO_WARM_CACHE_INTERRUPTED_BEFORE_DEFERRED");
            lastFetchMs = System.currentTimeMillis();
            return;
        }
        // Passes FRAGMENT_MAX (4) and the context to AppHelpers.loadCachedData before the deferred
        // keys are built.
        AppHelpers.loadCachedData(FRAGMENT_MAX, context);
        LinkedHashSet<String> linkedHashSet2 = new LinkedHashSet<>();
        Set set = RadioRepository.genreTags;
        // Deferred keys start with country keys for music, news and talk, plus a live key prefixed
        // with "cur:".
        linkedHashSet2.add(FontLoader.buildCountryKey(countryOrDefault, "music"));
        linkedHashSet2.add(FontLoader.buildCountryKey(countryOrDefault, "news"));
        linkedHashSet2.add(FontLoader.buildCountryKey(countryOrDefault, "talk"));
        linkedHashSet2.add("cur:".concat(FontLoader.buildCountryKey(countryOrDefault, "live")));
        // Language-in-country and language-blend keys for the same three categories, followed by
        // two more "cur:" live keys.
        linkedHashSet2.add(FontLoader.languageCountryKey(resolveLanguage, "music", countryOrDefault));
        linkedHashSet2.add(FontLoader.languageCountryKey(resolveLanguage, "news", countryOrDefault));
        linkedHashSet2.add(FontLoader.languageCountryKey(resolveLanguage, "talk", countryOrDefault));
        linkedHashSet2.add(FontLoader.languageBlendKey(resolveLanguage, "music", countryOrDefault));
        linkedHashSet2.add(FontLoader.languageBlendKey(resolveLanguage, "news", countryOrDefault));
        linkedHashSet2.add(FontLoader.languageBlendKey(resolveLanguage, "talk", countryOrDefault));
        linkedHashSet2.add("cur:".concat(FontLoader.languageCountryKey(resolveLanguage, "live", null)));
        linkedHashSet2.add("cur:".concat(FontLoader.languageBlendKey(resolveLanguage, "live", countryOrDefault)));
        linkedHashSet2.add("top500");
        Map languageMap = LanguageResolver.countryLanguages;
        String trimmedCountry = StringsKt.trim((CharSequence) countryOrDefault).toString();
        Locale locale = Locale.US;
        String countryKey = AppUtils2.toUpperCaseLocale(locale, trimmedCountry, locale);
        Map languageMap2 = LanguageResolver.countryLanguages;
        // A country missing from LanguageResolver.countryLanguages falls back to an empty list.
        List knownLanguages = (List) LanguageResolver.countryLanguages.get(countryKey);
        // Up to three further languages spoken in the country
        for (LanguageOption languageOption : (List<LanguageOption>) kotlin.collections.CollectionsKt.take(LanguageResolver.buildLanguageOptions((Collection) (knownLanguages == null ? emptyList : knownLanguages), countryLanguages, emptyList, null), 3)) {
            Set set2 = RadioRepository.genreTags;
            // Each extra language adds its country key and its blend prefix; repeats of earlier
            // keys are dropped by the set.
            linkedHashSet2.add(FontLoader.languageKey(languageOption.code, countryOrDefault));
            linkedHashSet2.add(FontLoader.languageBlendPrefix(languageOption.code, countryOrDefault));
        }
        // Genre categories under the root key, searched below for six named genres.
        List categories = radioRepository.getCategories(RadioRepository.genresRootKey);
        Iterator it = RadioUtils.asListOrEmpty(new String[]{"International", "Pop", "Rock", "Electronic", "Talk", "Rap"}).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Iterator iterator = ((Iterable) categories).iterator();
            GenreNode genreNode = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                GenreNode next = (GenreNode) iterator.next();

                // The first category whose name matches case-insensitively is taken, and later
                // matches are ignored.
                if (IntParser.equalsIgnoreCase(next.name, name)) {
                    genreNode = next;
                    break;
                }

            }
            if (genreNode != null) {
                String str2 = genreNode.id;
                if (str2 != null) {
                    // A genre with no id, or an id that does not parse as an int, adds no key;
                    // e.g. id "12" adds "sc:" plus genreKey(-1, 12).
                    Integer parseOrNull = IntParser.parseOrNull(str2);
                    if (parseOrNull != null) {

                        int intValue = parseOrNull;
                        Set set3 = RadioRepository.genreTags;
                        linkedHashSet2.add("sc:".concat(FontLoader.genreKey(-1, intValue)));
                    }
                }
            }
        }

        for (String str3 : linkedHashSet2) {
            // Keys already fetched in the essential pass are not fetched again.
            if (!linkedHashSet.contains(str3)) {
                Set set4 = RadioRepository.genreTags;
                // "top500" passes TOP_LIMIT (120), and every other key passes 48.
                radioRepository.getStations(str3, false, PlaybackUtils.objectsEqual(str3, "top500") ? TOP_LIMIT : 48);
            }
        }

        // Only a run that reaches this point, or one interrupted during the pause, updates the
        // stamp.
        lastFetchMs = System.currentTimeMillis();
        String describeNetworkTransport = FontLoader.describeNetworkTransport(context);
        StringBuilder buildFiveStrings = LogMessageBuilder.buildFiveStrings("RADIO_WARM_CACHE_DONE country=", countryOrDefault, " language=", resolveLanguage, " essentialKeys=");
        // Logs both key counts together with the network transport description.
        buildFiveStrings.append(linkedHashSet.size()).append(" deferredKeys=").append(linkedHashSet2.size()).append(" ");
        AppUtils2.appendAndLogDebug(buildFiveStrings, describeNetworkTransport, LOG_TAG);
    }

}

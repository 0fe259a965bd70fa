/*
 * Answers typed searches in up to three stages. First it checks a bounded cache of earlier
 * queries, then local favorites and continue-listening items, and only then an online podcast
 * catalog search. Every answered query is stored through cacheResults, which keeps at most 32
 * queries and evicts in insertion order. A new query can be answered by refiltering a cached list,
 * and one extending a cached empty query returns empty without a lookup. scheduleRefresh limits
 * background refreshes with a 30-second window and an in-flight flag.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.text.StringsKt;
import kotlin.sequences.FilteringSequence;

public final class StationSearchRepository {
    public final Context context;
    public final ExecutorService executor;
    /** Looks a podcast show up (AutoServiceAction). */
    public final OneArgFunction stationSource;
    /** Tells Android Auto that a browse node changed. */
    public final OneArgFunction stationCatalog;
    /**
     * Claimed through compareAndSet in scheduleRefresh, so only one caller starts a refresh.
     */
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    public final AtomicLong lastRefreshMillis = new AtomicLong(0L);
    public final Set<String> seenKeys = Collections.synchronizedSet(new LinkedHashSet<String>());
    /**
     * Insertion-ordered, which cacheResults relies on to find the oldest key; compound operations
     * also lock this map directly.
     */
    public final Map<String, List<Station>> queryCache =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Station>>());

    public StationSearchRepository(
            AndroidAutoMediaService service,
            ExecutorService executor,
            OneArgFunction stationSource,
            OneArgFunction stationCatalog) {
        this.context = service.getApplicationContext();
        this.executor = executor;
        this.stationSource = stationSource;
        this.stationCatalog = stationCatalog;
    }

    public final List searchStations(String rawQuery) {
        String cleanedQuery = rawQuery;
        // The whole words play, podcast, episode and episodes are replaced by a space in any case,
        // and whitespace runs collapse to one space; the result is trimmed.
        cleanedQuery = cleanedQuery.replaceAll("(?i)\\b(play|podcast|episode|episodes)\\b", " ");
        // Example: "Play  Jazz podcast" becomes "  Jazz  " after word removal, then " Jazz " and
        // finally "Jazz", which is lower-cased to "jazz".
        cleanedQuery = cleanedQuery.replaceAll("\\s+", " ").trim();
        String normalizedQuery = AppUtils2.toLowerCaseLocale(Locale.US, cleanedQuery, Locale.US);

        // A synchronizedMap must be locked by hand while iterating, and the lock also makes
        // lookup, refilter and store one step.
        synchronized (queryCache) {
            List<Station> cached = queryCache.get(normalizedQuery);
            if (cached != null) {
                return cached;
            }

            // Maps each cached query to its result count for findLongestMatch; when a key comes
            // back, that cached list is refiltered with matchesQuery instead of searching again.
            Map<String, Integer> bestLengths = new LinkedHashMap<>(Maps.mapCapacity(queryCache.size()));
            for (Map.Entry<String, List<Station>> entry : queryCache.entrySet()) {
                bestLengths.put(entry.getKey(), entry.getValue().size());
            }

            String matchedKey = MusicUtils.findLongestMatch((LinkedHashMap) bestLengths, normalizedQuery);
            if (matchedKey != null) {
                List previousMatches = queryCache.get(matchedKey);
                // Falls back to an empty list when no list is stored under the returned key.
                if (previousMatches == null) {
                    previousMatches = CollectionsKt.emptyList();
                }

                List<Station> filteredMatches = new ArrayList<>();
                for (Object item : previousMatches) {
                    Station station = (Station) item;
                    if (matchesQuery(station, normalizedQuery)) {
                        filteredMatches.add(station);
                    }
                }

                // cacheResults locks queryCache again, which works because Java monitors are
                // reentrant.
                cacheResults(normalizedQuery, filteredMatches);
                return filteredMatches;
            }

            Map<String, List<Station>> emptyPrefixes = new LinkedHashMap<>();
            for (Map.Entry<String, List<Station>> entry : queryCache.entrySet()) {
                if (entry.getValue().isEmpty()) {
                    emptyPrefixes.put(entry.getKey(), entry.getValue());
                }
            }

            // A query that extends a cached query without results cannot match anything either.
            Collection<String> emptyKeys = emptyPrefixes.keySet();
            boolean hasPrefixConflict = false;
            for (String key : emptyKeys) {
                // Cached empty queries shorter than 3 characters never block a search.
                if (key.length() < 3) {
                    continue;
                }
                // Example: a cached empty "rock" blocks "rock" and "rock metal" but not "rocky",
                // because the prefix must be followed by a space.
                if (normalizedQuery.equals(key) ||
                        StringsKt.startsWith(normalizedQuery, key + " ", false)) {
                    hasPrefixConflict = true;
                    break;
                }
            }

            if (hasPrefixConflict) {
                return CollectionsKt.emptyList();
            }
        }

        // Everything from here runs outside the cache lock, so concurrent calls with the same
        // query may each search and each store a result.
        PodcastLibraryRepository localLibrary = new PodcastLibraryRepository(Objects.requireNonNull(context));

        List<Station> continueListening = localLibrary.getContinueListening(50);
        List<Station> favoriteEpisodes = localLibrary.getFavoriteEpisodes();

        // Favorites come first, so when a station appears in both lists, the favorite copy
        // survives deduplication.
        List<Station> allRecentStations = CollectionUtils.plus(favoriteEpisodes, continueListening);

        HashSet<String> dedupedKeys = new HashSet<>();
        List<Station> dedupedStations = new ArrayList<>();

        for (Station station : allRecentStations) {
            String key = stationKey(station);
            // HashSet.add returns false for a repeated key, which keeps only the first station per
            // stationKey.
            if (dedupedKeys.add(key)) {
                dedupedStations.add(station);
            }
        }

        List<Station> localMatches = dedupedStations;
        // A blank query keeps every deduplicated local station unfiltered.
        if (!StringUtils.isBlank(normalizedQuery)) {
            List<Station> filtered = new ArrayList<>();
            for (Station station : dedupedStations) {
                if (matchesQuery(station, normalizedQuery)) {
                    filtered.add(station);
                }
            }
            localMatches = filtered;
        }

        // Local matches short-circuit the online search and are capped at 50.
        if (!localMatches.isEmpty()) {
            List<Station> localResults = CollectionUtils.take(localMatches, 50);
            cacheResults(normalizedQuery, localResults);
            return localResults;
        }

        PodcastStationResolver podcastRepository = new PodcastStationResolver(Objects.requireNonNull(context));
        // If cleaning left nothing, as with a query of just "play", the raw query is sent online
        // instead.
        String podcastQuery = StringUtils.isBlank(normalizedQuery) ? rawQuery : normalizedQuery;

        String countryCode = MediaUtils3.getCountryCode(context);
        String languageCode = Locale.getDefault().getLanguage();

        List onlineResults = CollectionsKt.emptyList();
        String safeQuery = StringUtils.trim(podcastQuery).toString();

        // When the query is blank or isAdult returns true, no request is made; onlineResults stays
        // empty and the empty list is still cached below.
        if (!StringUtils.isBlank(safeQuery) && !ExplicitContentFilter.isAdult(safeQuery)) {
            final String query = safeQuery;
            int limit = MusicUtils.coerceInInt(8, 1, 5000);

            if (StringUtils.isBlank(countryCode)) {
                countryCode = "US";
            }

            String safeLanguage = StringUtils.trim(languageCode).toString();
            safeLanguage = AppUtils2.toLowerCaseLocale(Locale.US, safeLanguage, Locale.US);

            if (StringUtils.isBlank(safeLanguage)) {
                safeLanguage = "en";
            }

            long startedAt = System.currentTimeMillis();
            // The upper-cased country is used only in the log line; buildRequest receives
            // countryCode as it is.
            String country = countryCode.toUpperCase(Locale.US);

            AppLog.d(
                    "PodcastRepository",
                    "typed_podcast_search_repo_start mode=local query=" + query +
                            " country=" + country +
                            " language=" + safeLanguage +
                            " limit=" + limit
            );

            String searchQuery = PodcastResolverCompanion.buildQuery(query);

            onlineResults = PodcastStationResolver.search(
                    searchQuery,
                    limit,
                    podcastRepository.buildRequest(countryCode, limit, safeLanguage, true)
            );

            int finalCount = onlineResults.size();
            long elapsedMs = System.currentTimeMillis() - startedAt;

            LogHelper.logWithMillis(
                    StringConcat.build(finalCount, "typed_podcast_search_repo_done mode=local_catalog query=",
                            query, " final=", " elapsedMs=").toString(),
                    elapsedMs,
                    "PodcastRepository"
            );
        }

        // Builds a lazy Kotlin sequence: a filter step, a flat-map step, a match filter on
        // normalizedQuery and a TakeFlow keyed by stationIdentity. None of it runs until toList at
        // the end.
        IteratorProvider source = new IteratorProvider(1, onlineResults);
        FilteringSequence accepted = new FilteringSequence(source, true, new PodcastSearchStep(podcastRepository, 0));
        kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.flatMapIterable(accepted, new PodcastSearchStep(podcastRepository, 1));
        FilteringSequence matching = new FilteringSequence(mapped, true, new BrowseFunction(normalizedQuery, this));

        RadioActionHandler identity = new RadioActionHandler(
                1,
                this,
                StationSearchRepository.class,
                "stationIdentity",
                "stationIdentity(Lcom/privelor/jukebox/model/Station;)Ljava/lang/String;",
                0,
                0
        );

        // At most 50 stations are pulled from the sequence.
        List finalResults = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(new TakeFlow(matching, identity, 0), 50));
        // An empty result is cached too; that empty entry is what later feeds the empty-prefix
        // shortcut.
        cacheResults(normalizedQuery, finalResults);

        return finalResults;
    }

    /**
     * Re-putting an existing key keeps its original position. Example: with 32 keys cached, adding
     * a 33rd removes the first-inserted key.
     */
    public final void cacheResults(String query, List<Station> results) {
        synchronized (queryCache) {
            queryCache.put(query, results);
            while (queryCache.size() > 32) {
                String firstKey = (String) CollectionUtils.firstOrNull(queryCache.keySet());
                if (firstKey == null) {
                    break;
                }
                queryCache.remove(firstKey);
            }
        }
    }

    /**
     * Matches when any of name, ctqueryString or the three genre fields contains the query,
     * ignoring case; null fields count as empty strings.
     */
    public static boolean matchesQuery(Station station, String query) {
        Iterable<String> fields = (Iterable<String>) CollectionsKt.listOf(new String[]{
                station.name,
                station.ctqueryString,
                station.genre,
                station.genre2,
                station.genre3
        });
        for (String field : fields) {
            String value = field != null ? field : "";
            if (StringUtils.contains(value, query, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Key priority: a non-blank station id, then a non-blank uri, then the name, then the empty
     * string. Stations with none of these all share the key "" and collapse to one during
     * deduplication.
     */
    public static String stationKey(Station station) {
        String stationUid = station.getStationIdProperty();
        if (stationUid != null) {
            String trimmedUid = StringUtils.isBlank(stationUid) ? null : stationUid;
            if (trimmedUid != null) {
                return trimmedUid;
            }
        }
        String uri = station.uriString != null && !StringUtils.isBlank(station.uriString)
                ? station.uriString
                : null;
        if (uri == null) {
            uri = station.name != null ? station.name : "";
        }
        return uri;
    }

    public final void scheduleRefresh(String query) {
        long now = System.currentTimeMillis();
        // Returns within 30000 ms of the last started refresh, whether or not that refresh
        // finished.
        if (now - lastRefreshMillis.get() < 30_000L) {
            return;
        }
        // Only the caller that flips refreshing from false to true proceeds; the timestamp is set
        // after winning, so losers leave it unchanged.
        if (!refreshing.compareAndSet(false, true)) {
            return;
        }
        lastRefreshMillis.set(now);
        executor.execute(new DispatchRunnable2(this, query, 5));
    }

    /**
     * Trims and upper-cases the country, falling back to "US" when blank, and trims and
     * lower-cases the default locale's language, falling back to "en".
     */
    public final CountryCode currentLocale() {
        String country = MediaUtils3.getCountryCode(context);
        String trimmedCountry = StringUtils.trim(country).toString();
        country = AppUtils2.toUpperCaseLocale(Locale.US, trimmedCountry, Locale.US);
        if (StringUtils.isBlank(country)) {
            country = "US";
        }

        String language = Locale.getDefault().getLanguage();
        String trimmedLanguage = StringUtils.trim(language).toString();
        Locale localeUs = Locale.US;
        String lowerLanguage = trimmedLanguage.toLowerCase(localeUs);

        if (StringUtils.isBlank(lowerLanguage)) {
            lowerLanguage = "en";
        }

        return new CountryCode(country, lowerLanguage);
    }

}

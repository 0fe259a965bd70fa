/*
 * Most search methods turn their input into a ranking query and a per-source fetch function, then
 * call fetchFromSources. That method narrows the registered sources by mode and by the FMStream
 * preference, runs the function on each source through fetchParallel, and flattens, ranks and
 * truncates the lists. searchByPair and searchByThreeTerms pass their result on to
 * mergeArtistResults, which tops up short lists with a tag search and per-artist fetches chosen by
 * artistsForGenre. fetchByUuid and searchRemote skip that pipeline and call the first
 * RadioBrowserProvider directly. All instances share the four-thread fetch pool and the per-thread
 * sequentialOnly switch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Radio directory: fetches stations from several sources, then merges and ranks them. */
public final class RadioDirectoryRepository {

    private static final String TAG = "RadioDirectoryRepo";

    public static final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Shared by every instance. At most four source fetches run at once, and further tasks wait in
     * the pool's unbounded queue.
     */
    public static final ExecutorService fetchExecutor =
            Executors.newFixedThreadPool(4, new NamedThreadFactory4(3));

    /**
     * Per-thread switch read by fetchParallel. When the calling thread holds Boolean.TRUE, work
     * runs inline one item after another. Any other value, including the unset null, allows the
     * pool.
     */
    public static final ThreadLocal sequentialOnly = new ThreadLocal();

    /**
     * Sources kept in registration order. fetchFromSources casts every entry to MediaQueryDao, so
     * each one must implement it. Lookups that need a RadioBrowserProvider use the first one in
     * this list.
     */
    public final List sources;
    /**
     * Sorts and filters fetched stations in fetchFromSources, and merges duplicates in
     * mergeArtistResults.
     */
    public final StationRanker ranker;

    /**
     * With a null context only the three network sources are registered. Otherwise a
     * RadioStationRepository is added last, built on the application context rather than the
     * passed one.
     */
    public RadioDirectoryRepository(Context context) {
        List s = new ArrayList(3);
        s.add(new RadioApiService());
        s.add(new RadioBrowserProvider()); // Radio-Browser
        s.add(new FmStreamSource());

        if (context != null) {
            s.add(new RadioStationRepository(context.getApplicationContext()));
        }

        this.sources = s;
        this.ranker = new StationRanker(2);
    }

    /**
     * Shared pipeline behind the search methods. The fetcher must return a collection of stations
     * per source, because the per-source results are flattened. A source whose fetch fails simply
     * contributes nothing.
     */
    public final List fetchFromSources(int limit,
                                  String normalizedQuery,
                                  StationSourceMode mode,
                                  Function1 fetcher) {

        List active;

        // Ordinal 0 keeps every source. Ordinals 1, 2, 3 and 4 keep only SHOUTCAST, RADIO_BROWSER,
        // FMSTREAM or CURATED sources respectively, so this depends on the declaration order of
        // StationSourceMode. Any other ordinal goes to noBranchMatched, and the method returns
        // null if that call returns.
        int ordinal = mode.ordinal();

        if (ordinal != 0) {
            Iterable candidates;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            BranchErrors.noBranchMatched();
                            return null;
                        }

                        candidates = (Iterable) sources;
                        Collection matches = new ArrayList();

                        for (Object source : candidates) {
                            if (((MediaQueryDao) source).getSourceType() == SourceType.CURATED) {
                                matches.add(source);
                            }
                        }

                        active = (List) matches;

                    } else {

                        candidates = (Iterable) sources;
                        Collection matches = new ArrayList();

                        for (Object source : candidates) {
                            if (((MediaQueryDao) source).getSourceType() == SourceType.FMSTREAM) {
                                matches.add(source);
                            }
                        }

                        active = (List) matches;
                    }

                } else {

                    candidates = (Iterable) sources;
                    Collection matches = new ArrayList();

                    for (Object source : candidates) {
                        if (((MediaQueryDao) source).getSourceType() == SourceType.RADIO_BROWSER) {
                            matches.add(source);
                        }
                    }

                    active = (List) matches;
                }

            } else {

                candidates = (Iterable) sources;
                Collection matches = new ArrayList();

                for (Object source : candidates) {
                    if (((MediaQueryDao) source).getSourceType() == SourceType.SHOUTCAST) {
                        matches.add(source);
                    }
                }

                active = (List) matches;
            }

        } else {
            // Aliases the field instead of copying it. The FMStream pass below builds a new list,
            // so the field itself is never modified.
            active = (List) sources;
        }

        // Apply FMStream toggle
        Iterable activeSources = active;
        Collection enabled = new ArrayList();

        for (Object element : activeSources) {
            MediaQueryDao source = (MediaQueryDao) element;

            // The preference defaults to true, so FMStream sources are dropped only when the
            // setting is explicitly off. This also applies in FMStream-only mode, which then has
            // no sources left and yields an empty result.
            if (source.getSourceType() == SourceType.FMSTREAM &&
                    !SettingsManager.getBoolean("pref_radio_fmstream_search_enabled", true)) {
                continue;
            }

            enabled.add(element);
        }

        active = (List) enabled;

        // afterFetch holds one entry per source that succeeded, in source order, because
        // fetchParallel collects results in submission order.
        List afterFetch = fetchParallel(active, new FunctionAdapter(fetcher, 3));
        List flattened = CollectionsKt.flatten((Iterable) afterFetch);
        // Ranking happens before truncation, so limit keeps the first stations after sorting and
        // filtering, not the first ones fetched.
        List filtered = StationRanker.sortAndFilter(this.ranker, flattened, normalizedQuery);

        // A limit of 0 gives an empty list. A negative limit makes Kotlin's take throw
        // IllegalArgumentException.
        return CollectionsKt.take((Iterable) filtered, limit);
    }

    /**
     * Argument order is primary, genre, genreQuery, limit, mode, countryCode, languageTerms. The
     * merged list is artist results, then genre results, then primary, and the ranker then merges
     * duplicates before the final cut.
     */
    public final List mergeArtistResults(List primary,
                                     String genre,
                                     String genreQuery,
                                     int limit,
                                     StationSourceMode mode,
                                     String countryCode,
                                     Set languageTerms) {
        // Top-up happens only in BOTH mode with fewer than min(24, limit) stations. Example: limit
        // 30 and 10 stations tops up. Limit 50 and 24 stations does not, because 24 caps the need
        // for more.
        if (mode != StationSourceMode.BOTH || primary.size() >= 24 || primary.size() >= limit) {
            return CollectionsKt.take((Iterable) primary, limit);
        }

        // A full fetchFromSources pass over every enabled source in BOTH mode, starting at offset
        // 0, with genreQuery as both tag and ranking query.
        List genreFallback = fetchByTag(genreQuery, limit, 0, StationSourceMode.BOTH);
        // Catalog entries for at most four seed artists. Each entry is fetched through the pool
        // and the per-entry lists are flattened.
        List artistFallback = artistsForGenre(countryCode, languageTerms, genre);

        List artistFallback2;
        if (artistFallback.isEmpty()) {
            artistFallback2 = EmptyList.INSTANCE;
        } else {
            int size = artistFallback.size();
            int size2 = size < 1 ? 1 : size;
            // Spreads limit across the entries, clamped to 6..12 per entry. Example: limit 40 over
            // 3 entries gives 13, cut to 12. Limit 20 over 5 entries gives 4, raised to 6.
            int perArtist = kotlin.ranges.RangesKt.coerceIn(limit / size2, 6, 12);

            List artistFollow = fetchParallel(artistFallback, new BucketTermFetcher(this, perArtist, 1));
            artistFallback2 = CollectionsKt.flatten((Iterable) artistFollow);
        }

        // When both fallbacks are empty, primary is returned as is, skipping the ranker's
        // duplicate merge.
        if (genreFallback.isEmpty() && artistFallback2.isEmpty()) {
            return CollectionsKt.take((Iterable) primary, limit);
        }

        // Combine primary, genre and artist results
        Collection tmp = (Collection) primary;
        List combined = CollectionsKt.plus((Iterable) genreFallback, tmp);
        combined = CollectionsKt.plus((Iterable) artistFallback2, combined);

        // The ranker gets the genre, country and language context along with the combined list,
        // and decides which of the duplicate entries survive.
        List deduped = this.ranker.mergeDuplicates(combined, genre, countryCode, languageTerms);

        return CollectionsKt.take((Iterable) deduped, limit);
    }

    /**
     * Returns null when the UUID is blank, when no RadioBrowserProvider is registered, when the
     * lookup parses no station, or when cleaning removes it. URLEncoder.encode with a charset name
     * is what declares UnsupportedEncodingException.
     */
    public final RadioStation fetchByUuid(String uuid) throws UnsupportedEncodingException {
        String trimmed = CommonUtils2.normalize(uuid, uuid);

        if (trimmed.length() == 0) return null;

        Iterable candidates = this.sources;
        Collection providers = new ArrayList();

        for (Object source : candidates) {

            if (source instanceof RadioBrowserProvider) {
                providers.add(source);
            }
        }

        RadioBrowserProvider provider = (RadioBrowserProvider) CollectionsKt.firstOrNull((List) providers);
        if (provider == null) return null;

        String uuidClean = StringUtils.trim(trimmed).toString();
        if (uuidClean.length() == 0) return null;

        // Trimmed, then URL-encoded as UTF-8 before it is put into the request path. Characters
        // such as spaces or slashes are therefore escaped and cannot change the path.
        String encodedUuid = URLEncoder.encode(StringUtils.trim(uuidClean).toString(), StandardCharsets.UTF_8.name());
        encodedUuid.getClass();

        RemoteStation station;
        if (StringUtils.isBlank(encodedUuid)) {
            station = null;
        } else {
            // Only the first parsed station is used, even if the response lists several.
            String url = "https://de1.api.radio-browser.info/json/stations/byuuid/" + encodedUuid;
            String body = HttpClient.get(7000, 10000, url);
            List parsed = RadioStations.parseStations(body);
            station = (RemoteStation) CollectionsKt.firstOrNull(parsed);
        }

        // The station goes through the provider's cleaning step as a one-item list, so a station
        // that cleaning discards makes this method return null.
        List cleaned = RadioBrowserProvider.cleanStations(
                station != null ? CollectionsKt.listOf(station) : EmptyList.INSTANCE
        );

        RemoteStation finalStation = (RemoteStation) CollectionsKt.firstOrNull(cleaned);

        if (finalStation != null) {
            // The converted station is tagged with "rb_uuid_" followed by the trimmed UUID before
            // encoding.
            return provider.toStation(finalStation, "rb_uuid_" + uuidClean);
        }

        return null;
    }

    public final List fetchByTag(String tag, int limit, int offset, StationSourceMode mode) {
        // getClass() acts as a null check: a null tag throws NullPointerException before any fetch
        // starts.
        tag.getClass();

        Function1 fetcher = new TagFetchFunction(tag, limit, offset, 0);

        // The tag is also the ranking query that fetchFromSources filters and sorts against.
        return fetchFromSources(limit, tag, mode, fetcher);
    }

    public final List searchByPair(String code, String genre, int limit, StationSourceMode mode) {
        String lang = CommonUtils2.normalize(genre, code);
        String genreValue = StringUtils.trim(genre).toString();

        // Both terms must be non-blank, otherwise the result is empty and no source is queried.
        if (lang.length() == 0 || genreValue.length() == 0) {
            return EmptyList.INSTANCE;
        }

        String query = AppUtils2.concatThree(lang, " ", genreValue);

        Function1 fetcher = new SearchFunction(limit, 1, lang, genreValue);

        List initial = fetchFromSources(limit, query, mode, fetcher);

        // The top-up query uses the language's display name from languageName instead of the code.
        // The language value alone forms the term set, and no country code is passed.
        return mergeArtistResults(
                initial,
                genreValue,
                AppUtils2.concatThree(languageName(lang), " ", genreValue),
                limit, mode, null,
                kotlin.collections.SetsKt.setOf(lang)
        );
    }

    public final List searchByTagAndName(String tag, String name, int limit, StationSourceMode mode) {
        // Upper-cased with Locale.US, so lower-case input such as "de" is sent as "DE" regardless
        // of the device locale.
        String tagNorm = AppUtils2.toUpperCaseLocale(Locale.US, CommonUtils2.normalize(tag, tag), Locale.US);

        String nameTrim = StringUtils.trim(name).toString();

        if (tagNorm.length() == 0 || nameTrim.length() == 0) return EmptyList.INSTANCE;

        String query = AppUtils2.concatThree(tagNorm, " ", nameTrim);

        Function1 fetcher = new SearchFunction(limit, 2, tagNorm, nameTrim);

        // Unlike searchByPair, this result is not topped up through mergeArtistResults.
        return fetchFromSources(limit, query, mode, fetcher);
    }

    /**
     * Unlike fetchFromSources, this does not filter sources by mode, rank results or apply a
     * limit. total, offset and the optional name, country and genre filters go straight to the
     * provider.
     */
    public final List searchRemote(String term, String name, String country,
                                    String genre, int total,
                                    int offset, StationSourceMode mode) {

        String normalizedQuery = CommonUtils2.normalize(term, term);

        if (normalizedQuery.length() == 0) return EmptyList.INSTANCE;

        // These two modes return nothing. Every other mode, including FMStream-only, queries the
        // first RadioBrowserProvider.
        if (mode == StationSourceMode.SHOUTCAST_ONLY || mode == StationSourceMode.CURATED_ONLY) {
            return EmptyList.INSTANCE;
        }

        Iterable candidates = this.sources;
        Collection providers = new ArrayList();

        for (Object source : candidates) {

            if (source instanceof RadioBrowserProvider) {
                providers.add(source);
            }
        }

        RadioBrowserProvider provider = (RadioBrowserProvider) CollectionsKt.firstOrNull((List) providers);

        return provider == null ? EmptyList.INSTANCE : provider.searchStations(total, offset, normalizedQuery, name, country, genre);
    }

    /**
     * The boolean from seen.add is the duplicate test, so out gains one provider per distinct
     * artist, in first-seen order.
     */
    public static final void addIfNew(LinkedHashSet seen, ArrayList out,
                                       String artist, ZeroArgAction action) {

        if (seen.add(artist)) {
            out.add(new LazyListProvider(artist, action));
        }
    }

    /** Stations in a language (a language code), from every active source. */
    public final List fetchByLanguage(String language, int limit, StationSourceMode mode) {
        // The language string is passed untrimmed and doubles as the ranking query.
        return fetchFromSources(limit, language, mode, new StationCacheQuery(language, limit, 5));
    }

    public final List searchByQuery(String input, int limit, StationSourceMode mode) {
        String query = StringUtils.trim(input).toString();

        // Blank input returns before any source is touched. The trimmed text is both the ranking
        // query and the per-source search text.
        if (query.length() == 0) return EmptyList.INSTANCE;

        Function1 function = new StationCacheQuery(query, limit, 4);

        return fetchFromSources(limit, query, mode, function);
    }

    /**
     * Applies {@code function1} to every item, on {@link #fetchExecutor} when there is more
     * than one item and sequential mode is off. Failed items are skipped; an interrupt stops
     * the loop and returns what was collected so far.
     */
    public static List fetchParallel(List list, Function1 function1) {
        // Kotlin's shared EmptyList is immutable, so callers must not add to the result.
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        // Single source or sequential requested – no thread overhead.
        if (list.size() == 1 || Intrinsics.areEqual(sequentialOnly.get(), Boolean.TRUE)) {
            List list2 = new ArrayList(list.size());

            for (Object item : list) {
                try {
                    // invoke() may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    Object result = function1.invoke(item);
                    list2.add(result);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again so callers further up still see the interrupt.
                    // Items after this one are not fetched.
                    Thread.currentThread().interrupt();
                    AppLog.w(TAG, "RADIO_DIR_SEQUENTIAL_FETCH_INTERRUPTED size=" + list.size(), e);
                    break;
                } catch (Throwable t) {
                    // Any other failure drops only this item. The result can therefore be shorter
                    // than the input, and its positions no longer match the items.
                    AppLog.w(TAG, "RADIO_DIR_SEQUENTIAL_FETCH_FAILED", t);
                }
            }
            return list2;
        }

        // ============ PARALLEL FETCH WITH MULTIPLE SOURCES ============

        Iterable iterable = (Iterable) list;
        ArrayList futures = new ArrayList(
                CollectionUtils.sizeOrDefault(iterable, 10)
        );

        for (Object element : iterable) {
            // Every element is submitted before any result is awaited, so up to four items run at
            // the same time on the shared pool.
            MultiTaskCallable callable = new MultiTaskCallable(function1, element, 11);

            Future future = fetchExecutor.submit(callable);
            futures.add(future);
        }

        ArrayList results = new ArrayList(list.size());
        Iterator iterator = futures.iterator();

        // Results are read in submission order. A slow item delays reading the ones after it but
        // not their execution, and successful results keep the input order.
        while (iterator.hasNext()) {
            Future future = (Future) iterator.next();

            try {
                Object result = future.get();

                results.add(result);

            } catch (InterruptedException e) {

                // Cancels with interruption every future not yet done, then stops with the results
                // gathered so far. Futures already collected are done and are left untouched.
                Iterator iterator2 = futures.iterator();

                while (iterator2.hasNext()) {
                    Future f = (Future) iterator2.next();

                    if (!f.isDone()) {
                        f.cancel(true);
                    }
                }

                Thread.currentThread().interrupt();
                AppLog.w(TAG, "RADIO_DIR_PARALLEL_FETCH_INTERRUPTED size=" + list.size(), e);
                break;

            } catch (CancellationException e) {

                // A task cancelled elsewhere is logged and skipped, and the loop goes on to the
                // next future.
                AppLog.w(TAG, "RADIO_DIR_PARALLEL_FETCH_CANCELLED");

            } catch (ExecutionException e) {

                // Logs the task's own exception instead of the ExecutionException wrapper. If the
                // wrapper has no cause, the wrapper itself is logged.
                Throwable cause = (Throwable) e;
                Throwable actual = cause.getCause();

                if (actual != null) {
                    cause = actual;
                }

                AppLog.w(TAG, "RADIO_DIR_PARALLEL_FETCH_FAILED", (Throwable) cause);

            } catch (Throwable throwable) {

                AppLog.w(TAG, "RADIO_DIR_PARALLEL_FETCH_FAILED", throwable);
            }
        }

        return results;
    }

    /**
     * Trims a city name and maps well-known alternate names to the current one.
     * Returns null for null or blank input.
     */
    public static String normalizeCity(String city) {
        if (city == null) return null;

        // Trim whitespace
        String trimmed = StringUtils.trim(city).toString();

        if (trimmed == null) return null;

        // Blank input becomes null so it takes the null return below.
        if (trimmed.length() == 0) trimmed = null;

        String t = trimmed;
        if (t == null) return null;

        // Alias table: lowercase key → canonical form
        String result;
        // Locale.ROOT keeps the lower-casing the same on every device locale. Unmatched input
        // keeps its original case and is only trimmed. Example: " Bombay " gives "Mumbai", while "
        // Pune " gives "Pune".
        String lower = t.toLowerCase(java.util.Locale.ROOT);
        lower.getClass();

        switch (lower) {
            case "bombay":
                result = "Mumbai";
                break;
            case "calcutta":
                result = "Kolkata";
                break;
            case "madras":
                result = "Chennai";
                break;
            case "new delhi":
            case "delhi ncr":
                result = "Delhi";
                break;

            default:
                result = t;
        }

        return result;
    }

	 /**
     * Search by country, a second term and genre. When the result is short, it is topped up
     * with genre and artist results.
     */
    public final List searchByThreeTerms(String country, String city, String genre,
                                          int limit, StationSourceMode mode) {

        // country and genre throw NullPointerException when null.
        country.getClass();
        genre.getClass();

        String countryNorm = StringUtils.trim(country).toString();
        String countryUpper = AppUtils2.toUpperCaseLocale(Locale.US, countryNorm, Locale.US);

        String cityNorm = StringUtils.trim(city).toString();

        String genreTrimmed = StringUtils.trim(genre).toString();

        // All three terms must be non-blank. Example: country " in ", city "hi", genre "pop" gives
        // the query "IN hi pop".
        if (countryUpper.length() == 0 || cityNorm.length() == 0 || genreTrimmed.length() == 0) {
            return EmptyList.INSTANCE;
        }
        String query = StringFormatter.concatFive(
                countryUpper, " ", cityNorm, " ", genreTrimmed);

        Function1 multiTermFunction = new MultiTermFunction(limit, countryUpper, cityNorm, genreTrimmed);

        // Fan-out: fetch from all active sources in parallel

        List primary = fetchFromSources(limit, query, mode, multiTermFunction);

        // The second term is treated as a language. Its display name forms the top-up genre query,
        // and it alone makes up the language set, alongside the upper-cased country.
        String langName = languageName(cityNorm);

        return mergeArtistResults(
                primary,
                genreTrimmed,
                AppUtils2.concatThree(langName, " ", genreTrimmed),
                limit,
                mode,
                countryUpper,
                kotlin.collections.SetsKt.setOf(cityNorm)
        );
    }


    // ── Helpers ──────────────────────────────────────────────────────

    public static Set splitTerms(String value) {

        // Result is an ordered set: the lower-cased term first, then the lower-cased output of
        // languageName when that is non-empty. Equal values collapse into one entry. Blank input
        // gives Kotlin's shared EmptySet.
        String trimmed = StringUtils.trim(value).toString();

        String lower = AppUtils2.toLowerCaseLocale(Locale.US, trimmed, Locale.US);

        if (lower.length() == 0) return kotlin.collections.EmptySet.INSTANCE;

        // First element: the normalized full term
        String[] first = new String[]{lower};

        Collection result = new LinkedHashSet(Maps.mapCapacity(1));

        kotlin.collections.ArraysKt.toCollection(first, result);

        // Also add the term's language display name, if any
        String alias = languageName(lower).toLowerCase(Locale.US);
        alias.getClass();

        if (alias.length() > 0) {
            result.add(alias);
        }

        return (Set) result;
    }


    /**
     * Only 2- or 3-letter input is read as a language code and replaced by its display name in US
     * English, so "fr" becomes "French" before it is normalized. Blank input, or a blank
     * normalized value, returns the original argument as given, untrimmed.
     */
    public static String languageName(String code) {
        String lower = AppUtils2.toLowerCaseLocale(Locale.US, StringUtils.trim(code).toString(), Locale.US);

        int length = lower.length();

        if (length != 0) {

            int l = length;

            if (2 <= l && l < 4) {
                lower = new Locale(lower).getDisplayLanguage(Locale.US);
            }

            String normalized = CommonUtils2.normalize(lower, lower);

            if (!StringUtils.isBlank(normalized)) {
                return normalized;
            }
        }

        return code;
    }

    /**
     * Argument roles follow the code: query drives the name tiers, code the country bonus, genre
     * the language terms, location the fallback text bonus, and exclude the term bonus. The
     * highest possible score is 180+80+95+70+15 = 440.
     */
    public final int scoreStation(RadioStation s,
                                    String query,
                                    String code,
                                    String genre,
                                    String location,
                                    String exclude) {

        // All text goes through normalizeText before comparison. An empty normalized query is a
        // prefix of every name, so it scores 145, or 180 when the name normalizes to empty too.
        String queryNorm = normalizeText(query);

        String excludeNorm;
        if (exclude != null) {
            excludeNorm = normalizeText(exclude);
        } else {
            excludeNorm = null;
        }

        if (excludeNorm == null) {
            excludeNorm = "";
        }

        String name = normalizeText(s.name);

        Iterable secondaryGenres = (Iterable) s.secondaryGenres;

        Iterable tags = (Iterable) s.tags;

        // Secondary genres and tags are normalized one by one and space-joined. They then feed the
        // weaker blob match and the location and term bonuses.
        String secondaryJoin = CollectionUtils.joinToString(secondaryGenres, " ", null, null, new NormalizeFunction(this, 0), 30);

        String tagsJoin = CollectionUtils.joinToString(tags, " ", null, null, new NormalizeFunction(this, 1), 30);

        String textBlob = name
                + " "
                + (s.primaryGenre != null ? normalizeText(s.primaryGenre) : "")
                + " "
                + secondaryJoin
                + " "
                + tagsJoin
                + " "
                + (s.currentTrack != null ? normalizeText(s.currentTrack) : "");

        // Base score — name matching
        int score = 0;

        // Only the best name tier counts. Example: query "Radio One!" normalizes to "radio one",
        // which is a prefix of "radio one fm" and scores 145. The same text found only in the tags
        // scores 85.
        if (Intrinsics.areEqual(name, queryNorm)) {
            score = 180;
        } else if (StringsKt.startsWith(name, queryNorm, false)) {
            score = 145;
        } else if (StringUtils.contains(name, queryNorm, false)) {
            score = 115;
        } else if (StringUtils.contains(textBlob, queryNorm, false)) {
            score = 85;
        }

        // Bonus: exact country match (+80)
        if (code != null && !StringUtils.isBlank(code)
                && s.countryCode != null
                && s.countryCode.equalsIgnoreCase(code)) {

            // The country comparison ignores case, and a blank code adds nothing.
            score += 80;
        }

        // Bonus: language term match (+95), otherwise location term match (+35)
        if (genre != null && !StringUtils.isBlank(genre)) {

            // The requested terms and each station language are expanded the same way through
            // splitTerms. The station side takes every language code plus the "language" extra,
            // split on comma, pipe, semicolon or newline. One shared term is enough for +95.
            Set langTerms = splitTerms(genre);
            LinkedHashSet stationLangTerms = new LinkedHashSet();

            Iterable languageCodes = (Iterable) s.languageCodes;

            ArrayList codes = new ArrayList();

            for (String code2 : (Iterable<String>) languageCodes) {

                String trimmedCode = StringUtils.trim(code2).toString();

                if (trimmedCode.length() == 0) trimmedCode = null;
                if (trimmedCode != null) codes.add(trimmedCode);
            }

            {
                Iterator iterator = codes.iterator();

                while (iterator.hasNext()) {
                    String code2 = (String) iterator.next();
                    stationLangTerms.addAll(splitTerms(code2));
                }
            }

            String extraLanguage = (String) s.extra.get("language");

            if (extraLanguage != null) {

                Iterable splitParts = (Iterable) StringUtils.split(extraLanguage, new char[]{',', '|', ';', '\n'}, 6);

                ArrayList split = new ArrayList();

                for (String code2 : (Iterable<String>) splitParts) {

                    String trimmed = StringUtils.trim(code2).toString();

                    if (trimmed.length() == 0) trimmed = null;
                    if (trimmed != null) {
                        split.add(trimmed);
                    }
                }

                {
                    Iterator iterator2 = split.iterator();

                    while (iterator2.hasNext()) {
                        String code3 = (String) iterator2.next();
                        stationLangTerms.addAll(splitTerms(code3));
                    }
                }
            }

            boolean hasLanguage = !stationLangTerms.isEmpty();
            boolean matched = false;

            if (hasLanguage) {

                Iterator iterator3 = stationLangTerms.iterator();

                // The loop stops at the first station term found among the requested terms.
                while (iterator3.hasNext() && !matched) {
                    matched = langTerms.contains(iterator3.next());
                }
            }

            if (matched) {

                score += 95;

            } else if (location != null && !StringUtils.isBlank(location)) {

                // The location bonus is tried only when no language matched, and only inside the
                // non-blank genre branch. A blank genre therefore also skips the location check.
                if (StringUtils.contains(textBlob, normalizeText(location), false)) {
                    score += 35;
                }
            }
        }

        // Bonus: genre/term match (+70 or +35 for "music")
        if (!StringUtils.isBlank(excludeNorm)) {

            // The generic word "music" earns only +35, while any other term earns +70. Example:
            // exclude "Jazz" normalizes to "jazz" and adds 70 if the blob contains it.
            if (excludeNorm.equals("music") && StringUtils.contains(textBlob, "music", false)) {
                score += 35;
            } else if (!excludeNorm.equals("music") && StringUtils.contains(textBlob, excludeNorm, false)) {
                score += 70;
            }
        }

        // Bonus: station is alive (+15)
        if (Intrinsics.areEqual(s.isAlive, Boolean.TRUE)) {
            // Only an explicit TRUE counts; null or FALSE adds nothing.
            score += 15;
        }

        return score;
    }

    /**
     * Picks a built-in artist list from keywords in the normalized query, keeps its first four
     * names, and returns the distinct ArtistCatalog entries for them in first-seen order. A query
     * that matches no branch yields an empty list.
     */
    public static List artistsForGenre(String code,
                                         Set languageTerms,
                                         String query) {
        String normalizedCode;
        if (code != null) {
            String trimmed = StringUtils.trim(code).toString();

            if (trimmed == null) {
                normalizedCode = null;
            } else {
                normalizedCode = AppUtils2.toUpperCaseLocale(Locale.US, trimmed, Locale.US);
            }
        } else {
            normalizedCode = null;
        }

        String codeNorm;

        if (normalizedCode == null) {
            codeNorm = "";
        } else {
            codeNorm = normalizedCode;
        }

        // Normalize each term
        Iterable normalized = languageTerms;
        ArrayList terms = new ArrayList(
                CollectionUtils.sizeOrDefault(normalized, 10)
        );

        for (Object element : normalized) {
            String term = (String) element;
            String trimmed = StringUtils.trim(term).toString();

            // Terms are trimmed and lower-cased with Locale.US so they can be compared with the
            // literal "hi" and "hindi" below.
            Object lower = trimmed.toLowerCase(Locale.US);
            terms.add(lower);
        }

        // Filter non-empty and split

        List nonEmpty = new ArrayList();

        for (Object t : (Iterable) terms) {

            if (((String) t).length() > 0) {
                nonEmpty.add((String) t);
            }
        }

        Collection splitTerms = new ArrayList();

        for (Object x : (Iterable) nonEmpty) {
            String t = (String) x;

            Iterable parts = splitTerms(t);
            CollectionsKt.addAll((Collection) splitTerms, parts);
        }

        Set flattened = CollectionsKt.toSet(splitTerms);
        String q = normalizeText(query);
        // The code was upper-cased above, so "in" also counts as India.
        boolean isIndia = codeNorm.equals("IN");

        LinkedHashSet chosen = new LinkedHashSet();
        boolean containsHindi = false;

        if (isIndia) {
            containsHindi = true;
        } else {
            for (String t : (Iterable<String>) flattened) {
                if (Intrinsics.areEqual(t, "hi") || Intrinsics.areEqual(t, "hindi")) {
                    containsHindi = true;
                    break;
                }
            }
        }

        // The Hindi flag is also set when the query mentions bollywood or hindi. Example: country
        // "US" with the query "Bollywood Hits" normalizes to "bollywood hits", sets the flag and
        // selects the first list.
        if (!containsHindi
                && !StringUtils.contains(q, "bollywood", false)
                && !StringUtils.contains(q, "hindi", false)) {

            containsHindi = false;
        } else {
            containsHindi = true;
        }

        // Branch order decides ties. A Hindi context with "pop" picks the first list before the
        // generic pop branch. Without it, "kpop" is tested before "pop", and "dance" is tested
        // before "rock".
        if (containsHindi && (StringUtils.contains(q, "bollywood", false)
                || StringUtils.contains(q, "pop", false)
                || q.equals("music"))) {

            addNonBlank(chosen,
                    "Arijit Singh", "Shreya Ghoshal", "Pritam", "A R Rahman",
                    "Kishore Kumar", "Lata Mangeshkar", "Udit Narayan", "Sonu Nigam");

        } else if (containsHindi && StringUtils.contains(q, "devotional", false)) {

            addNonBlank(chosen,
                    "Anuradha Paudwal", "Hari Om Sharan", "Jagjit Singh",
                    "Krishna Das", "Anup Jalota", "Suresh Wadkar");

        } else if (StringUtils.contains(q, "kpop", false)) {

            addNonBlank(chosen, "BTS", "Blackpink", "NewJeans", "Twice", "Stray Kids", "Seventeen");

        } else if (StringUtils.contains(q, "latin", false)) {

            addNonBlank(chosen, "Bad Bunny", "Shakira", "Karol G", "J Balvin", "Maluma", "Enrique Iglesias");

        } else if (StringUtils.contains(q, "dance", false)
                || StringUtils.contains(q, "edm", false)
                || StringUtils.contains(q, "house", false)) {

            addNonBlank(chosen, "Calvin Harris", "David Guetta", "Martin Garrix", "Avicii", "Ti\u00ebsto", "Marshmello");

        } else if (StringUtils.contains(q, "rock", false)
                || StringUtils.contains(q, "alternative", false)
                || StringUtils.contains(q, "metal", false)) {

            addNonBlank(chosen, "Queen", "Nirvana", "Metallica", "Foo Fighters", "Linkin Park", "Red Hot Chili Peppers");

        } else if (StringUtils.contains(q, "jazz", false)
                || StringUtils.contains(q, "blues", false)
                || StringUtils.contains(q, "soul", false)) {

            addNonBlank(chosen, "Miles Davis", "John Coltrane", "Nina Simone", "Louis Armstrong", "Aretha Franklin", "Etta James");

        } else if (StringUtils.contains(q, "classical", false)
                || StringUtils.contains(q, "instrumental", false)
                || StringUtils.contains(q, "piano", false)) {

            addNonBlank(chosen, "Mozart", "Beethoven", "Bach", "Chopin", "Yo-Yo Ma", "Lang Lang");

        } else if (StringUtils.contains(q, "pop", false)
                || q.equals("music")
                || StringUtils.contains(q, "hits", false)
                || StringUtils.contains(q, "charts", false)) {

            addNonBlank(chosen, "Taylor Swift", "Dua Lipa", "Ariana Grande", "Ed Sheeran",
                    "The Weeknd", "Billie Eilish", "Bruno Mars", "Rihanna");
        }

        // Only the first four names of the chosen list are looked up in the catalog.
        List selected = CollectionsKt.take((Iterable) chosen, 4);

        Map catalog = ArtistCatalog.artists;

        List distinct = new ArrayList();

        for (Object artist : (Iterable) selected) {
            Iterable artistTracks = (Iterable) ArtistCatalog.lookup((String) artist);

            CollectionsKt.addAll(distinct, artistTracks);
        }

        // distinct keeps the first occurrence, so an entry returned for two artists appears once.
        return CollectionsKt.toList(CollectionsKt.distinct((Iterable) distinct));
    }

    /**
     * Trims each value and skips blank ones. The linked set keeps insertion order and ignores
     * repeats.
     */
    public static final void addNonBlank(LinkedHashSet result, String... values) {

        for (String value: values) {
            String trimmed = StringUtils.trim(value).toString();

            if (trimmed.length() == 0) trimmed = null;

            if (trimmed != null) {
                result.add(trimmed);
            }
        }

        return;
    }

    public static String normalizeText(String s) {
        Locale locale = Locale.US;
        // Lower-cases with Locale.US, then treats every run of characters outside a-z and 0-9 as
        // one space. Example: "Rock & Roll!" yields the words "rock" and "roll". Accented letters
        // are separators as well.
        return CommonUtils2.replaceRegexTrimmed("[^a-z0-9]+", AppUtils2.toLowerCaseLocale(locale, s, locale), " ");
    }

}

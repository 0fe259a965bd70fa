/*
 * Answers curated radio station queries from two lists held in SYNCHRONIZED lazies, so each
 * StationListLoader runs at most once, even when several threads read first. Each query trims or
 * normalizes its strings and returns EmptyList when a required one is empty. Otherwise it turns
 * the source list into a sequence, keeps entries its filter function accepts, wraps them in a
 * TakeFlow with the comparator from buildSortPipeline, takes up to the clamped limit and maps each
 * entry with a second function of the same family. queryItemsWithSort, queryItemsWithExtra and
 * queryItemsByPair draw from filterLiveStations, the others from the full list.
 * loadStationsFromRaw parses a raw JSON resource into CuratedStationEntry objects.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.sequences.FilteringSequence;

public final class RadioStationRepository implements MediaQueryDao {
    public final SourceType source;
    /**
     * Live list, built by StationListLoader kind 1 on first read and merged in by
     * filterLiveStations.
     */
    public final kotlin.Lazy liveStations;
    public final Context context;
    /**
     * Full station list, built by StationListLoader kind 0 on first read and read through
     * cachedStations.
     */
    public final kotlin.Lazy stations;

    /**
     * The first call runs the loader while other threads reading it wait; later calls return the
     * same list instance.
     */
    public final List cachedStations() {
        return (List) this.stations.getValue();
    }

    /**
     * Picks the source list from a filter string: the full list unless the normalized filter is
     * live, live_channels or live_channel, or one of its underscore-separated parts is live. In
     * that case it returns the live list plus the full list's HLS entries, with duplicates
     * removed. E.g. a normalized filter of uk_live selects the merged list, while rock or livejazz
     * return the full list unchanged.
     */
    public final List filterLiveStations(String str) {
        String safeLower = SearchKeyUtils.normalizeKey(str);
        boolean isLiveChannelFilter = PlaybackUtils.objectsEqual(safeLower, "live");
        int index = 0;
        if (!isLiveChannelFilter && !PlaybackUtils.objectsEqual(safeLower, "live_channels") && !PlaybackUtils.objectsEqual(safeLower, "live_channel")) {
            Iterable parts = (Iterable) StringUtils.split(safeLower, new char[]{'_'}, 6);
            // An empty split result has no live part, so the full list is returned.
            if (parts instanceof Collection && ((Collection) parts).isEmpty()) {
                return cachedStations();
            }
            Iterator iterator = parts.iterator();
            // Scans the parts until one equals live; running out of parts returns the full list.
            do {
                if (!iterator.hasNext()) {
                    return cachedStations();
                }
            } while (!PlaybackUtils.objectsEqual((String) iterator.next(), "live"));
        }
        // Reached only for live filters: collects the full list's entries whose isHlsStream is
        // true, in their original order.
        Iterable allStations = (Iterable) cachedStations();
        ArrayList hlsSeed = new ArrayList<>();
        for (Object element : allStations) {
            if (((CuratedStationEntry) element).isHlsStream()) {
                hlsSeed.add(element);
            }
        }
        // CollectionUtils.plus gets the live list as its first argument and the HLS entries as its
        // second. The loop below keeps the first entry seen for each key, and the LinkedHashMap
        // keeps keys in first-seen order.
        ArrayList combined = CollectionUtils.plus((Iterable) (List) this.liveStations.getValue(), hlsSeed);
        LinkedHashMap deduplicated = new LinkedHashMap<>();
        int size = combined.size();
        while (index < size) {
            Object element = combined.get(index);
            index++;
            CuratedStationEntry entry = (CuratedStationEntry) element;
            String key = entry.stationId;
            // Entries with a blank stationId are keyed by their normalized stream URL instead, so
            // two such entries with the same normalized URL collapse into one.
            if (StringUtils.isBlank(key)) {
                key = SearchKeyUtils.normalizeKey(entry.streamUrl);
            }
            // A later duplicate is dropped; it never replaces the earlier entry.
            if (!deduplicated.containsKey(key)) {
                deduplicated.put(key, entry);
            }
        }
        Collection values = deduplicated.values();
        return CollectionUtils.toList((Iterable) values);
    }

    /**
     * Builds a fresh comparator per call by wrapping StationComparator kind 12 in KeyedComparator
     * kinds 8, then 9, then 7, the last outermost; each layer receives the previous one as its
     * argument.
     */
    public static KeyedComparator buildSortPipeline() {
        StationComparator baseComparator = new StationComparator(12);
        KeyedComparator first = new KeyedComparator(baseComparator, 8);
        KeyedComparator second = new KeyedComparator(first, 9);
        return new KeyedComparator(second, 7);
    }

    @Override
    public final SourceType getSourceType() {
        return this.source;
    }

    /**
     * Text query over the full list. A query that is empty after CommonUtils2.normalize gives
     * EmptyList; otherwise BrowseFunction kind 27 filters and kind 28 maps the results.
     */
    @Override
    public final List queryJsonItems(int i, String query) {
        String normalized = CommonUtils2.normalize(query, query);
        if (normalized.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) cachedStations());
        BrowseFunction browseFunction = new BrowseFunction(normalized, 27);
        FilteringSequence filtered = new FilteringSequence(sequence, true, browseFunction);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        // Clamps the count to at least 1, so 0 or -5 still return up to one station, and 20
        // returns up to 20.
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new BrowseFunction(normalized, 28)));
    }

    /**
     * This key query, the count query and the page query below return EmptyList for any arguments.
     */
    @Override
    public final List queryItemsByKey(int i, String tag) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryCountByType(int i) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List queryItemsPage(int i, int offset) {
        return EmptyList.INSTANCE;
    }

    /**
     * Genre query over the full list with paging: it skips the first offset ordered matches, takes
     * up to the limit and maps each with RadioDbQuery kind 0.
     */
    @Override
    public final List queryItemsRange(int i, int offset, String genre) {
        String normalized = CommonUtils2.normalize(genre, genre);
        if (normalized.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) cachedStations());
        BrowseFunction browseFunction = new BrowseFunction(normalized, 29);
        FilteringSequence filtered = new FilteringSequence(sequence, true, browseFunction);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        // A negative offset counts as 0. E.g. offset 20 with i 10 yields the 21st to 30th ordered
        // matches, or fewer when the matches run out.
        int skipCount = offset < 0 ? 0 : offset;
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(CollectionUtilsKt.drop(sorted, skipCount), limit), new RadioDbQuery(normalized, 0)));
    }

    /**
     * Needs query, country and language all non-empty after trimming; the query also goes through
     * AppUtils2.toUpperCaseLocale with Locale.US. The language selects the source through
     * filterLiveStations, then CuratedFilterFunction kind 0 filters and kind 1 maps.
     */
    @Override
    public final List queryItemsWithSort(int maxCount, String query, String country, String language) {
        String normalizedFragmentName = AppUtils2.toUpperCaseLocale(Locale.US, StringUtils.trim(query).toString(), Locale.US);
        String normalizedLocationFilter = StringUtils.trim(country).toString();
        String trimmedLanguageFilter = StringUtils.trim(language).toString();
        if (normalizedFragmentName.length() == 0 || normalizedLocationFilter.length() == 0 || trimmedLanguageFilter.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) filterLiveStations(trimmedLanguageFilter));
        CuratedFilterFunction curatedFilterFunction = new CuratedFilterFunction(0, normalizedFragmentName, normalizedLocationFilter, trimmedLanguageFilter);
        FilteringSequence filtered = new FilteringSequence(sequence, true, curatedFilterFunction);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        int limit = maxCount < 1 ? 1 : maxCount;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new CuratedFilterFunction(1, normalizedFragmentName, normalizedLocationFilter, trimmedLanguageFilter)));
    }

    /**
     * The first filter value is CommonUtils2.normalize(languageFilter, locationFilter) passed
     * through AppUtils2.toUpperCaseLocale. The second is the trimmed languageFilter, which also
     * selects the source through filterLiveStations. CuratedSearchFilter kind 5 filters and kind 6
     * maps.
     */
    @Override
    public final List queryItemsWithExtra(int i, String locationFilter, String languageFilter) {
        String upperLocationFilter = AppUtils2.toUpperCaseLocale(Locale.US, CommonUtils2.normalize(languageFilter, locationFilter), Locale.US);
        String normalizedLocationFilter = StringUtils.trim(languageFilter).toString();
        if (upperLocationFilter.length() == 0 || normalizedLocationFilter.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) filterLiveStations(normalizedLocationFilter));
        CuratedSearchFilter curatedSearchFilter = new CuratedSearchFilter(upperLocationFilter, normalizedLocationFilter, 5);
        FilteringSequence filtered = new FilteringSequence(sequence, true, curatedSearchFilter);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new CuratedSearchFilter(upperLocationFilter, normalizedLocationFilter, 6)));
    }

    /**
     * Searches the full list, not filterLiveStations, whatever country holds; CuratedSearchFilter
     * kind 1 filters and kind 2 maps.
     */
    @Override
    public final List queryItemsByType(int i, String query, String country) {
        String upperQuery = AppUtils2.toUpperCaseLocale(Locale.US, CommonUtils2.normalize(country, query), Locale.US);
        String normalizedLanguageCode = StringUtils.trim(country).toString();
        if (upperQuery.length() == 0 || normalizedLanguageCode.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) cachedStations());
        CuratedSearchFilter curatedSearchFilter = new CuratedSearchFilter(upperQuery, normalizedLanguageCode, 1);
        FilteringSequence filtered = new FilteringSequence(sequence, true, curatedSearchFilter);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new CuratedSearchFilter(upperQuery, normalizedLanguageCode, 2)));
    }

    /**
     * Trims both values without changing their case. country selects the source through
     * filterLiveStations, then CuratedSearchFilter kind 3 filters and kind 4 maps.
     */
    @Override
    public final List queryItemsByPair(int i, String query, String country) {
        String normalizedFragmentName = StringUtils.trim(query).toString();
        String normalizedLocationFilter = StringUtils.trim(country).toString();
        if (normalizedFragmentName.length() == 0 || normalizedLocationFilter.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) filterLiveStations(normalizedLocationFilter));
        CuratedSearchFilter curatedSearchFilter = new CuratedSearchFilter(normalizedFragmentName, normalizedLocationFilter, 3);
        FilteringSequence filtered = new FilteringSequence(sequence, true, curatedSearchFilter);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new CuratedSearchFilter(normalizedFragmentName, normalizedLocationFilter, 4)));
    }

    /**
     * Text query over the full list using the trimmed query after AppUtils2.toUpperCaseLocale;
     * BrowseFunction kind 25 filters and kind 26 maps.
     */
    @Override
    public final List queryItems(int i, String q) {
        String normalizedQueryUpper = AppUtils2.toUpperCaseLocale(Locale.US, StringUtils.trim(q).toString(), Locale.US);
        if (normalizedQueryUpper.length() == 0) {
            return EmptyList.INSTANCE;
        }
        kotlin.sequences.Sequence sequence = CollectionUtils.asSequence((Iterable) cachedStations());
        BrowseFunction browseFunction = new BrowseFunction(normalizedQueryUpper, 25);
        FilteringSequence filtered = new FilteringSequence(sequence, true, browseFunction);
        KeyedComparator sortedScored = buildSortPipeline();
        TakeFlow sorted = new TakeFlow(filtered, sortedScored, 1);
        int limit = i < 1 ? 1 : i;
        return CollectionUtilsKt.toList(CollectionUtilsKt.map(CollectionUtilsKt.take(sorted, limit), new BrowseFunction(normalizedQueryUpper, 26)));
    }

    /**
     * Reads the raw resource as UTF-8 text and builds one CuratedStationEntry per usable element
     * of the top-level stations array. A missing resource or a missing stations array gives an
     * empty list. Elements that are not objects, or that lack a non-empty id, name or streamUrl,
     * are skipped. JSON and read errors propagate unchecked through sneakyThrow with their
     * original type.
     */
    public final List loadStationsFromRaw(int resId) {
        try {
            String json;
            try {
                InputStream stream = this.context.getResources().openRawResource(resId);
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                // An 8192-character buffer sits over an InputStreamReader that decodes the bytes
                // as UTF-8, whatever the platform default charset is.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                try {
                    json = PlaybackUtils.readText(reader);
                } catch (Throwable th) {
                    // Closes the reader, keeping a close failure as suppressed, then rethrows.
                    PlayerUtils2.closeFinally(reader, th);
                    throw th;
                }
                // On success the reader is closed here, and BufferedReader.close also closes the
                // resource stream beneath it.
                reader.close();
            } catch (Resources.NotFoundException exception) {
                return EmptyList.INSTANCE;
            }
            JSONArray jsonArray = new JSONObject(json).optJSONArray("stations");
            // Presizes to the array length, or to 0 when the stations key is absent or not an
            // array.
            ArrayList rootCollection = new ArrayList<>(jsonArray != null ? jsonArray.length() : 0);
            if (jsonArray != null) {
                int length = jsonArray.length();
                for (int index = 0; index < length; index++) {
                    // optJSONObject returns null for elements that are not objects, and those
                    // elements are skipped.
                    JSONObject stationObject = jsonArray.optJSONObject(index);
                    if (stationObject != null) {
                        String id = AppUtils2.optNormalizedString("id", stationObject);
                        String name = AppUtils2.optNormalizedString("name", stationObject);
                        String rawStreamUrl = stationObject.optString("streamUrl");
                        String streamUrl;
                        // A blank or whitespace-only streamUrl ends up as an empty string, so the
                        // entry fails the check below.
                        if (rawStreamUrl == null || (streamUrl = StringUtils.trim(rawStreamUrl).toString()) == null || streamUrl.length() == 0) {
                            streamUrl = null;
                        }
                        if (streamUrl == null) {
                            streamUrl = "";
                        }
                        // An entry missing any of id, name or stream URL is dropped on its own; it
                        // does not abort the whole load.
                        if (id.length() != 0 && name.length() != 0 && streamUrl.length() != 0) {
                            Collection fallbackUrls = (Collection) SearchKeyUtils.optStringList("fallbackUrls", stationObject);
                            // Merges both fallback keys, fallbackStreamUrls passed first. Each
                            // candidate goes through RadioUtils.trimToNull, null results are
                            // skipped, and the LinkedHashSet keeps the first copy of each value in
                            // order, so [a, a, b] becomes [a, b].
                            ArrayList candidates = CollectionUtils.plus((Iterable) SearchKeyUtils.optStringList("fallbackStreamUrls", stationObject), fallbackUrls);
                            AbstractCollection uniqueFallbacks = new LinkedHashSet<>();
                            int size = candidates.size();
                            int candidateIndex = 0;
                            while (candidateIndex < size) {
                                Object candidate = candidates.get(candidateIndex);
                                candidateIndex++;
                                String cleaned = RadioUtils.trimToNull((String) candidate);
                                if (cleaned != null) {
                                    uniqueFallbacks.add(cleaned);
                                }
                            }
                            List fallbacks = CollectionUtils.toList(uniqueFallbacks);
                            String rawImageUrl = AppUtils2.optNormalizedString("imageUrl", stationObject);
                            // Empty optional strings become null for imageUrl, region and
                            // streamType. countryCode stays a string, possibly empty, after
                            // AppUtils2.toUpperCaseLocale.
                            String imageUrl = rawImageUrl.length() == 0 ? null : rawImageUrl;
                            String rawCountryCode = AppUtils2.optNormalizedString("countryCode", stationObject);
                            Locale locale = Locale.US;
                            String countryCode = AppUtils2.toUpperCaseLocale(locale, rawCountryCode, locale);
                            String region = AppUtils2.optNormalizedString("region", stationObject);
                            if (region.length() == 0) {
                                region = null;
                            }
                            String streamType = AppUtils2.optNormalizedString("streamType", stationObject);
                            if (streamType.length() == 0) {
                                streamType = null;
                            }
                            // qualityScore is 0 when the key is absent or its value cannot be read
                            // as an int.
                            int qualityScore = stationObject.optInt("qualityScore", 0);
                            List languages = SearchKeyUtils.optStringList("languages", stationObject);
                            List genres = SearchKeyUtils.optStringList("genres", stationObject);
                            List subgenres = SearchKeyUtils.optStringList("subgenres", stationObject);
                            List scopeTags = SearchKeyUtils.optStringList("scopeTags", stationObject);
                            String rawVerificationStatus = stationObject.optString("verificationStatus");
                            // verificationStatus is trimmed and lowercased with Locale.US; an
                            // absent key gives an empty string, since optString returns one for
                            // missing keys.
                            String verificationStatus = StringUtils.trim(rawVerificationStatus).toString().toLowerCase(locale);
                            rootCollection.add(new CuratedStationEntry(id, name, streamUrl, imageUrl, countryCode, region, streamType, qualityScore, languages, genres, subgenres, scopeTags, fallbacks, verificationStatus));
                        }
                    }
                }
            }
            return rootCollection;
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, checked or not, without wrapping, so callers can
            // receive a JSONException that the method never declares.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Keeps the application context so the repository holds no Activity or other short-lived
     * context. Both lazies are set up here, but nothing loads until the first read.
     */
    public RadioStationRepository(Context context) {
        this.source = SourceType.CURATED;
        kotlin.collections.SetsKt.setOf(new SearchType[]{SearchType.TEXT_SEARCH, SearchType.GENRE_SEARCH, SearchType.COUNTRY_FILTER, SearchType.LANGUAGE_FILTER});
        this.context = context.getApplicationContext();
        StationListLoader stationsLoader = new StationListLoader(this, 0);
        kotlin.LazyThreadSafetyMode lazyLoadMode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        this.stations = kotlin.LazyKt.lazy(lazyLoadMode, stationsLoader);
        this.liveStations = kotlin.LazyKt.lazy(lazyLoadMode, new StationListLoader(this, 1));
    }

    /**
     * The cast to T is erased at run time, so the same object is thrown with no checked-exception
     * rule applied; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Reads bundled raw JSON resources and turns their station objects into Station instances through
 * parseStation, filtering and de-duplicating them along the way. Featured candidates carry
 * country, languages, tags and scores; rankStations scores them against the device's browse
 * country and resolved language, and loadFeaturedStations returns their stations in rank order.
 * Static volatile fields and concurrent maps cache the parsed station_all root, the live IPTV name
 * set and per-country language lists, and these caches are shared by every instance.
 * loadLanguagesForCountry goes through the cached root, while loadAllStations re-reads the
 * resource through readRawJson.
 */
package unnamed;

import kotlin.text.CharsKt;

import kotlin.collections.SetsKt;

import kotlin.collections.CollectionsKt;

import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads stations and ranked featured candidates from bundled raw JSON resources.
 */
public final class FeaturedStationLoader {

    public static final ConcurrentHashMap stationCache = new ConcurrentHashMap();
    /**
     * Maps an upper-cased country code to an unmodifiable list of lower-cased languages and is
     * filled by loadLanguagesForCountry. As a ConcurrentHashMap it tolerates concurrent gets and
     * puts.
     */
    public static final ConcurrentHashMap countryLanguagesCache = new ConcurrentHashMap();

    /**
     * Parsed station_all resource, lazily populated on first access.
     *
     * <p>Once non-null, never reset to null.</p>
     */
    public static volatile JSONObject cachedRootJson = null;

    /**
     * Cache of live IPTV feed names loaded from station_live_iptv, populated by
     * {@link #loadLiveIptvNames()}.
     */
    public static volatile Set cachedLiveNames = null;

    /**
     * Used to open raw resources and, in rankStations, to resolve the country and language.
     */
    public final Context context;

    public FeaturedStationLoader(Context context) {
        this.context = context;
    }

    /**
     * Parses featured candidates, skipping entries without an id or a stream URL.
     */
    public static List parseRankedStations(JSONArray stationsJson) {
        // A missing array gives an empty list instead of throwing.
        if (stationsJson == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList candidates = new ArrayList(stationsJson.length());
        int stationCount = stationsJson.length();
        for (int index = 0; index < stationCount; index++) {
            // optJSONObject yields null for elements that are not objects, and those are skipped.
            JSONObject stationJson = stationsJson.optJSONObject(index);
            if (stationJson == null) {
                continue;
            }
            // The id and URL checks use the parsed Station. parseStation stores a missing primary
            // streamUrl as "", so a station with only fallback URLs is dropped here.
            Station station = FeaturedStationLoader.parseStation(stationJson);
            String stationId = station.getStationIdProperty();
            if (stationId == null || StringUtils.isBlank(stationId)) {
                continue;
            }
            String uriString = station.uriString;
            if (uriString == null || StringUtils.isBlank(uriString)) {
                continue;
            }
            // The country is upper-cased with Locale.US, so "de" becomes "DE". rankStations later
            // compares it with equals against the browse country.
            String countryCode = AppUtils2.toUpperCaseLocale(Locale.US, AppUtils2.optString("countryCode", stationJson), Locale.US);

            Iterable parsedLanguages = (Iterable) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("languages"));
            // Languages and tags are trimmed and lower-cased with Locale.US. These are the values
            // rankStations matches against the resolved language and against "news" and "talk".
            ArrayList languages = new ArrayList(CollectionUtils2.sizeOrDefault(parsedLanguages, 10));
            for (String language : (Iterable<String>) parsedLanguages) {
                String lowerLanguage = StringUtils.trim(language).toString().toLowerCase(Locale.US);
                languages.add(lowerLanguage);
            }

            Iterable parsedTags = (Iterable) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("tags"));
            ArrayList tags = new ArrayList(CollectionUtils2.sizeOrDefault(parsedTags, 10));
            for (String tag : (Iterable<String>) parsedTags) {
                String lowerTag = StringUtils.trim(tag).toString().toLowerCase(Locale.US);
                tags.add(lowerTag);
            }

            String source = AppUtils2.optString("source", stationJson);
            // A missing featuredRankScore becomes 0.0, so that candidate's final score comes only
            // from rankStations' bonuses.
            double rankScore = stationJson.optDouble("featuredRankScore", 0.0);
            double baseScore = stationJson.optDouble("featuredBaseScore", 0.0);
            boolean editorPick = stationJson.optBoolean("editorPick", false);
            candidates.add(new FeaturedCandidate(station, countryCode, languages, tags, source, rankScore, baseScore, editorPick));
        }
        return candidates;
    }

    /**
     * Merges station lists, keeping the first station for each id (or name|url when the id is blank).
     */
    public static List mergeUniqueStations(List... stationLists) {
        // LinkedHashMap keeps first-seen order, so the output follows the list order and the order
        // of stations within each list.
        LinkedHashMap uniqueStations = new LinkedHashMap();

        int listCount = stationLists.length;
        for (int listIndex = 0; listIndex < listCount; listIndex++) {
            Iterator iterator = ((Iterable) stationLists[listIndex]).iterator();
            while (iterator.hasNext()) {
                Station candidate = (Station) iterator.next();
                String stationId = candidate.getStationIdProperty();
                // The key is the trimmed id; an id that is empty after trimming counts as absent.
                String key = null;
                if (stationId != null) {
                    String trimmedId = StringUtils.trim(stationId).toString();
                    if (trimmedId != null) {
                        if (trimmedId.length() <= 0) {
                            trimmedId = null;
                        }

                        if (trimmedId != null) {
                            key = trimmedId;
                        }
                    }
                }

                if (key == null) {
                    // The fallback key joins the trimmed name and URL with "|", and a null part
                    // becomes "". For example, name " Jazz " and URL "abc" give "Jazz|abc".
                    key = (String) CollectionUtils.joinToString((Iterable) RadioUtils.listOf(new String[]{candidate.name != null ? StringUtils.trim(candidate.name).toString() : "", candidate.uriString != null ? StringUtils.trim(candidate.uriString).toString() : ""}), "|", null, null, null, 62);
                }

                if (StringUtils.isBlank(key)) {
                    continue;
                }

                // Later stations with the same key are ignored, so the first one wins.
                if (!uniqueStations.containsKey(key)) {
                    uniqueStations.put(key, candidate);
                }
            }
        }
        Collection stationCollection = uniqueStations.values();
        return CollectionUtils.toList(stationCollection);
    }

    /**
     * Returns the non-blank strings of the array, or an empty list when the array is missing.
     */
    public static List parseStringArray(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList values = new ArrayList(array.length());
        int length = array.length();
        for (int index = 0; index < length; index++) {
            // Elements are read with optString and kept only when not blank. They are not trimmed
            // here; callers trim them.
            String value = array.optString(index);
            if (!StringUtils.isBlank(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Builds a Station from one JSON object. Optional text fields become null when blank, fallback
     * URLs are normalized and de-duplicated, tags from several arrays are merged, and the first
     * three distinct tags become capitalized genres.
     */
    public static Station parseStation(JSONObject stationJson) {
        Station station = new Station();
        String id = stationJson.optString("id");
        String name = stationJson.optString("name");
        String rawStreamUrl = stationJson.optString("streamUrl");
        String streamUrl;
        // The primary URL is trimmed, and a missing or blank one ends up as "" on uriString, never
        // null.
        if (rawStreamUrl == null || (streamUrl = StringUtils.trim(rawStreamUrl).toString()) == null || streamUrl.length() == 0) {
            streamUrl = null;
        }
        if (streamUrl == null) {
            streamUrl = "";
        }

        List fallbackUrls = FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("fallbackUrls"));
        // The LinkedHashSet drops duplicate normalized fallbacks but keeps their order. A URL that
        // RadioUtils.normalizeUrl maps to null is dropped.
        LinkedHashSet normalizedFallbacks = new LinkedHashSet();
        for (String fallbackUrl : (List<String>) fallbackUrls) {
            String normalizedUrl = RadioUtils.normalizeUrl(fallbackUrl);
            if (normalizedUrl != null) {
                normalizedFallbacks.add(normalizedUrl);
            }
        }
        List fallbackList = CollectionUtils.toList(normalizedFallbacks);

        Collection tags = (Collection) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("tags"));
        // The tags, genres, subgenres and scopeTags arrays are combined into one list. The order
        // in which CollectionUtils.concat places them decides which tags become genre, genre2 and
        // genre3.
        ArrayList tagsAndGenres = CollectionUtils.concat((Iterable) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("genres")), tags);
        ArrayList tagsAndSubgenres = CollectionUtils.concat((Iterable) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("subgenres")), tagsAndGenres);
        ArrayList allTags = CollectionUtils.concat((Iterable) FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("scopeTags")), tagsAndSubgenres);

        ArrayList collectedTags = new ArrayList(CollectionUtils2.sizeOrDefault(allTags, 10));
        int allTagCount = allTags.size();
        for (int index = 0; index < allTagCount; index++) {
            // Each tag is trimmed and blanks are removed before de-duplication, so " Rock" and
            // "rock" collapse into one tag.
            collectedTags.add(StringUtils.trim((String) allTags.get(index)).toString());
        }

        ArrayList nonBlankTags = new ArrayList();
        int collectedCount = collectedTags.size();
        for (int index = 0; index < collectedCount; index++) {
            Object tagObj = collectedTags.get(index);
            if (!StringUtils.isBlank((String) tagObj)) {
                nonBlankTags.add(tagObj);
            }
        }

        // Case-insensitive de-duplication that keeps the first spelling of each tag.
        HashSet seenTags = new HashSet();
        ArrayList uniqueTags = new ArrayList();
        int nonBlankCount = nonBlankTags.size();
        for (int index = 0; index < nonBlankCount; index++) {
            Object tagObj = nonBlankTags.get(index);
            // For example, "Rock", "rock", "Jazz" yields "Rock", "Jazz".
            String lowerTag = ((String) tagObj).toLowerCase(Locale.US);
            if (seenTags.add(lowerTag)) {
                uniqueTags.add(tagObj);
            }
        }

        List languages = FeaturedStationLoader.parseStringArray(stationJson.optJSONArray("languages"));
        String region = stationJson.optString("region");
        station.setStationIdProperty(id);
        station.name = name;
        String imageUrl = stationJson.optString("imageUrl");
        // A blank image URL is stored as null rather than "".
        station.logo = StringUtils.isBlank(imageUrl) ? null : imageUrl;
        station.uriString = streamUrl;
        // uriArrayList is assigned only when at least one URI exists: the primary first, then each
        // fallback. Otherwise the Station keeps its initial list.
        if (!StringUtils.isBlank(streamUrl) || !((Collection) fallbackList).isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (!StringUtils.isBlank(streamUrl)) {
                uris.add(Uri.parse(streamUrl));
            }
            for (String fallbackUrl : (List<String>) fallbackList) {
                // A fallback is skipped only when it is textually equal to the trimmed primary
                // URL.
                if (!StringUtils.isBlank(fallbackUrl) && !fallbackUrl.equals(streamUrl)) {
                    uris.add(Uri.parse(fallbackUrl));
                }
            }
            if (!uris.isEmpty()) {
                station.uriArrayList = uris;
            }
        }

        String streamType = stationJson.optString("streamType");
        station.mt = StringUtils.isBlank(streamType) ? null : streamType;

        // genre, genre2 and genre3 take unique tags 0, 1 and 2, each with its first character
        // title-cased with Locale.US, so "rock" becomes "Rock". A missing position leaves the
        // field null.
        String genre = (String) CollectionUtils.firstOrNull(uniqueTags);
        if (genre != null) {
            if (genre.length() > 0) {
                char first = genre.charAt(0);
                String head;
                if (Character.isLowerCase(first)) {
                    head = CharsKt.titlecase(first, Locale.US);
                } else {
                    head = String.valueOf(first);
                }
                genre = head + genre.substring(1);
            }
        }
        station.genre = genre;

        String genre2 = (String) CollectionUtils.getOrNull(1, uniqueTags);
        if (genre2 != null) {
            if (genre2.length() > 0) {
                char first = genre2.charAt(0);
                String head;
                if (Character.isLowerCase(first)) {
                    head = CharsKt.titlecase(first, Locale.US);
                } else {
                    head = String.valueOf(first);
                }
                genre2 = head + genre2.substring(1);
            }
        }
        station.genre2 = genre2;

        String genre3 = (String) CollectionUtils.getOrNull(2, uniqueTags);
        if (genre3 != null) {
            if (genre3.length() > 0) {
                char first = genre3.charAt(0);
                String head;
                if (Character.isLowerCase(first)) {
                    head = CharsKt.titlecase(first, Locale.US);
                } else {
                    head = String.valueOf(first);
                }
                genre3 = head + genre3.substring(1);
            }
        }
        station.genre3 = genre3;

        // languageHint joins every language with ",", and each element passes through the
        // Transform given to joinToString.
        station.languageHint = (String) CollectionUtils.joinToString((Iterable) languages, ",", null, null, new Transform(19), 30);
        station.cst = !StringUtils.isBlank(region) ? region : null;

        // Search label: "region - LANGUAGE", or whichever of the two is present.
        String queryLabel = StringUtils.trim(region).toString();
        if (queryLabel == null) {
            queryLabel = "";
        }
        String languageLabel = "";
        String firstLanguage = (String) CollectionUtils.firstOrNull(languages);
        String trimmedLanguage;
        String languageCode;
        // Only the first language is used, trimmed and upper-cased. Region "Bavaria" with
        // languages ["de","en"] gives "Bavaria - DE"; with no region it gives "DE"; with neither
        // it gives null.
        if (firstLanguage != null && (trimmedLanguage = StringUtils.trim(firstLanguage).toString()) != null) {
            languageCode = AppUtils2.toUpperCaseLocale(Locale.US, trimmedLanguage, Locale.US);
        } else {
            languageCode = null;
        }
        if (languageCode != null) {
            languageLabel = languageCode;
        }
        if (queryLabel.length() > 0 && languageLabel.length() > 0) {
            queryLabel = queryLabel + " - " + languageLabel;
        } else if (queryLabel.length() <= 0) {
            if (languageLabel.length() > 0) {
                queryLabel = languageLabel;
            } else {
                queryLabel = null;
            }
        }
        station.ctqueryString = queryLabel;

        String homepageUrl = stationJson.optString("homepageUrl");
        station.ml = !StringUtils.isBlank(homepageUrl) ? homepageUrl : null;
        // -1 marks an absent value. votes and clickcount are copied only when present and
        // non-negative; otherwise the Station keeps its default.
        int votes = stationJson.optInt("votes", -1);
        if (votes >= 0) {
            station.voteCount = votes;
        }
        int clickCount = stationJson.optInt("clickcount", -1);
        if (clickCount >= 0) {
            station.clickCount = clickCount;
        }
        return station;
    }

    /**
     * Loads the playlist-style (HLS/M3U) stations from station_all, de-duplicated by id or name|url.
     */
    public final List loadAllStations() throws IOException, JSONException {
        List allStations = new ArrayList();
        // Goes through readRawJson rather than cachedRootJson, so every call re-reads and
        // re-parses station_all, and a missing resource yields an empty list.
        JSONObject rootJson = this.readRawJson(R.raw.station_all);
        if (rootJson != null) {
            JSONArray stationsJson = rootJson.optJSONArray("stations");
            if (stationsJson != null) {
                int stationCount = stationsJson.length();
                for (int index = 0; index < stationCount; index++) {
                    JSONObject stationJson = stationsJson.optJSONObject(index);
                    if (stationJson == null) {
                        continue;
                    }
                    // A station counts as playlist-style when its normalized streamType contains
                    // "mpegurl", or when its trimmed lower-cased URL contains ".m3u8", ".m3u" or
                    // "playlist". For example, a URL ending in "live.m3u8" matches.
                    String streamType = AppUtils2.normalizeName(Locale.US, AppUtils2.optString("streamType", stationJson), Locale.US);
                    String streamUrl = stationJson.optString("streamUrl");

                    String lowerUrl = StringUtils.trim(streamUrl).toString().toLowerCase(Locale.US);
                    boolean isHls = StringUtils.contains(streamType, "mpegurl", false)
                            || StringUtils.contains(lowerUrl, ".m3u8", false)
                            || StringUtils.contains(lowerUrl, ".m3u", false)
                            || StringUtils.contains(lowerUrl, "playlist", false);
                    if (isHls) {
                        // Only matching entries are parsed; the others never reach parseStation.
                        Station station = FeaturedStationLoader.parseStation(stationJson);
                        allStations.add(station);
                    }
                }
            }
        }

        // Uses the same key rule as mergeUniqueStations: the trimmed id, else "name|url", keeping
        // the first occurrence in resource order.
        LinkedHashMap uniqueStations = new LinkedHashMap();

        int stationCount = allStations.size();
        for (int index = 0; index < stationCount; index++) {
            Object candidateObj = allStations.get(index);
            Station candidate = (Station) candidateObj;
            String stationId = candidate.getStationIdProperty();
            String key = null;
            if (stationId != null) {
                String trimmedId = StringUtils.trim(stationId).toString();
                if (trimmedId != null) {
                    if (trimmedId.length() <= 0) {
                        trimmedId = null;
                    }

                    if (trimmedId != null) {
                        key = trimmedId;
                    }
                }
            }

            String fallbackKey = (String) CollectionUtils.joinToString((Iterable) RadioUtils.listOf(new String[]{candidate.name != null ? StringUtils.trim(candidate.name).toString() : "", candidate.uriString != null ? StringUtils.trim(candidate.uriString).toString() : ""}), "|", null, null, null, 62);
            if (key == null) {
                key = fallbackKey;
            }

            if (StringUtils.isBlank(key)) {
                continue;
            }

            if (!uniqueStations.containsKey(key)) {
                uniqueStations.put(key, candidate);
            }
        }
        Collection stationCollection = uniqueStations.values();
        return CollectionUtils.toList(stationCollection);
    }

    /**
     * Returns the distinct lower-cased languages, in first-seen order, of station_all entries
     * whose countryCode matches the argument, ignoring case and surrounding spaces. Results are
     * cached per upper-cased code.
     */
    public final List loadLanguagesForCountry(String countryCode) throws IOException, JSONException {
        // Used only to measure the elapsed time written to the perf log.
        long startMs = SystemClock.uptimeMillis();
        String normalizedCountry = AppUtils2.toUpperCaseLocale(Locale.US, StringUtils.trim(countryCode).toString(), Locale.US);
        List emptyResult = CollectionsKt.emptyList();
        // Blank input returns early without touching the cache or the resource.
        if (normalizedCountry.length() == 0) {
            return emptyResult;
        }

        List cached = (List) FeaturedStationLoader.countryLanguagesCache.get(normalizedCountry);
        if (cached != null) {
            int size = cached.size();
            long elapsedMs = SystemClock.uptimeMillis() - startMs;
            StringBuilder sb = new StringBuilder();
            sb.append("country_languages country=");
            sb.append(normalizedCountry);
            sb.append(" cache=memory size=");
            sb.append(size);
            sb.append(" totalMs=");
            sb.append(elapsedMs);
            AppLog.d("RADIO_SUGGESTED_PERF", sb.toString());
            // A fresh ArrayList is returned, so callers can modify it without altering the
            // unmodifiable cached list.
            return new ArrayList((Collection) cached);
        }

        // Parses station_all on the first call only; later calls reuse the parsed root.
        JSONObject rootJson = this.loadRootJson();

        LinkedHashSet languageSet = new LinkedHashSet();

        JSONArray stationsJson = rootJson.optJSONArray("stations");
        if (stationsJson == null) {
            // A root without a stations array returns empty and caches nothing, so a later call
            // scans again.
            return emptyResult;
        }

        int stationCount = stationsJson.length();
        for (int index = 0; index < stationCount; index++) {
            JSONObject stationJson = stationsJson.optJSONObject(index);
            if (stationJson == null) {
                continue;
            }
            String stationCountry = stationJson.optString("countryCode");

            String normalizedStationCountry = StringUtils.trim(stationCountry).toString();
            // The station's code is trimmed and compared ignoring case, so " fr" in the JSON
            // matches the argument "FR".
            boolean countryMatch = normalizedCountry.equalsIgnoreCase(normalizedStationCountry);
            if (!countryMatch) {
                continue;
            }
            JSONArray languages = stationJson.optJSONArray("languages");

            List parsedLanguages = FeaturedStationLoader.parseStringArray(languages);
            int parsedLanguageCount = parsedLanguages.size();
            for (int parsedIndex = 0; parsedIndex < parsedLanguageCount; parsedIndex++) {
                String language = (String) parsedLanguages.get(parsedIndex);

                String normalizedLanguage = StringUtils.trim(language).toString();
                // Lower-casing with Locale.US makes "EN" and "en" one entry in the set.
                String lowerLanguage = normalizedLanguage.toLowerCase(Locale.US);
                languageSet.add(lowerLanguage);
            }
        }

        Collection values = (Collection) languageSet;
        List result = Collections.unmodifiableList(CollectionUtils.toList(values));
        FeaturedStationLoader.countryLanguagesCache.put(normalizedCountry, result);
        int resultSize = result.size();
        long elapsedMs = SystemClock.uptimeMillis() - startMs;
        StringBuilder sb = new StringBuilder();
        sb.append("country_languages country=");
        sb.append(normalizedCountry);
        sb.append(" cache=parsed size=");
        sb.append(resultSize);
        sb.append(" totalMs=");
        sb.append(elapsedMs);
        AppLog.d("RADIO_SUGGESTED_PERF", sb.toString());
        return new ArrayList((Collection) result);
    }

    /**
     * Reads radio_featured_candidates_v4, ranks the candidates and returns their Station objects
     * in rank order, at most 1000. A missing resource, no valid candidates or any thrown error
     * gives an empty list.
     */
    public final List loadFeaturedStations() {
        List fallback = CollectionsKt.emptyList();
        try {
            JSONObject rawJson = this.readRawJson(R.raw.radio_featured_candidates_v4);
            if (rawJson == null) {
                return fallback;
            }

            JSONArray stationsJson = rawJson.optJSONArray("stations");
            List candidates = FeaturedStationLoader.parseRankedStations(stationsJson);
            if (candidates.isEmpty()) {
                AppLog.d("FEATURED_TRACE", "package:mine event=featured_ranked_empty");
                return fallback;
            }

            List ranked = this.rankStations(candidates);
            StringBuilder sb = new StringBuilder();
            sb.append("package:mine event=featured_ranked_loaded count=");
            sb.append(ranked.size());
            sb.append(" top=");
            // The trace logs the total count and the first 12 ranked candidates, each rendered by
            // the Transform passed to joinToString.
            Iterable topSlice = (Iterable) CollectionUtils.take((Iterable) ranked, 12);
            sb.append((String) CollectionUtils.joinToString(topSlice, ",", null, null, new Transform(20), 30));
            AppLog.d("FEATURED_TRACE", sb.toString());

            Iterable stationIterable = (Iterable) ranked;
            ArrayList resultList = new ArrayList(CollectionUtils2.sizeOrDefault(stationIterable, 10));
            Iterator iterator = stationIterable.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                FeaturedCandidate candidate = (FeaturedCandidate) item;
                resultList.add(candidate.station);
            }
            return resultList;
        } catch (Throwable throwable) {
            AppLog.e("FEATURED_TRACE", "package:mine event=featured_ranked_failed message=" + throwable.getMessage(), throwable);
            return fallback;
        }
    }

    /**
     * Loads normalized live IPTV feed names from station_live_iptv.
     *
     * <p>The set is parsed once and cached in {@link FeaturedStationLoader#cachedLiveNames}.
     * Returns an empty set if the resource or its stations array is missing.</p>
     */
    public final Set loadLiveIptvNames() throws IOException, JSONException {
        Set emptyNames = SetsKt.emptySet();
        // The volatile field is read once into a local, so the null check and the return see the
        // same set.
        Set cached = cachedLiveNames;
        if (cached != null) {
            return cached;
        }

        JSONObject rootJson = this.readRawJson(R.raw.station_live_iptv);
        if (rootJson == null) {
            // A missing resource or array returns empty without caching, so the next call tries
            // again.
            return emptyNames;
        }

        JSONArray stationsJson = rootJson.optJSONArray("stations");
        if (stationsJson == null) {
            return emptyNames;
        }

        LinkedHashSet rawNames = new LinkedHashSet();

        int stationCount = stationsJson.length();
        for (int index = 0; index < stationCount; index++) {
            JSONObject stationJson = stationsJson.optJSONObject(index);
            if (stationJson == null) {
                continue;
            }
            String rawName = AppUtils2.optString("name", stationJson);

            // Names that are empty after normalizeName are skipped, and duplicates collapse in the
            // LinkedHashSet, which keeps first-seen order.
            String normalized = AppUtils2.normalizeName(Locale.US, rawName, Locale.US);
            if (normalized.length() > 0) {
                rawNames.add(normalized);
            }
        }

        Set result = Collections.unmodifiableSet(rawNames);
        // Assigned only after the set is complete and wrapped as unmodifiable; from then on, calls
        // return it without reading the resource.
        cachedLiveNames = result;
        return result;
    }

    /**
     * Reads and parses a raw JSON resource, returning null when the resource does not exist.
     */
    public final JSONObject readRawJson(int rawResId) throws IOException, JSONException {
        try {
            // The resource is decoded as UTF-8 with an 8192-char buffer. openRawResource throws
            // Resources.NotFoundException for an unknown id, and the outer catch turns that into
            // null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.context.getResources().openRawResource(rawResId), StandardCharsets.UTF_8), 8192);
            String rawContent;
            try {
                rawContent = PlaybackUtils.readAllText(reader);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    PlayerUtils2.closeFinally(reader, throwable);
                }
            }
            // On success the reader is closed before parsing.
            reader.close();
            // Malformed content throws JSONException to the caller rather than returning null.
            return new JSONObject(rawContent);
        } catch (Resources.NotFoundException notFound) {
            return null;
        }
    }

    /**
     * Returns the parsed station_all resource, parsing it on first call and caching it.
     */
    public final JSONObject loadRootJson() throws IOException, JSONException {
        JSONObject cached = FeaturedStationLoader.cachedRootJson;
        if (cached != null) {
            return cached;
        }

        long startMs = SystemClock.uptimeMillis();
        // Unlike readRawJson, this does not catch Resources.NotFoundException, so a missing
        // station_all propagates to the caller.
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.context.getResources().openRawResource(R.raw.station_all), StandardCharsets.UTF_8), 8192);
        String rawContent;
        try {
            rawContent = PlaybackUtils.readAllText(reader);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                PlayerUtils2.closeFinally(reader, throwable);
            }
        }

        reader.close();
        String content = rawContent;
        JSONObject parsed = new JSONObject(content);
        // Stored before logging; from then on the early return above skips both reading and
        // parsing.
        FeaturedStationLoader.cachedRootJson = parsed;
        String logLabel = "root_json cache=parsed totalMs=";
        long elapsedMs = SystemClock.uptimeMillis() - startMs;
        // "bytes" logs the character count of the decoded text, not the resource's size in bytes.
        String logEntry = logLabel + elapsedMs + " bytes=" + content.length();
        AppLog.d("RADIO_SUGGESTED_PERF", logEntry);
        return parsed;
    }

    /**
     * Ranks candidates by their featured rank score plus country, language, editor-pick and
     * news/talk bonuses, keeping at most 1000.
     */
    public final List rankStations(List candidates) {
        Context context = this.context;
        // The detected country feeds LocaleUtils, which picks the browse country. The starting
        // language comes from the default Locale.
        String userCountry = MediaUtils3.getCountryCode(context);
        String defaultCountry = LocaleUtils.getCountryOrDefault(context, userCountry);
        String defaultLanguage = LocaleUtils.getLanguage(context, Locale.getDefault().getLanguage());
        // Collects every language offered by any candidate, so resolveLanguage can choose among
        // the languages actually available.
        LinkedHashSet availableLanguages = new LinkedHashSet();
        Iterable candidateIterable = (Iterable) candidates;
        Iterator languageIterator = candidateIterable.iterator();
        while (languageIterator.hasNext()) {
            Object item = languageIterator.next();
            FeaturedCandidate candidate = (FeaturedCandidate) item;

            availableLanguages.addAll(candidate.languages);
        }

        String effectiveLanguage = LocaleUtils.resolveLanguage(context, defaultCountry, defaultLanguage, availableLanguages);
        ArrayList scores = new ArrayList(CollectionUtils2.sizeOrDefault(candidateIterable, 10));

        Iterator scoreIterator = candidateIterable.iterator();
        while (scoreIterator.hasNext()) {
            Object item = scoreIterator.next();
            FeaturedCandidate candidate = (FeaturedCandidate) item;
            double score = 0.0;
            String countryCode = candidate.countryCode;
            ArrayList candidateLanguages = candidate.languages;
            // Example: browse country "DE", resolved language "de", a candidate from "DE" with
            // languages ["de"], not an editor pick, rankScore 10. It scores 10 + 26 + 18 + 8 = 62.
            if (!StringUtils.isBlank(countryCode) && countryCode.equals(defaultCountry)) {
                score += 26.0;
            }

            // Adds 18 once if any candidate language equals the resolved language; the loop stops
            // at the first match.
            if (!StringUtils.isBlank(effectiveLanguage) && !candidateLanguages.isEmpty()) {
                int langIdx = 0;
                int langSize = candidateLanguages.size();
                while (true) {
                    if (langIdx >= langSize) {
                        break;
                    }

                    Object languageObj = candidateLanguages.get(langIdx);
                    String language = (String) languageObj;
                    langIdx++;
                    if (PlaybackUtils.areEqual(language, effectiveLanguage)) {
                        score += 18.0;
                        break;
                    }

                }
            }

            // Adds a further 8 when country and language both match, on top of the two bonuses
            // above.
            if (countryCode.equals(defaultCountry) && !candidateLanguages.isEmpty()) {
                int langIdx = 0;
                int langSize = candidateLanguages.size();
                while (langIdx < langSize) {
                    Object langObj = candidateLanguages.get(langIdx);
                    String language = (String) langObj;
                    langIdx++;
                    if (PlaybackUtils.areEqual(language, effectiveLanguage)) {
                        score += 8.0;
                        break;
                    }

                }
            }

            // An editor pick adds only 1.5, which is enough to break near ties.
            if (candidate.editorPick) {
                score += 1.5;
            }

            ArrayList tagsToCheck = candidate.tags;
            if (!tagsToCheck.isEmpty()) {
                int tagSize = tagsToCheck.size();
                for (int tagIdx = 0; tagIdx < tagSize; tagIdx++) {
                    Object tagObj = tagsToCheck.get(tagIdx);
                    String tag = (String) tagObj;
                    // Only the first "news" or "talk" tag is looked at. It adds 2.0 only when the
                    // resolved language is "en", and the loop stops either way.
                    if (PlaybackUtils.areEqual(tag, "news") || PlaybackUtils.areEqual(tag, "talk")) {
                        if (effectiveLanguage.equals("en")) {
                            score += 2.0;
                        }
                        break;
                    }
                }
            }
            // The final score is featuredRankScore plus the bonuses, paired with its candidate for
            // sorting.
            Double finalScore = candidate.rankScore + score;
            kotlin.Pair pairScore = new kotlin.Pair(candidate, finalScore);
            scores.add(pairScore);
        }

        // The lambda compares b's score with a's, so higher scores sort first. It is wrapped in
        // two KeyComparator layers before sortedWith uses it.
        KeyComparator primarySelector = new KeyComparator(4, (java.util.Comparator) (a, b) -> Double.compare((Double) ((kotlin.Pair) b).getSecond(), (Double) ((kotlin.Pair) a).getSecond()));
        KeyComparator fallbackSelector = new KeyComparator(3, primarySelector);
        Iterable sortedScores = (Iterable) CollectionUtils.sortedWith(scores, fallbackSelector);
        List sortedCandidates = new ArrayList(CollectionUtils2.sizeOrDefault(sortedScores, 10));

        Iterator sortedIterator = sortedScores.iterator();
        while (sortedIterator.hasNext()) {
            Object item = sortedIterator.next();
            kotlin.Pair scoredPair = (kotlin.Pair) item;
            FeaturedCandidate candidate = (FeaturedCandidate) scoredPair.getFirst();
            sortedCandidates.add(candidate);
        }

        int totalCount = sortedCandidates.size();
        String logLabel = "package:mine event=featured_ranked_context browseCountry=";
        String logMiddle = " browseLanguage=";
        StringBuilder sb = new StringBuilder();
        sb.append(logLabel);
        sb.append(defaultCountry);
        sb.append(logMiddle);
        sb.append(effectiveLanguage);
        sb.append(" detectedCountry=");
        sb.append(userCountry);
        sb.append(" size=");
        sb.append(totalCount);
        String logEntry = sb.toString();
        AppLog.d("FEATURED_TRACE", logEntry);
        // The log carries the full count, but only the first 1000 candidates are returned.
        return CollectionUtils.take(sortedCandidates, 1000);
    }
}

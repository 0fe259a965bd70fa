/*
 * RadioRepository turns string source keys into lists of Station objects and category keys into
 * lists of GenreNode, and keeps both behind two cache levels: static in-memory maps shared by
 * every instance, and Room tables reached through the DAOs taken in the constructor. getStations
 * picks a time-to-live from the key family, tries memory and then the database, and otherwise
 * calls fetchStationsFromSource. That method dispatches on the key prefix to the directory API,
 * the featured and editorial loaders, or the podcast and audiobook resolvers, and converts
 * directory results with toStation. cacheStations writes fresh lists back to both levels.
 * getCategories follows the same pattern for genre trees through buildCategories. The static
 * parsers split keys into parts separated by "__".
 */
package unnamed;

import com.google.gson.Gson;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.sequences.FilteringSequence;
import kotlin.text.StringsKt;

/**
 * Instances hold only final collaborators, so all mutable state lives in the two static memory
 * caches, and every instance reads and writes the same entries.
 */
public final class RadioRepository {

    /**
     * getStations gives a "search_" key whose remaining text is one of these tags a seven-day
     * lifetime instead of the twelve hours used for other searches, because such broad tag lists
     * change slowly.
     */
    public static final Set<String> GENRE_TAGS = SetsKt.setOf(new String[]{
            "music", "hits", "top_40", "charts", "pop",
            "rock", "dance", "electronic", "", "", "", "classic_hits",
            "oldies", "chill", "country"
    });
    /** GENRE_TAGS under the name its other callers read. */
    public static final Set<String> genreTags = GENRE_TAGS;

    /**
     * Maps a category key to its List of GenreNode. getCategories fills it from the database or
     * from buildCategories and hands callers a fresh ArrayList copy on each hit, so callers cannot
     * change the cached list.
     */
    public static final ConcurrentHashMap categoryMemoryCache = new ConcurrentHashMap();

    static {
        new ConcurrentHashMap();
    }

    /**
     * Maps a cache key to a StationCacheSnapshot holding the stations and the time they were
     * stored. Podcast entries sit under the key with the catalog prefix that getStations adds.
     * getStations reads it, and getStations and cacheStations write it.
     */
    public static final ConcurrentHashMap stationMemoryCache = new ConcurrentHashMap();

    static {
        RadioUtils.registerCache(categoryMemoryCache);
        RadioUtils.registerCache(stationMemoryCache);
    }

    /**
     * buildCategories compares against the literal "genres_root" case-insensitively instead of
     * reading this constant, so a change here does not change that check.
     */
    public static final String genresRootKey = "genres_root";

    /**
     * Directory client that every network-backed branch of fetchStationsFromSource uses; the
     * bucket branch also reads its ranker field.
     */
    public final RadioDirectoryRepository radioApi;
    public final GenreDao genreDao;
    public final Context appContext;
    public final Gson jsonCodec;
    /**
     * Ranker used only by the language-blend branch, which calls mergeDuplicates on each of its
     * four match groups.
     */
    public final StationRanker stationFilter;
    /**
     * Station cache DAO; getStations and cacheStations cast it to RadioCacheDao to reach its
     * database for RoomTransactionRunner queries.
     */
    public final CacheDaoBase stationDao;
    /**
     * Category cache DAO whose database getCategories reads and writes through
     * RoomTransactionRunner.
     */
    public final CategoryDao categoryDao;

    /**
     * Every collaborator is built from the application context, so the repository never keeps a
     * reference to a short-lived Activity or Service context it was created with.
     */
    public RadioRepository(Context context) {
        this.radioApi = new RadioDirectoryRepository(context.getApplicationContext());
        this.genreDao = new GenreDao();
        Context appContext = context.getApplicationContext();
        // getClass() here only forces a NullPointerException right away if getApplicationContext
        // returned null, so later uses of the field can assume it is set.
        appContext.getClass();
        this.appContext = appContext;
        this.jsonCodec = new Gson();
        this.stationFilter = new StationRanker(2);
        // The Room database comes from a shared holder, so all repositories use one database
        // instance and its DAOs.
        RadioMigrationDatabase db = RadioMigrationDatabase.databaseHolder.getInstance(this.appContext);
        this.stationDao = db.searchDao();
        this.categoryDao = db.playlistDao();
    }

    /**
     * Non-upgraded users see at most five stations of the "editorial_premium" list whatever limit
     * is asked for, and then the caller's limit applies. For 60 cached editorial stations: not
     * upgraded with limit 10 gives 5; upgraded with limit 10 gives 10; upgraded with no limit
     * gives all 60. For other keys only the limit counts. The key is stripped first, so a "cur:"
     * form of the key is capped the same way.
     */
    public static List applyLimit(String sourceKey, List stations, Integer limit) {
        String strippedKey = stripCategoryPrefix(sourceKey);
        if (strippedKey.equals("editorial_premium") && !ShuttleUtils.isUpgraded()) {
            stations = CollectionUtils.take((Iterable) stations, 5);
        }
        return limit != null ? CollectionUtils.take((Iterable) stations, limit.intValue()) : stations;
    }

    /**
     * Builds the set of lowercase terms a language value can match. Empty or blank input gives an
     * empty set. Otherwise the raw lowercase value goes in first, and a two- or three-letter value
     * also adds its English display language name. "HI " gives {"hi", "hindi"}. "tamil" gives
     * {"tamil"} only. A code Java does not know comes back as its own code, and the set merges it
     * into the single raw entry.
     */
    public static Set normalizeTerms(String input) {
        // Lowercasing with a fixed Locale.US keeps results the same on devices whose default
        // locale changes letter casing, such as Turkish dotted and dotless i.
        String normalized = AppUtils2.toLowerCaseLocale(Locale.US, StringUtils.trim(input).toString(), Locale.US);
        if (normalized.length() == 0) return SetsKt.emptySet();
        // LinkedHashSet keeps insertion order, so the raw term always comes before its expanded
        // name when callers iterate the result.
        LinkedHashSet terms = new LinkedHashSet(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(new String[]{normalized}, terms);
        int len = normalized.length();
        // Two- and three-letter codes are expanded to their English display name.
        if (2 <= len && len < 4) {
            normalized = new Locale(normalized).getDisplayLanguage(Locale.US);
            normalized.getClass();
        }
        // The display name is trimmed and lowercased again so it compares equal to station terms,
        // which collectStationTags lowercases the same way.
        String lower = StringUtils.trim(normalized).toString();
        lower = lower.toLowerCase(Locale.US);
        lower.getClass();
        if (lower.length() > 0) terms.add(lower);
        return terms;
    }

    /**
     * Scans the "_"-separated parts from last to first and returns the first part that parses as
     * an integer. "genre_12_sub" splits into genre, 12 and sub; "sub" fails and "12" gives 12. A
     * key with no numeric part goes to CoroutineErrors.log with a message and, if that call
     * returns, the method yields 0.
     */
    public static int parseGenreId(String categoryKey) {
        List parts = StringUtils.split(categoryKey, new String[]{"_"}, 6);
        int i = ((Collection) parts).size() - 1;
        if (i >= 0) {
            while (true) {
                int prev = i - 1;
                Integer id = IntParser.parseIntOrNull((String) parts.get(i));
                if (id != null) return id.intValue();
                if (prev < 0) break;
                i = prev;
            }
        }
        CoroutineErrors.log("Missing numeric genre id in key: ".concat(categoryKey));
        return 0;
    }

    /**
     * Collects every language term a station carries. Entries of languageCodes and the pieces of
     * the extra "language" value are each trimmed, lowercased with Locale.US, dropped when empty,
     * and expanded through normalizeTerms, so a station listing "hi" yields both "hi" and "hindi".
     * The result is in first-seen order and may be empty. matchesTagsStrict and matchesTagsLoose
     * compare it against the requested terms.
     */
    public static LinkedHashSet collectStationTags(RadioStation station) {
        LinkedHashSet allowed = new LinkedHashSet();
        Iterable<String> langs = (Iterable<String>) station.languageCodes;
        ArrayList normalized = new ArrayList(CollectionUtils2.sizeOrDefault(langs, 10));
        for (String lang : langs) {
            String trimmed = StringUtils.trim(lang).toString();
            String lowered = trimmed.toLowerCase(Locale.US);
            lowered.getClass();
            normalized.add(lowered);
        }
        ArrayList filtered = new ArrayList();
        for (Object item : normalized) {
            if (((String) item).length() > 0) filtered.add(item);
        }
        Iterator iter = filtered.iterator();
        while (iter.hasNext()) allowed.addAll(normalizeTerms((String) iter.next()));
        // The extra map may have no "language" entry; then only languageCodes feed the result.
        String languageField = (String) station.extra.get("language");
        if (languageField != null) {
            Iterable<String> splitLanguages = (Iterable<String>) new Regex("").split(languageField, 0);
            ArrayList normalizedLangs2 = new ArrayList(CollectionUtils2.sizeOrDefault(splitLanguages, 10));
            for (String lang : splitLanguages) {
                String trimmed = StringUtils.trim(lang).toString();
                String lowered = trimmed.toLowerCase(Locale.US);
                lowered.getClass();
                normalizedLangs2.add(lowered);
            }
            ArrayList filtered2 = new ArrayList();
            for (Object item : normalizedLangs2) {
                if (((String) item).length() > 0) filtered2.add(item);
            }
            Iterator iter2 = filtered2.iterator();
            while (iter2.hasNext()) allowed.addAll(normalizeTerms((String) iter2.next()));
        }
        return allowed;
    }

    /**
     * Callers pass keys already stripped of their source prefix. The three exact keys and eight
     * "podcast_" prefixes here are the same set fetchStationsFromSource tests before choosing its
     * podcast branch, so a new podcast key family has to be added in both places.
     */
    public static boolean isPodcastKey(String key) {
        return key.equals("podcast_hindi_india")
                || key.equals("podcast_global_english")
                || key.equals("podcast_mixed_100")
                || IntParser.startsWith(key, "podcast_featured:", false)
                || IntParser.startsWith(key, "podcast_featured_local:", false)
                || IntParser.startsWith(key, "podcast_featured_global:", false)
                || IntParser.startsWith(key, "podcast_topic:", false)
                || IntParser.startsWith(key, "podcast_topic_local:", false)
                || IntParser.startsWith(key, "podcast_topic_global:", false)
                || IntParser.startsWith(key, "podcast_local_only:", false)
                || IntParser.startsWith(key, "podcast_local_global:", false);
    }

    /**
     * Turns rows read from the station cache table back into Station objects, copying fields one
     * to one. A null or empty input gives an empty list. Rows with a null or empty stationId are
     * skipped. Only the trimmed primary stream is restored, as uriString and as a one-element
     * uriArrayList, because cacheStations stores no fallback URLs and no languageHint.
     */
    public static ArrayList toStationList(List stations) {
        ArrayList result = new ArrayList();
        if (stations != null && !((Collection) stations).isEmpty()) {
            for (Object rawItem : stations) {
                CachedPlaylistEntry entry = (CachedPlaylistEntry) rawItem;
                if (entry.stationId != null && entry.stationId.length() != 0) {
                    Station station = new Station();
                    station.setStationIdProperty(entry.stationId);
                    station.name = entry.name;
                    station.brbitrate = entry.brbitrate;
                    station.ctqueryString = entry.ctquerystring;
                    station.genre = entry.genre;
                    station.lc = entry.lc;
                    station.mt = entry.mt;
                    station.logo = entry.logo;
                    station.ml = entry.ml;
                    station.voteCount = entry.voteCount;
                    station.clickCount = entry.clickCount;
                    station.clickTrend = entry.clickTrend;
                    station.genre2 = entry.genre2;
                    station.genre3 = entry.genre3;
                    station.cst = entry.cst;
                    String uriString = entry.uriString;
                    String trimmedUri = null;
                    if (uriString != null) {
                        String trimmed = StringUtils.trim(uriString).toString();
                        // A stream that trims to empty leaves uriString and uriArrayList unset
                        // instead of storing an empty string.
                        if (trimmed != null && trimmed.length() != 0) trimmedUri = trimmed;
                    }
                    if (trimmedUri != null && trimmedUri.length() != 0) {
                        station.uriString = trimmedUri;
                        Uri uri = Uri.parse(trimmedUri);
                        uri.getClass();
                        station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{uri});
                    }
                    result.add(station);
                }
            }
        }
        return result;
    }

    /**
     * Callers compare key families such as "top500" or "country_" without any source prefix, so a
     * curated key "cur:top500" and the bare "top500" take the same branches downstream. The "cur:"
     * prefix is four characters, which is why it is cut with substring(4); a match through
     * hasSourcePrefix removes three characters.
     */
    public static String stripCategoryPrefix(String sourceKey) {
        if (IntParser.startsWith(sourceKey, "cur:", false)) {
            return sourceKey.substring(4);
        }
        boolean matched = hasSourcePrefix(sourceKey, "")
                || hasSourcePrefix(sourceKey, "")
                || hasSourcePrefix(sourceKey, "");
        return matched ? sourceKey.substring(3) : sourceKey;
    }

    /** The source prefixes are hidden strings, blank here: a blank prefix marks no key (every key starts with ""). */
    private static boolean hasSourcePrefix(String sourceKey, String prefix) {
        return !prefix.isEmpty() && IntParser.startsWith(sourceKey, prefix, false);
    }

    /**
     * Decodes "country_<code>__<genre>". The code is trimmed and upper-cased with Locale.US. The
     * optional genre has underscores turned into spaces and is trimmed, and a genre that ends up
     * empty becomes null. "country_us__hip_hop" gives code "US" and genre "hip hop"; "country_de"
     * gives "DE" with no genre. A missing or blank code goes to CoroutineErrors.log and, if that
     * returns, the method yields null.
     */
    public static CountryRequest parseCountryKey(String key) {
        List list = StringUtils.split(StringUtils.removePrefix(key, "country_"), new String[]{"__"}, 6);
        Object countryObj = CollectionUtils.firstOrNull(list);
        if (countryObj != null) {
            String country = StringUtils.trim((String) countryObj).toString();
            if (country != null) {
                String upper = AppUtils2.toUpperCaseLocale(Locale.US, country, Locale.US);
                if (upper.length() == 0) upper = null;
                if (upper != null) {
                    String genre = (String) CollectionUtils.getOrNull(1, list);
                    if (genre != null) {
                        String underscored = genre.replace('_', ' ');
                        underscored.getClass();
                        String trimmed = StringUtils.trim(underscored).toString();
                        genre = (trimmed == null || trimmed.length() == 0) ? null : trimmed;
                    }
                    return new CountryRequest(upper, genre);
                }
            }
        }
        CoroutineErrors.log("Missing country code in key: ".concat(key));
        return null;
    }

    /**
     * Decodes "language_<lang>__<part2>__<part3>". The second part counts as a country only when
     * it is exactly two characters long. Then it is upper-cased and the third part is the genre.
     * Otherwise the second part itself is the genre and any third part is ignored.
     * "language_hi__in__bollywood" gives hi, IN, bollywood; "language_en__classic_rock" gives en,
     * no country, "classic rock". Underscores become spaces only in the genre.
     */
    public static LanguageRequest parseLanguageKey(String key) {
        List list = StringUtils.split(StringUtils.removePrefix(key, "language_"), new String[]{"__"}, 6);
        Object languageObj = CollectionUtils.firstOrNull(list);
        if (languageObj != null) {
            String languageTrimmed = StringUtils.trim((String) languageObj).toString();
            if (languageTrimmed != null) {
                String language = AppUtils2.toLowerCaseLocale(Locale.US, languageTrimmed, Locale.US);
                if (language.length() == 0) language = null;
                if (language != null) {
                    String country = (String) CollectionUtils.getOrNull(1, list);
                    if (country != null) {
                        String countryTrimmed = StringUtils.trim(country).toString();
                        country = (countryTrimmed == null || countryTrimmed.length() == 0) ? null : countryTrimmed;
                    }
                    String genre = (String) CollectionUtils.getOrNull(2, list);
                    if (genre != null) {
                        String genreTrimmed = StringUtils.trim(genre).toString();
                        genre = (genreTrimmed == null || genreTrimmed.length() == 0) ? null : genreTrimmed;
                    }
                    // A two-letter second part is a country code; otherwise it is the genre.
                    String upperCountry = null;
                    if (country != null && country.length() == 2) {
                        upperCountry = country.toUpperCase(Locale.US);
                        upperCountry.getClass();
                    }
                    // From here the local variable country holds the genre text: the third part
                    // when a country code was found, otherwise the second part.
                    if (upperCountry != null) country = genre;
                    if (country != null) {
                        String underscored = country.replace('_', ' ');
                        underscored.getClass();
                        String trimmed = StringUtils.trim(underscored).toString();
                        country = (trimmed == null || trimmed.length() == 0) ? null : trimmed;
                    }
                    // Passes the language, the upper-cased code (or null) and the genre text (or
                    // null) to LanguageRequest in that order.
                    return new LanguageRequest(language, upperCountry, country);
                }
            }
        }
        CoroutineErrors.log("Missing language in key: ".concat(key));
        return null;
    }

    /**
     * Same decoding as parseLanguageKey but after removing "languageblend_v2_", producing a
     * MergedLanguageRequest. The two bodies are copies, so a change to the two-letter country rule
     * must be made in both to keep language and blend keys consistent.
     */
    public static MergedLanguageRequest parseLanguageBlendKey(String key) {
        List list = StringUtils.split(StringUtils.removePrefix(key, "languageblend_v2_"), new String[]{"__"}, 6);
        Object languageObj = CollectionUtils.firstOrNull(list);
        if (languageObj != null) {
            String languageTrimmed = StringUtils.trim((String) languageObj).toString();
            if (languageTrimmed != null) {
                String language = AppUtils2.toLowerCaseLocale(Locale.US, languageTrimmed, Locale.US);
                if (language.length() == 0) language = null;
                if (language != null) {
                    String country = (String) CollectionUtils.getOrNull(1, list);
                    if (country != null) {
                        String countryTrimmed = StringUtils.trim(country).toString();
                        country = (countryTrimmed == null || countryTrimmed.length() == 0) ? null : countryTrimmed;
                    }
                    String genre = (String) CollectionUtils.getOrNull(2, list);
                    if (genre != null) {
                        String genreTrimmed = StringUtils.trim(genre).toString();
                        genre = (genreTrimmed == null || genreTrimmed.length() == 0) ? null : genreTrimmed;
                    }
                    String upperCountry = null;
                    if (country != null && country.length() == 2) {
                        upperCountry = country.toUpperCase(Locale.US);
                        upperCountry.getClass();
                    }
                    if (upperCountry != null) country = genre;
                    if (country != null) {
                        String underscored = country.replace('_', ' ');
                        underscored.getClass();
                        String trimmed = StringUtils.trim(underscored).toString();
                        country = (trimmed == null || trimmed.length() == 0) ? null : trimmed;
                    }
                    return new MergedLanguageRequest(language, upperCountry, country);
                }
            }
        }
        CoroutineErrors.log("Missing language in key: ".concat(key));
        return null;
    }

    /**
     * The first matching prefix decides the mode, and a key with no recognised prefix uses BOTH. A
     * "cur:" key restricts fetching to curated data. fetchStationsFromSource passes the result
     * unchanged to every directory call it makes for the key.
     */
    public static StationSourceMode resolveFetchMode(String sourceKey) {
        if (hasSourcePrefix(sourceKey, "")) return StationSourceMode.SHOUTCAST_ONLY;
        if (hasSourcePrefix(sourceKey, "")) return StationSourceMode.RADIO_BROWSER_ONLY;
        if (hasSourcePrefix(sourceKey, "")) return StationSourceMode.FMSTREAM_ONLY;
        if (IntParser.startsWith(sourceKey, "cur:", false)) return StationSourceMode.CURATED_ONLY;
        return StationSourceMode.BOTH;
    }

    /**
     * Strict match: true only when the station has at least one language term and every one of its
     * terms is in the requested set, so the station's terms are a subset of the request. With tags
     * {"hi", "hindi"}, a station with {"hi", "hindi"} matches; one with {"hi", "hindi", "en",
     * "english"} does not; one with no terms does not. An empty request never matches.
     */
    public static boolean matchesTagsStrict(RadioStation station, Set tags) {
        if (tags.isEmpty()) return false;
        LinkedHashSet stationTags = collectStationTags(station);
        if (stationTags.isEmpty() || stationTags.isEmpty()) return false;
        Iterator iter = stationTags.iterator();
        while (iter.hasNext()) {
            // The outer loop only finds a first shared term; once one exists the inner loop checks
            // that no station term lies outside the requested set.
            if (tags.contains((String) iter.next())) {
                if (!stationTags.isEmpty()) {
                    Iterator iter2 = stationTags.iterator();
                    while (iter2.hasNext()) {
                        if (!tags.contains((String) iter2.next())) return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Loose match: true when any of the station's language terms is requested. Failing that, it
     * builds a lowercase text from the name, the primary genre (empty when null) and the
     * space-joined tags, splits it with the Regex built here, and returns true when any requested
     * term equals one of the non-empty words. The blend branch tries this only after
     * matchesTagsStrict fails, so loose groups never hold strict matches.
     */
    public static boolean matchesTagsLoose(RadioStation station, Set tags) {
        if (tags.isEmpty()) return false;
        LinkedHashSet stationTags = collectStationTags(station);
        if (!stationTags.isEmpty()) {
            Iterator iter = stationTags.iterator();
            while (iter.hasNext()) {
                if (tags.contains((String) iter.next())) return true;
            }
        }
        // Fall back to matching words of the station's name, genre and tags.
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(station.name);
        textBuilder.append(' ');
        String primaryGenre = station.primaryGenre;
        if (primaryGenre == null) primaryGenre = "";
        textBuilder.append(primaryGenre);
        textBuilder.append(' ');
        textBuilder.append(CollectionUtils.joinToString((Iterable) station.tags, " ", null, null, null, 62));
        String trimmed = StringUtils.trim(textBuilder.toString()).toString();
        trimmed.getClass();
        String lowered = AppUtils2.toLowerCaseLocale(Locale.US, trimmed, Locale.US);
        Iterable<String> words = (Iterable<String>) new Regex("").split(lowered, 0);
        ArrayList filtered = new ArrayList();
        for (Object word : words) {
            if (((String) word).length() > 0) filtered.add(word);
        }
        Set wordSet = CollectionUtils.toSet(filtered);
        if (tags instanceof Collection && ((Collection) tags).isEmpty()) return false;
        for (Object tag : tags) {
            if (wordSet.contains((String) tag)) return true;
        }
        return false;
    }

    /**
     * Converts a directory RadioStation into the app's Station. The id is sourceStationId, or
     * appStationId when that is null, and the bitrate becomes text. Listener numbers fill
     * clickCount and clickTrend only for RADIO_BROWSER stations, with negative values raised to 0,
     * so -3 becomes 0 and 120 stays 120. The listener count is copied as text only for SHOUTCAST
     * stations. The first two secondary genres fill genre2 and genre3. Votes come from the extra
     * "votes" text, which is null when it is missing or not an integer.
     */
    public static Station toStation(RadioStation source) {
        Map extra = source.extra;
        String url = source.streamUrl;
        List secondaryGenres = source.secondaryGenres;
        Integer maxListeners = source.maxListeners;
        Integer listeners = source.listenerCount;
        SourceType sourceType = source.sourceType;
        Integer votes = null;
        String votesStr = (String) extra.get("votes");
        if (votesStr != null) {
            String trimmed = StringUtils.trim(votesStr).toString();
            if (trimmed != null) votes = IntParser.parseIntOrNull(trimmed);
        }
        Integer clickCount = null;
        if (sourceType == SourceType.RADIO_BROWSER && listeners != null) {
            int val = listeners.intValue();
            clickCount = val < 0 ? 0 : listeners;
        }
        Integer clickTrend = null;
        if (sourceType == SourceType.RADIO_BROWSER && maxListeners != null) {
            int val = maxListeners.intValue();
            clickTrend = val < 0 ? 0 : maxListeners;
        }
        Station dstStation = new Station();
        String stationUUID = source.sourceStationId;
        if (stationUUID == null) stationUUID = source.appStationId;
        dstStation.setStationIdProperty(stationUUID);
        dstStation.name = source.name;
        Integer bitrate = source.bitrateKbps;
        dstStation.brbitrate = bitrate != null ? bitrate.toString() : null;
        dstStation.ctqueryString = source.currentTrack;
        dstStation.genre = source.primaryGenre;
        dstStation.lc = (sourceType == SourceType.SHOUTCAST && listeners != null) ? listeners.toString() : null;
        dstStation.mt = source.mediaType;
        dstStation.logo = source.imageUrl;
        dstStation.ml = maxListeners != null ? maxListeners.toString() : null;
        dstStation.genre2 = (String) CollectionUtils.getOrNull(0, secondaryGenres);
        dstStation.genre3 = (String) CollectionUtils.getOrNull(1, secondaryGenres);
        dstStation.cst = (String) extra.get("");
        // Language codes from languageCodes and then from the split extra "language" value are
        // trimmed, and empty ones are dropped. The LinkedHashSet keeps first-seen order and
        // removes exact duplicates only, so "en" and "EN" both stay.
        LinkedHashSet languages = new LinkedHashSet();
        Iterable<String> langs = (Iterable<String>) source.languageCodes;
        ArrayList langTrimmed = new ArrayList();
        for (String lang : langs) {
            String trimmed = StringUtils.trim(lang).toString();
            String requiredTrimmed = trimmed.length() == 0 ? null : trimmed;
            if (requiredTrimmed != null) langTrimmed.add(requiredTrimmed);
        }
        Iterator langIter = langTrimmed.iterator();
        while (langIter.hasNext()) languages.add((String) langIter.next());

        String languageField = (String) extra.get("language");
        if (languageField != null) {
            Iterable<String> splitTags = (Iterable<String>) StringUtils.split(languageField, new char[]{}, 6);
            ArrayList langFiltered = new ArrayList();
            for (String tag : splitTags) {
                String trimmed = StringUtils.trim(tag).toString();
                String requiredTrimmed = trimmed.length() == 0 ? null : trimmed;
                if (requiredTrimmed != null) langFiltered.add(requiredTrimmed);
            }
            Iterator langFilterIter = langFiltered.iterator();
            while (langFilterIter.hasNext()) languages.add((String) langFilterIter.next());
        }

        // No languages leaves languageHint null instead of an empty string. Otherwise the codes
        // are joined with commas, so languageCodes ["en", " hi ", ""] gives "en,hi".
        Set languageSet = languages.isEmpty() ? null : languages;
        String languageHintStr = null;
        if (languageSet != null) languageHintStr = CollectionUtils.joinToString(languageSet, ",", null, null, null, 62);
        dstStation.languageHint = languageHintStr;
        dstStation.uriString = RadioUtils.trimToNull(url);
        dstStation.voteCount = votes;
        dstStation.clickCount = clickCount;
        dstStation.clickTrend = clickTrend;

        // uriArrayList lists the trimmed primary stream first and then each distinct trimmed
        // fallback from the extra "fallback_urls" value. A fallback equal to the primary apart
        // from letter case is skipped, so the player does not try the same stream twice.
        ArrayList uriList = new ArrayList();
        String primaryUrl = RadioUtils.trimToNull(url);
        if (primaryUrl != null && primaryUrl.length() != 0) {
            Uri primaryUri = Uri.parse(primaryUrl);
            uriList.add(primaryUri);
        }

        String fallbackStr = (String) extra.get("fallback_urls");
        Object fallbackTags = null;
        if (fallbackStr != null) {
            Iterable<String> rawFallback = (Iterable<String>) StringUtils.split(fallbackStr, new char[]{}, 6);
            ArrayList fallbackList = new ArrayList();
            for (String item : rawFallback) {
                String trimmed = StringUtils.trim(item).toString();
                String requiredTrimmed = trimmed.length() == 0 ? null : trimmed;
                if (requiredTrimmed != null) fallbackList.add(requiredTrimmed);
            }
            fallbackTags = fallbackList;
        }
        // With no fallback entry the loop below runs over the shared empty list, leaving only the
        // primary URI.
        if (fallbackTags == null) fallbackTags = EmptyList.INSTANCE;

        AbstractCollection allUrlSet = new LinkedHashSet();
        Iterator fallbackIter = ((Iterable) fallbackTags).iterator();
        while (fallbackIter.hasNext()) {
            String fallbackItem = RadioUtils.trimToNull((String) fallbackIter.next());
            if (fallbackItem != null) allUrlSet.add(fallbackItem);
        }
        List allUrlList = CollectionUtils.toList(allUrlSet);
        Iterator finalIter = allUrlList.iterator();
        while (finalIter.hasNext()) {
            String u = (String) finalIter.next();
            if (primaryUrl != null && primaryUrl.length() != 0 && primaryUrl.equalsIgnoreCase(u)) continue;
            Uri uziUri = Uri.parse(u);
            uriList.add(uziUri);
        }

        // uriArrayList stays unset when there is neither a primary nor a fallback stream;
        // otherwise it gets its own ArrayList copy of the collected URIs.
        if (!uriList.isEmpty()) dstStation.uriArrayList = new ArrayList(uriList);
        return dstStation;
    }

    /**
     * Builds one level of the genre tree from the genre DAO. "genres_root" and "tags_root" (any
     * letter case) load the top level. "genre_<id>_sub" loads the children of the genre whose id
     * parseGenreId extracts. Any other key is logged and yields null, and in getCategories that
     * ends in its catch path. Each GenreRecord becomes a GenreNode with the station count as text,
     * or null when absent.
     */
    public final ArrayList buildCategories(String categoryKey) {
        boolean isRoot = StringsKt.equals(categoryKey, "genres_root", true)
                || StringsKt.equals(categoryKey, "tags_root", true);
        GenreDao dao = this.genreDao;
        List rows;
        if (isRoot) {
            rows = dao.query(new RadioQueryTask(10));
        } else if (IntParser.startsWith(categoryKey, "genre_", false)
                && IntParser.endsWith(categoryKey, "_sub", false)) {
            int id = parseGenreId(categoryKey);
            rows = dao.query(new MultiMapper(id, 1));
        } else {
            CoroutineErrors.log("Unsupported categoryKey: ".concat(categoryKey));
            return null;
        }
        ArrayList nodes = new ArrayList(CollectionUtils2.sizeOrDefault((Iterable) rows, 10));
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            GenreRecord row = (GenreRecord) iter.next();
            GenreNode node = new GenreNode();
            node.id = row.id;
            node.name = row.name;
            node.parentId = row.parentId;
            node.key = row.key;
            Integer count = row.stationCount;
            node.count = count != null ? count.toString() : null;
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Resolves a source key to stations by prefix on the stripped key. Special, featured,
     * editorial, podcast and audiobook branches return Station lists directly. Directory branches
     * set the RadioStation list stations inside the labelled block. After the block, "search_"
     * results are filtered, "top500" is sorted, and each station is converted with toStation. An
     * unsupported key is logged and yields null. Every Throwable leaves through sneakyThrow
     * unchanged, so getStations sees the original checked IOException or JSONException.
     */
    public final List fetchStationsFromSource(String sourceKey, Integer maxStations) throws IOException, JSONException {
        try {
            StationSourceMode fetchMode = resolveFetchMode(sourceKey);
            String strippedKey = stripCategoryPrefix(sourceKey);
            boolean isTop = strippedKey.equals("top500");
            RadioDirectoryRepository api = this.radioApi;
            List stations;
            fetch: {
                if (!isTop) {
                    boolean isRecent = strippedKey.equals("special_recent");
                    Context ctx = this.appContext;
                    if (isRecent) {
                        // Recent stations come from local history and skip every network source;
                        // getStations also skips both cache levels for this key.
                        ArrayList recent = new RadioPlaylistRepo(ctx).loadRecentStations(true);
                        if (maxStations == null) return recent;
                        return CollectionUtils.take(recent, maxStations);
                    }
                    boolean isFeatured = strippedKey.equals("special_featured");
                    // stations starts as the shared empty list and doubles as the empty default
                    // for several branches: a missing playlist, missing candidate JSON, a failed
                    // blend fetch, or a country key whose code trims to empty.
                    stations = EmptyList.INSTANCE;
                    if (isFeatured) {
                        FeaturedStationLoader featuredRepo = new FeaturedStationLoader(ctx);
                        long startedAt = SystemClock.uptimeMillis();
                        String detectedCountry = MediaUtils3.getCountryCode(ctx);
                        String browseCountry = LocaleUtils.getCountryOrDefault(ctx, detectedCountry);
                        String language = Locale.getDefault().getLanguage();
                        // The featured cache key joins the browse country and the language
                        // resolved for it with "|", so a user in US whose language resolves to
                        // "en" uses "US|en". A change of country or app language therefore reads a
                        // different entry of the static FeaturedStationLoader.stationCache.
                        String featuredKey = StringHelpers.concat(browseCountry, "|",
                                LocaleUtils.resolveLanguage(ctx, browseCountry,
                                        LocaleUtils.getLanguage(ctx, language),
                                        (Collection) featuredRepo.loadLanguagesForCountry(browseCountry)));
                        ConcurrentHashMap featuredCache = FeaturedStationLoader.stationCache;
                        List cachedFeatured = (List) featuredCache.get(featuredKey);
                        List featured;
                        if (cachedFeatured != null) {
                            int size = cachedFeatured.size();
                            long elapsed = SystemClock.uptimeMillis() - startedAt;
                            AppLog.d("RADIO_SUGGESTED_PERF",
                                    AppUtils2.sizeMessage(size, "featured cache=memory key=", featuredKey, " size=",
                                            " totalMs=").append(elapsed).toString());
                            // A hit returns a copy so the caller can change its list without
                            // touching the cached one.
                            featured = new ArrayList((Collection) cachedFeatured);
                        } else {
                            featured = featuredRepo.loadFeaturedStations();
                            Collection rankedCollection = (Collection) featured;
                            // Only a non-empty ranked result is cached here. An empty one falls
                            // through to the bundled playlist below, so the ranked source is tried
                            // again on the next call.
                            if (!rankedCollection.isEmpty()) {
                                featuredCache.put(featuredKey, new ArrayList(rankedCollection));
                                int size = featured.size();
                                long elapsed = SystemClock.uptimeMillis() - startedAt;
                                LogHelper.logWithMillis(AppUtils2.sizeMessage(size, "featured source=ranked key=",
                                        featuredKey, " size=", " totalMs=").toString(), elapsed, "RADIO_SUGGESTED_PERF");
                            } else {
                                // No ranked stations: use the bundled editor playlist for the audience.
                                JSONObject featuredJson = featuredRepo.loadRootJson();
                                // Station objects from the bundled JSON are indexed by id, and a
                                // later entry with the same id replaces an earlier one. Entries
                                // with a blank id are left out, since the playlists reference
                                // stations only by id.
                                JSONArray stationArray = featuredJson.optJSONArray("stations");
                                LinkedHashMap stationsById = new LinkedHashMap();
                                if (stationArray != null) {
                                    int count = stationArray.length();
                                    for (int index = 0; index < count; index++) {
                                        JSONObject item = stationArray.optJSONObject(index);
                                        if (item != null) {
                                            String stationId = item.optString("");
                                            if (!StringUtils.isBlank(stationId)) {
                                                stationsById.put(stationId, FeaturedStationLoader.parseStation(item));
                                            }
                                        }
                                    }
                                }
                                // Each playlist with a non-blank key maps to the ids of its item
                                // references whose type is "station", ignoring case; other
                                // reference types and blank ids are skipped.
                                JSONArray playlistArray = featuredJson.optJSONArray("playlists");
                                LinkedHashMap playlistRefs = new LinkedHashMap();
                                if (playlistArray != null) {
                                    int count = playlistArray.length();
                                    for (int index = 0; index < count; index++) {
                                        JSONObject playlist = playlistArray.optJSONObject(index);
                                        if (playlist != null) {
                                            String playlistKey = playlist.optString("");
                                            if (!StringUtils.isBlank(playlistKey)) {
                                                ArrayList refIds = new ArrayList();
                                                JSONArray itemRefs = playlist.optJSONArray("itemRefs");
                                                if (itemRefs != null) {
                                                    int refCount = itemRefs.length();
                                                    for (int refIndex = 0; refIndex < refCount; refIndex++) {
                                                        JSONObject ref = itemRefs.optJSONObject(refIndex);
                                                        if (ref != null && StringsKt.equals(
                                                                ref.optString("type"), "station", true)) {
                                                            String refId = ref.optString("");
                                                            if (!StringUtils.isBlank(refId)) {
                                                                refIds.add(refId);
                                                            }
                                                        }
                                                    }
                                                }
                                                playlistRefs.put(playlistKey, refIds);
                                            }
                                        }
                                    }
                                }
                                String fallbackCountry = MediaUtils3.getCountryCode(ctx);
                                String fallbackBrowse = LocaleUtils.getCountryOrDefault(ctx, fallbackCountry);
                                // The browse country is compared with two fixed country codes,
                                // which pick the INDIA or USA audience; any other country is
                                // UNSUPPORTED.
                                FeaturedAudience audience;
                                if (fallbackBrowse.equals("")) {
                                    audience = FeaturedAudience.INDIA;
                                } else if (fallbackBrowse.equals("")) {
                                    audience = FeaturedAudience.USA;
                                } else {
                                    audience = FeaturedAudience.UNSUPPORTED;
                                }
                                AppLog.d("FEATURED_TRACE",
                                        "package:mine event=resolve_audience detectedCountry=" + fallbackCountry
                                        + " browseCountry=" + fallbackBrowse + " audience=" + audience);
                                // Ordinal 0 picks playlist_india_editor_pick, 1
                                // playlist_us_editor_pick and 2 playlist_global_news_pick. Any
                                // other ordinal goes to BranchErrors.noBranchMatched and, if that
                                // returns, the method yields null.
                                int ordinal = audience.ordinal();
                                String playlistId;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            BranchErrors.noBranchMatched();
                                            return null;
                                        }
                                        playlistId = "playlist_global_news_pick";
                                    } else {
                                        playlistId = "playlist_us_editor_pick";
                                    }
                                } else {
                                    playlistId = "playlist_india_editor_pick";
                                }
                                AppLog.d("FEATURED_TRACE",
                                        "package:mine event=featured_fallback_playlist playlistId=".concat(playlistId));
                                // Stations are taken in playlist order. A repeated id is used once
                                // and an id with no station entry is skipped, so refs a, b, a, c
                                // with no station c give a, b. A missing playlist gives an empty
                                // list. Unlike the ranked path, this result is cached even when
                                // empty, so later calls with the same key return it from memory
                                // without reparsing.
                                List refs = (List) playlistRefs.get(playlistId);
                                List orderedRefs = refs == null ? stations : refs;
                                AbstractCollection seenIds = new LinkedHashSet();
                                ArrayList fallbackStations = new ArrayList();
                                for (String refId : (List<String>) orderedRefs) {
                                    if (!seenIds.add(refId)) {
                                        continue;
                                    }
                                    Station station = (Station) stationsById.get(refId);
                                    if (station == null) {
                                        continue;
                                    }
                                    fallbackStations.add(station);
                                }
                                featuredCache.put(featuredKey, new ArrayList(fallbackStations));
                                int size = fallbackStations.size();
                                long elapsed = SystemClock.uptimeMillis() - startedAt;
                                LogHelper.logWithMillis(AppUtils2.sizeMessage(size, "featured source=fallback key=",
                                        featuredKey, " size=", " totalMs=").toString(), elapsed, "RADIO_SUGGESTED_PERF");
                                featured = fallbackStations;
                            }
                        }
                        if (maxStations == null) {
                            return featured;
                        }
                        return CollectionUtils.take((Iterable) featured, maxStations);
                    }
                    if (strippedKey.equals("debug_192_plus")) {
                        new FeaturedStationLoader(ctx);
                        if (maxStations != null) {
                            return CollectionUtils.take(stations, maxStations);
                        }
                        return stations;
                    }
                    // Editorial limit: upgraded users get maxStations or 60 by default; others get
                    // at most 5. Not upgraded with maxStations 20 gives 5, upgraded with null
                    // gives 60. Negative values become 0, and 0 returns the empty default without
                    // reading any file.
                    if (strippedKey.equals("editorial_premium")) {
                        FeaturedStationLoader editorialRepo = new FeaturedStationLoader(ctx);
                        int editorialLimit;
                        if (ShuttleUtils.isUpgraded()) {
                            editorialLimit = maxStations != null ? maxStations : 60;
                        } else {
                            editorialLimit = Math.min(maxStations != null ? maxStations.intValue() : 5, 5);
                        }
                        if (editorialLimit < 0) {
                            editorialLimit = 0;
                        }
                        if (editorialLimit != 0) {
                            // Entries from the bundled editorial JSON are kept only when the
                            // parsed station has a non-blank id and stream. Each carries its
                            // upper-cased country code and its language and tag lists, which the
                            // regional filter below reads.
                            JSONObject editorialJson = editorialRepo.readRawJson(R.raw.radio_editorial_premium);
                            List editorialEntries;
                            JSONArray editorialArray;
                            if (editorialJson != null
                                    && (editorialArray = editorialJson.optJSONArray("stations")) != null) {
                                ArrayList parsed = new ArrayList(editorialArray.length());
                                editorialEntries = parsed;
                                int count = editorialArray.length();
                                for (int index = 0; index < count; index++) {
                                    JSONObject item = editorialArray.optJSONObject(index);
                                    if (item != null) {
                                        Station station = FeaturedStationLoader.parseStation(item);
                                        String stationId = station.getStationIdProperty();
                                        if (stationId != null && !StringUtils.isBlank(stationId)) {
                                            String uriString = station.uriString;
                                            if (uriString != null && !StringUtils.isBlank(uriString)) {
                                                String countryCode = AppUtils2.optString("countryCode", item);
                                                String upperCode = AppUtils2.toUpperCaseLocale(Locale.US, countryCode,
                                                        Locale.US);
                                                List entryLanguages = FeaturedStationLoader.parseStringArray(
                                                        item.optJSONArray("languages"));
                                                List entryTags = FeaturedStationLoader.parseStringArray(
                                                        item.optJSONArray("tags"));
                                                parsed.add(new EditorialStation(station, upperCode, entryLanguages,
                                                        entryTags));
                                            }
                                        }
                                    }
                                }
                            } else {
                                editorialEntries = stations;
                            }
                            // Keep entries for the regional audience: matching country, language or tag.
                            ArrayList regionalEntries = new ArrayList();
                            for (Object entryObj : (Iterable) editorialEntries) {
                                EditorialStation entry = (EditorialStation) entryObj;
                                boolean matches = entry.countryCode.equals("");
                                if (!matches) {
                                    for (String entryLanguage : (Iterable<String>) entry.languages) {
                                        if (StringsKt.equals(entryLanguage, "", true)
                                                || StringsKt.equals(entryLanguage, "hindi", true)) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                if (!matches) {
                                    for (String entryTag : (Iterable<String>) entry.tags) {
                                        if (StringsKt.equals(entryTag, "hindi", true)
                                                || StringsKt.equals(entryTag, "bollywood", true)) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                if (matches) {
                                    regionalEntries.add(entry);
                                }
                            }
                            // The user's country and language are resolved again here. The
                            // candidate-based list below is built only when the browse country,
                            // the normalized language and the resolved language all differ from
                            // the fixed values compared here and the resolved language is not
                            // "hindi"; otherwise the else branch orders the regional entries
                            // alone.
                            String userCountry = MediaUtils3.getCountryCode(ctx);
                            String userBrowseCountry = LocaleUtils.getCountryOrDefault(ctx, userCountry);
                            String userLanguage = Locale.getDefault().getLanguage();
                            String normalizedLanguage = LocaleUtils.getLanguage(ctx, userLanguage);
                            String resolvedLanguage = LocaleUtils.resolveLanguage(ctx, userBrowseCountry,
                                    normalizedLanguage, (Collection) RadioUtils.listOf(new String[]{"", "", "", ""}));
                            List editorialStations;
                            if (!userBrowseCountry.equalsIgnoreCase("") && !normalizedLanguage.equals("")
                                    && !resolvedLanguage.equals("") && !resolvedLanguage.equals("hindi")) {
                                int candidateLimit = editorialLimit < 0 ? 0 : editorialLimit;
                                if (candidateLimit != 0) {
                                    String candidateCountry = MediaUtils3.getCountryCode(ctx);
                                    String candidateBrowse = LocaleUtils.getCountryOrDefault(ctx, candidateCountry);
                                    String candidateLanguage = Locale.getDefault().getLanguage();
                                    String candidateNormalized = LocaleUtils.getLanguage(ctx,
                                            candidateLanguage);
                                    List candidates;
                                    // Failure to read or parse the candidate JSON is logged and
                                    // treated as no candidates, so the editorial list still falls
                                    // back to featured stations and regional entries.
                                    try {
                                        JSONObject candidateJson = editorialRepo.readRawJson(
                                                R.raw.radio_featured_candidates_v4);
                                        if (candidateJson == null) {
                                            candidates = stations;
                                        } else {
                                            candidates = FeaturedStationLoader.parseRankedStations(
                                                    candidateJson.optJSONArray("stations"));
                                        }
                                    } catch (Throwable e) {
                                        AppLog.e("FEATURED_TRACE",
                                                "package:mine event=editorial_premium_candidates_failed message="
                                                + e.getMessage(), e);
                                        candidates = stations;
                                    }
                                    // Drop regional candidates and ones without id or stream.
                                    ArrayList usable = new ArrayList();
                                    candidateLoop:
                                    for (Object candidateObj : (Iterable) candidates) {
                                        FeaturedCandidate candidate = (FeaturedCandidate) candidateObj;
                                        String candidateCode = candidate.countryCode;
                                        Station candidateStation = candidate.station;
                                        // Candidates whose country code equals the compared value
                                        // are left out entirely. So are candidates with a matching
                                        // regional language or a "hindi", "bollywood" or
                                        // "devotional" tag, and candidates lacking a non-blank id
                                        // and stream.
                                        if (!candidateCode.equals("")) {
                                            ArrayList candidateLanguages = candidate.languages;
                                            int languageCount = candidateLanguages.size();
                                            for (int index = 0; index < languageCount; index++) {
                                                String value = (String) candidateLanguages.get(index);
                                                if (StringsKt.equals(value, "", true)
                                                        || StringsKt.equals(value, "hindi", true)) {
                                                    continue candidateLoop;
                                                }
                                            }
                                            ArrayList candidateTags = candidate.tags;
                                            int tagCount = candidateTags.size();
                                            for (int index = 0; index < tagCount; index++) {
                                                String value = (String) candidateTags.get(index);
                                                if (StringsKt.equals(value, "hindi", true)
                                                        || StringsKt.equals(value, "bollywood", true)
                                                        || StringsKt.equals(value, "devotional", true)) {
                                                    continue candidateLoop;
                                                }
                                            }
                                            String stationId = candidateStation.getStationIdProperty();
                                            if (stationId != null && !StringUtils.isBlank(stationId)) {
                                                String uriString = candidateStation.uriString;
                                                if (uriString != null && !StringUtils.isBlank(uriString)) {
                                                    usable.add(candidate);
                                                }
                                            }
                                        }
                                    }
                                    // rankStations fixes the order used by both passes below. The
                                    // language to match locally is resolved against the set of
                                    // languages the ranked candidates actually carry, so it names
                                    // a language some candidate has.
                                    Iterable ordered = (Iterable) editorialRepo.rankStations(usable);
                                    ArrayList allLanguages = new ArrayList();
                                    for (FeaturedCandidate candidate : (Iterable<FeaturedCandidate>) ordered) {
                                        allLanguages.addAll(candidate.languages);
                                    }
                                    String candidateResolved = LocaleUtils.resolveLanguage(ctx, candidateBrowse,
                                            candidateNormalized, (Collection) CollectionUtils.toSet(allLanguages));
                                    // Local matches are candidates from the user's browse country,
                                    // ignoring case, or from another country but with a language
                                    // that matchesText finds equal to the resolved one; ranked
                                    // order is kept.
                                    ArrayList localMatches = new ArrayList();
                                    localLoop:
                                    for (Object candidateObj : ordered) {
                                        FeaturedCandidate candidate = (FeaturedCandidate) candidateObj;
                                        if (!candidate.countryCode.equalsIgnoreCase(candidateBrowse)) {
                                            ArrayList candidateLanguages = candidate.languages;
                                            boolean languageMatch = false;
                                            int languageCount = candidateLanguages.size();
                                            for (int index = 0; index < languageCount; index++) {
                                                if (IntParser.matchesText((String) candidateLanguages.get(index),
                                                        candidateResolved)) {
                                                    languageMatch = true;
                                                    break;
                                                }
                                            }
                                            if (!languageMatch) {
                                                continue localLoop;
                                            }
                                        }
                                        localMatches.add(candidate);
                                    }
                                    ArrayList localStations = new ArrayList(
                                            CollectionUtils2.sizeOrDefault(localMatches, 10));
                                    int localCount = localMatches.size();
                                    for (int index = 0; index < localCount; index++) {
                                        localStations.add(((FeaturedCandidate) localMatches.get(index)).station);
                                    }
                                    int roundLimit = candidateLimit < 0 ? 0 : candidateLimit;
                                    List roundRobin;
                                    if (roundLimit != 0) {
                                        // Interleave candidates country by country, one from each per round.
                                        LinkedHashMap byCountry = new LinkedHashMap();
                                        for (FeaturedCandidate candidate
                                                : (List<FeaturedCandidate>) CollectionUtils.take(ordered, 400)) {
                                            String country = candidate.countryCode;
                                            if (StringUtils.isBlank(country)) {
                                                country = null;
                                            }
                                            if (country == null) {
                                                country = "GLOBAL";
                                            }
                                            List bucket = (List) byCountry.get(country);
                                            if (bucket == null) {
                                                bucket = new ArrayList();
                                                byCountry.put(country, bucket);
                                            }
                                            bucket.add(candidate);
                                        }
                                        ArrayList interleaved = new ArrayList(roundLimit);
                                        roundRobin = interleaved;
                                        int round = 0;
                                        // Each round takes the round-th candidate of every bucket
                                        // long enough, until the limit is reached or a round adds
                                        // nothing. Buckets US [a, b, c], GB [d], GLOBAL [e, f]
                                        // with limit 5 give a, d, e, b, f, so no single country
                                        // fills the list.
                                        while (interleaved.size() < roundLimit) {
                                            Collection buckets = byCountry.values();
                                            boolean added = false;
                                            for (List bucket : (Collection<List>) buckets) {
                                                if (interleaved.size() < roundLimit && round < bucket.size()) {
                                                    interleaved.add(bucket.get(round));
                                                    added = true;
                                                }
                                            }
                                            if (!added) {
                                                break;
                                            }
                                            round++;
                                        }
                                    } else {
                                        roundRobin = stations;
                                    }
                                    ArrayList roundRobinStations = new ArrayList(
                                            CollectionUtils2.sizeOrDefault((Iterable) roundRobin, 10));
                                    for (FeaturedCandidate candidate : (Iterable<FeaturedCandidate>) roundRobin) {
                                        roundRobinStations.add(candidate.station);
                                    }
                                    // Local matches come first, then the interleaved stations,
                                    // through mergeUniqueStations. When the merged list holds at
                                    // least min(50, limit) stations it is cut to the limit;
                                    // otherwise loadFeaturedStations pads it first. With limit 60
                                    // the threshold is 50, so 42 merged stations get featured
                                    // padding; with limit 10 the threshold is 10.
                                    List merged = FeaturedStationLoader.mergeUniqueStations(localStations,
                                            roundRobinStations, stations);
                                    stations = merged.size() >= Math.min(50, candidateLimit)
                                            ? CollectionUtils.take((Iterable) merged, candidateLimit)
                                            : CollectionUtils.take((Iterable) FeaturedStationLoader.mergeUniqueStations(merged,
                                                    editorialRepo.loadFeaturedStations()), candidateLimit);
                                }
                                ArrayList regionalStations = new ArrayList(
                                        CollectionUtils2.sizeOrDefault(regionalEntries, 10));
                                int regionalCount = regionalEntries.size();
                                for (int index = 0; index < regionalCount; index++) {
                                    regionalStations.add(((EditorialStation) regionalEntries.get(index)).station);
                                }
                                // Regional editorial stations are merged in after the candidate
                                // result, so they only fill places it leaves open.
                                editorialStations = FeaturedStationLoader.mergeUniqueStations(stations, regionalStations);
                            } else {
                                // Regional audience: local entries first, then globally tagged, then the rest.
                                ArrayList localOnly = new ArrayList();
                                int entryCount = regionalEntries.size();
                                for (int index = 0; index < entryCount; index++) {
                                    EditorialStation entry = (EditorialStation) regionalEntries.get(index);
                                    if (entry.countryCode.equals("")) {
                                        boolean globalTagged = false;
                                        for (String entryTag : (Iterable<String>) entry.tags) {
                                            if (StringsKt.equals(entryTag, "global", true)) {
                                                globalTagged = true;
                                                break;
                                            }
                                        }
                                        if (!globalTagged) {
                                            localOnly.add(entry);
                                        }
                                    }
                                }
                                ArrayList localGlobal = new ArrayList();
                                for (int index = 0; index < entryCount; index++) {
                                    EditorialStation entry = (EditorialStation) regionalEntries.get(index);
                                    if (entry.countryCode.equals("")) {
                                        for (String entryTag : (Iterable<String>) entry.tags) {
                                            if (StringsKt.equals(entryTag, "global", true)) {
                                                localGlobal.add(entry);
                                                break;
                                            }
                                        }
                                    }
                                }
                                ArrayList otherCountries = new ArrayList();
                                for (int index = 0; index < entryCount; index++) {
                                    EditorialStation entry = (EditorialStation) regionalEntries.get(index);
                                    if (!entry.countryCode.equals("")) {
                                        otherCountries.add(entry);
                                    }
                                }
                                ArrayList combined = CollectionUtils.plus(otherCountries,
                                        CollectionUtils.plus(localGlobal, localOnly));
                                ArrayList combinedStations = new ArrayList(
                                        CollectionUtils2.sizeOrDefault(combined, 10));
                                int combinedCount = combined.size();
                                for (int index = 0; index < combinedCount; index++) {
                                    combinedStations.add(((EditorialStation) combined.get(index)).station);
                                }
                                editorialStations = combinedStations;
                            }
                            // The final editorial list is cut to the limit computed at the start
                            // of the branch, which already includes the five-station cap for
                            // non-upgraded users.
                            return CollectionUtils.take((Iterable) editorialStations, editorialLimit);
                        }
                        return stations;
                    }
                    boolean isHindiPodcast = strippedKey.equals("podcast_hindi_india");
                    int defaultPodcastLimit = 100;
                    // This key list matches isPodcastKey. Without maxStations, large-catalog keys
                    // ask for 1000 items and the others for 100. The result is returned as is, so
                    // getStations applies the caller's limit through applyLimit.
                    if (isHindiPodcast || strippedKey.equals("podcast_global_english")
                            || strippedKey.equals("podcast_mixed_100")
                            || IntParser.startsWith(strippedKey, "podcast_topic:", false)
                            || IntParser.startsWith(strippedKey, "podcast_topic_local:", false)
                            || IntParser.startsWith(strippedKey, "podcast_topic_global:", false)
                            || IntParser.startsWith(strippedKey, "podcast_featured:", false)
                            || IntParser.startsWith(strippedKey, "podcast_featured_local:", false)
                            || IntParser.startsWith(strippedKey, "podcast_featured_global:", false)
                            || IntParser.startsWith(strippedKey, "podcast_local_only:", false)
                            || IntParser.startsWith(strippedKey, "podcast_local_global:", false)) {
                        PodcastStationResolver podcastRepo = new PodcastStationResolver(ctx);
                        int podcastLimit;
                        if (maxStations != null) {
                            podcastLimit = maxStations;
                        } else {
                            PodcastResolverCompanion podcastKeys = PodcastStationResolver.companion;
                            podcastLimit = PodcastResolverCompanion.isLargeCatalogKey(strippedKey) ? 1000 : defaultPodcastLimit;
                        }
                        return podcastRepo.fetchPodcasts(podcastLimit, strippedKey);
                    }
                    ArchiveLanguageProfile audiobookKeys = AudiobookRepository.ENGLISH;
                    // Audiobook requests never ask for fewer than 100 items: maxStations 20 still
                    // requests 100, while 300 requests 300. getStations later cuts the list to the
                    // caller's limit.
                    if (AudiobookRepository.isAudiobookKey(strippedKey)) {
                        AudiobookRepository audiobookRepo = new AudiobookRepository(ctx);
                        int requested = maxStations != null ? maxStations : 100;
                        return audiobookRepo.fetchAudiobooks(requested >= 100 ? requested : defaultPodcastLimit,
                                strippedKey);
                    }
                    boolean isCountry = IntParser.startsWith(strippedKey, "country_", false);
                    int countryLimit = 250;
                    // Country lists default to 250 stations. Without a genre the upper-cased code
                    // is the query. With a genre the query is "<code> <genre>", for example "US
                    // hip hop", and its results go through mergeArtistResults with the genre as
                    // both search terms. A code that trims to empty keeps the empty default.
                    if (isCountry) {
                        CountryRequest request = parseCountryKey(strippedKey);
                        String countryCode = request.countryCode;
                        String genre = request.genre;
                        if (genre == null) {
                            if (maxStations != null) {
                                countryLimit = maxStations;
                            }
                            String trimmedCode = StringUtils.trim(countryCode).toString();
                            String upperCode = AppUtils2.toUpperCaseLocale(Locale.US, trimmedCode, Locale.US);
                            if (upperCode.length() != 0) {
                                stations = api.fetchFromSources(countryLimit, upperCode, fetchMode,
                                        new StationCacheQuery(upperCode, countryLimit, 3));
                            }
                        } else {
                            if (maxStations != null) {
                                countryLimit = maxStations;
                            }
                            String trimmedCode = StringUtils.trim(countryCode).toString();
                            String upperCode = AppUtils2.toUpperCaseLocale(Locale.US, trimmedCode, Locale.US);
                            String trimmedGenre = StringUtils.trim(genre).toString();
                            if (upperCode.length() != 0 && trimmedGenre.length() != 0) {
                                stations = api.mergeArtistResults(api.fetchFromSources(countryLimit,
                                        StringHelpers.concat(upperCode, " ", trimmedGenre), fetchMode,
                                        new SearchFunction(countryLimit, 3, upperCode, trimmedGenre)),
                                        trimmedGenre, trimmedGenre, countryLimit, fetchMode, upperCode,
                                        SetsKt.emptySet());
                            }
                        }
                    } else if (IntParser.startsWith(strippedKey, "language_", false)) {
                        // Four combinations choose the directory call: language only uses
                        // fetchByLanguage; language with country uses searchByTagAndName; language
                        // with genre uses searchByPair; all three use searchByThreeTerms. Each
                        // defaults to 250 stations.
                        LanguageRequest request = parseLanguageKey(strippedKey);
                        String language = request.languageCode;
                        String genre = request.genre;
                        String country = request.countryCode;
                        if (genre == null) {
                            if (country == null) {
                                stations = api.fetchByLanguage(language,
                                        maxStations != null ? maxStations.intValue() : 250, fetchMode);
                            } else {
                                stations = api.searchByTagAndName(country, language,
                                        maxStations != null ? maxStations.intValue() : 250, fetchMode);
                            }
                        } else {
                            RadioDirectoryRepository directory = this.radioApi;
                            if (country == null) {
                                stations = directory.searchByPair(language, genre,
                                        maxStations != null ? maxStations.intValue() : 250, fetchMode);
                            } else {
                                int languageLimit = maxStations != null ? maxStations : 250;
                                stations = directory.searchByThreeTerms(country, language, genre,
                                        languageLimit, fetchMode);
                            }
                        }
                    } else if (IntParser.startsWith(strippedKey, "languageblend_v2_", false)) {
                        MergedLanguageRequest request = parseLanguageBlendKey(strippedKey);
                        String country = request.countryCode;
                        String language = request.languageCode;
                        String genre = request.genre;
                        int blendLimit = maxStations != null ? maxStations : 250;
                        // The blend request's language expands to match terms, for example "hi" to
                        // {"hi", "hindi"}, which are then tested against each station's language
                        // terms.
                        Set languageTerms = normalizeTerms(language);
                        // Fetch the country-scoped and the global list side by side.
                        ExecutorService executor = Executors.newFixedThreadPool(2);
                        List scoped;
                        List global;
                        try {
                            Future scopedFuture = executor.submit(
                                    new ItemLoadTask(this, request, blendLimit, fetchMode, 0));
                            Future globalFuture = executor.submit(
                                    new ItemLoadTask(this, request, blendLimit, fetchMode, 1));
                            Object scopedResult;
                            try {
                                scopedResult = (List) scopedFuture.get();
                            } catch (Throwable e) {
                                scopedResult = new FailedResult(e);
                            }
                            Throwable scopedError = ResultFailureExtractor.exceptionOrNull(scopedResult);
                            if (scopedError != null) {
                                AppLog.w("RadioRepository",
                                        "MUSIC_BLEND_SCOPED_FETCH_FAILED language=" + language + " country=" + country
                                        + " genre=" + genre, scopedError);
                            }
                            scoped = (List) (scopedResult instanceof FailedResult ? stations : scopedResult);
                            Object globalResult;
                            try {
                                globalResult = (List) globalFuture.get();
                            } catch (Throwable e) {
                                globalResult = new FailedResult(e);
                            }
                            Throwable globalError = ResultFailureExtractor.exceptionOrNull(globalResult);
                            if (globalError != null) {
                                AppLog.w("RadioRepository",
                                        "MUSIC_BLEND_GLOBAL_FETCH_FAILED language=" + language + " genre=" + genre,
                                        globalError);
                            }
                            global = (List) (globalResult instanceof FailedResult ? stations : globalResult);
                        } finally {
                            executor.shutdownNow();
                        }
                        ArrayList scopedStrict = new ArrayList();
                        ArrayList globalStrict = new ArrayList();
                        ArrayList scopedLoose = new ArrayList();
                        ArrayList globalLoose = new ArrayList();
                        // Each fetched station lands in at most one group: strict when all its
                        // language terms were requested, else loose when any term or a name, genre
                        // or tag word matches, else it is dropped.
                        for (RadioStation station : (List<RadioStation>) scoped) {
                            if (matchesTagsStrict(station, languageTerms)) {
                                scopedStrict.add(station);
                                continue;
                            }
                            if (matchesTagsLoose(station, languageTerms)) {
                                scopedLoose.add(station);
                            }
                        }
                        for (RadioStation station : (List<RadioStation>) global) {
                            if (matchesTagsStrict(station, languageTerms)) {
                                globalStrict.add(station);
                                continue;
                            }
                            if (matchesTagsLoose(station, languageTerms)) {
                                globalLoose.add(station);
                            }
                        }
                        // Each group is ranked separately. Scoped groups pass the request's
                        // country to mergeDuplicates and global groups pass null.
                        StationRanker ranker = this.stationFilter;
                        List rankedGlobalStrict = ranker.mergeDuplicates(globalStrict, genre, null, languageTerms);
                        List rankedScopedStrict = ranker.mergeDuplicates(scopedStrict, genre, country, languageTerms);
                        List rankedGlobalLoose = ranker.mergeDuplicates(globalLoose, genre, null, languageTerms);
                        // The array order sets priority for the dedupe pass: scoped strict, global
                        // strict, scoped loose, global loose.
                        List[] groups = {rankedScopedStrict, rankedGlobalStrict,
                                ranker.mergeDuplicates(scopedLoose, genre, country, languageTerms), rankedGlobalLoose};
                        // Drop duplicates by source id, else by name and stream, else by app id.
                        AbstractCollection seenKeys = new LinkedHashSet();
                        ArrayList deduped = new ArrayList();
                        // The first station seen for a key wins, so a station in both a scoped and
                        // a global group keeps its scoped place. Keys look like
                        // "RADIO_BROWSER:<id>" from the source type and id; without an id, the
                        // trimmed lowercase name plus "|" plus the normalized stream URL; else the
                        // app id.
                        for (int group = 0; group < 4; group++) {
                            for (Iterator iterator = ((Iterable) groups[group]).iterator(); iterator.hasNext();) {
                                RadioStation station = (RadioStation) iterator.next();
                                String sourceId = station.sourceStationId;
                                String streamUrl = station.streamUrl;
                                String dedupeKey;
                                if (sourceId != null && !StringUtils.isBlank(sourceId)) {
                                    dedupeKey = StringHelpers.concat(station.sourceType.name(), ":",
                                            station.sourceStationId);
                                } else if (streamUrl != null && !StringUtils.isBlank(streamUrl)) {
                                    String trimmedName = StringUtils.trim(station.name).toString();
                                    dedupeKey = StringHelpers.concat(
                                            AppUtils2.toLowerCaseLocale(Locale.US, trimmedName, Locale.US), "|",
                                            RadioUtils.normalizeUrl(streamUrl));
                                } else {
                                    dedupeKey = station.appStationId;
                                }
                                if (seenKeys.add(dedupeKey)) {
                                    deduped.add(station);
                                }
                            }
                        }
                        stations = CollectionUtils.take(deduped, blendLimit);
                        // break fetch skips the remaining else-if branches but still runs the
                        // post-processing, so the blend result is converted with toStation.
                        break fetch;
                    } else if (IntParser.startsWith(strippedKey, "genre_", false)) {
                        int genreId = parseGenreId(strippedKey);
                        // Genre lists default to 150 stations and use the numeric id from
                        // parseGenreId, as text, for the query; a key without a numeric part
                        // queries id 0.
                        int genreLimit = maxStations != null ? maxStations : 150;
                        stations = api.fetchFromSources(genreLimit, String.valueOf(genreId), fetchMode,
                                new GenreQuery(genreId, genreLimit));
                    } else if (IntParser.startsWith(strippedKey, "bucket_", false)) {
                        // Decodes "bucket_<type>__<country>__<genre>". The type is upper-cased
                        // with Locale.ROOT and defaults to NEWS when absent; BucketType.valueOf
                        // throws IllegalArgumentException for an unknown name, which leaves
                        // through the outer catch. A blank country or genre becomes null, and
                        // underscores in the genre become spaces.
                        List parts = StringUtils.split(StringUtils.removePrefix(strippedKey, "bucket_"),
                                new String[]{"__"}, 6);
                        String typeName = (String) CollectionUtils.getOrNull(0, parts);
                        String upperType;
                        if (typeName != null) {
                            upperType = typeName.toUpperCase(Locale.ROOT);
                        } else {
                            upperType = "NEWS";
                        }
                        BucketType bucketType = BucketType.valueOf(upperType);
                        String bucketCountry = (String) CollectionUtils.getOrNull(1, parts);
                        if (bucketCountry == null || StringUtils.isBlank(bucketCountry)) {
                            bucketCountry = null;
                        }
                        String rawGenre = (String) CollectionUtils.getOrNull(2, parts);
                        String bucketGenre;
                        if (rawGenre != null) {
                            if (StringUtils.isBlank(rawGenre)) {
                                rawGenre = null;
                            }
                            if (rawGenre != null) {
                                bucketGenre = rawGenre.replace('_', ' ');
                            } else {
                                bucketGenre = null;
                            }
                        } else {
                            bucketGenre = null;
                        }
                        BucketRequest request = new BucketRequest(bucketType, bucketCountry, bucketGenre);
                        int bucketLimit = maxStations != null ? maxStations : 250;
                        BucketType type = request.type;
                        // Each bucket type searches a fixed term list by ordinal: 0 news terms, 1
                        // talk terms, 2 sports terms, 3 religious terms, and 4 a list that
                        // includes "radio" and "local". Any other ordinal goes to
                        // BranchErrors.noBranchMatched and leaves the result null.
                        int ordinal = type.ordinal();
                        List terms;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            BranchErrors.noBranchMatched();
                                            stations = null;
                                            break fetch;
                                        }
                                        terms = RadioUtils.listOf(new String[]{"radio", "", "local"});
                                    } else {
                                        terms = RadioUtils.listOf(
                                                new String[]{"christian", "religious", "spiritual", "mantra"});
                                    }
                                } else {
                                    terms = RadioUtils.listOf(new String[]{"sports", "sport", "sports talk"});
                                }
                            } else {
                                terms = RadioUtils.listOf(new String[]{"talk", "talk radio", "talk & speech"});
                            }
                        } else {
                            terms = RadioUtils.listOf(new String[]{"news", "news talk", "local news"});
                        }
                        ArrayList termResults = new ArrayList();
                        // Every term is fetched through fetchParallel with BucketTermFetcher and
                        // the results are flattened into one list, so a station found by several
                        // terms may appear more than once before ranking.
                        termResults.addAll(CollectionUtils2.flatten((Iterable) RadioDirectoryRepository.fetchParallel(
                                terms, new BucketTermFetcher(api, bucketLimit, 0))));
                        String requestCountry = request.country;
                        String countryFilter;
                        if (requestCountry != null) {
                            String trimmedCountry = StringUtils.trim(requestCountry).toString();
                            if (trimmedCountry != null) {
                                countryFilter = trimmedCountry.toUpperCase(Locale.ROOT);
                                if (countryFilter.length() == 0) {
                                    countryFilter = null;
                                }
                            } else {
                                countryFilter = null;
                            }
                        } else {
                            countryFilter = null;
                        }
                        // The country filter is upper-cased and the genre filter lowercased with
                        // Locale.ROOT; an empty value becomes null before reaching RadioDbQuery.
                        String normalizedGenre = RadioDirectoryRepository.normalizeCity(request.genre);
                        String genreFilter;
                        if (normalizedGenre != null) {
                            genreFilter = normalizedGenre.toLowerCase(Locale.ROOT);
                            if (genreFilter.length() == 0) {
                                genreFilter = null;
                            }
                        } else {
                            genreFilter = null;
                        }
                        StationRanker bucketRanker = api.ranker;
                        String bucketName = type.name().toLowerCase(Locale.ROOT);
                        // After sortAndFilter ranks the combined results for the bucket name, lazy
                        // sequence filters by bucket type, then country, then genre keep stations
                        // whose predicate returns true. Taking bucketLimit from the lazy chain
                        // stops evaluation once enough stations pass.
                        Iterable ranked = (Iterable) StationRanker.sortAndFilter(bucketRanker, termResults, bucketName);
                        Sequence sequence = CollectionsKt.asSequence(ranked);
                        TaskDispatcher3 typeFilter = new TaskDispatcher3(api, type);
                        FilteringSequence byType = new FilteringSequence(sequence, true, typeFilter);
                        RadioDbQuery countryMatch = new RadioDbQuery(countryFilter, 6);
                        FilteringSequence byCountry = new FilteringSequence(byType, true, countryMatch);
                        RadioDbQuery genreMatch = new RadioDbQuery(genreFilter, api);
                        stations = SequencesKt.toList(SequencesKt.take(
                                new FilteringSequence(byCountry, true, genreMatch), bucketLimit));
                    } else {
                        if (!IntParser.startsWith(strippedKey, "search_", false)) {
                            CoroutineErrors.log("Unsupported sourceKey: ".concat(strippedKey));
                            return null;
                        }
                        // Underscores in the search text become spaces, so "search_jazz_fm"
                        // searches "jazz fm"; searches default to 500 results.
                        String query = StringUtils.removePrefix(strippedKey, "search_").replace('_', ' ');
                        String trimmedQuery = StringUtils.trim(query).toString();
                        int searchLimit = maxStations != null ? maxStations.intValue() : 500;
                        stations = api.searchByQuery(trimmedQuery, searchLimit, fetchMode);
                    }
                } else {
                    // The top list defaults to 500 stations and passes no query text.
                    int topLimit = maxStations != null ? maxStations : 500;
                    stations = api.fetchFromSources(topLimit, null, fetchMode, new MultiMapper(topLimit, 2));
                }
            }
            if (IntParser.startsWith(strippedKey, "search_", false)) {
                ArrayList valid = new ArrayList();
                for (Object item : (Iterable) stations) {
                    // Each search result is kept only when RadioQueryTask(28) returns true for it.
                    if ((Boolean) new RadioQueryTask(28).invoke(item)) {
                        valid.add(item);
                    }
                }
                stations = valid;
            }
            // Only "top500" is re-sorted with RankComparator; every other list keeps the order its
            // branch produced.
            Iterable sorted = (Iterable) (strippedKey.equals("top500")
                    ? CollectionUtils.sortedWith((Iterable) stations, new RankComparator(6)) : stations);
            ArrayList mutableList = new ArrayList(CollectionUtils2.sizeOrDefault(sorted, 10));
            for (RadioStation station : (Iterable<RadioStation>) sorted) {
                mutableList.add(toStation(station));
            }
            return mutableList;
        } catch (Throwable failure) {
            // sneakyThrow always throws, so this throw statement is never reached; writing it lets
            // the compiler see that the catch block ends the method.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Returns the genre nodes for a category key. It looks in the static memory map first, then in
     * the Room row if it is younger than its lifetime, and otherwise rebuilds with buildCategories
     * and stores the result in both. If rebuilding throws, it serves the stored JSON at any age,
     * and only then an empty list. The key must not be null; getClass() throws for it at once.
     */
    public final List getCategories(String categoryKey) {
        categoryKey.getClass();
        ConcurrentHashMap memCache = categoryMemoryCache;
        List cachedInMemory = (List) memCache.get(categoryKey);
        if (cachedInMemory != null) {
            AppLog.d("RadioRepository", "CATEGORY_MEMORY_HIT key=" + categoryKey + " size=" + cachedInMemory.size());
            return new ArrayList((Collection) cachedInMemory);
        }
        CategoryDao dao = this.categoryDao;
        androidx.room.RoomDatabase database = dao.database;
        RadioCategoryCacheEntity cachedEntity = (RadioCategoryCacheEntity) RoomTransactionRunner.runQuery(database, true, false,
                new RadioDbQuery(categoryKey, 5));
        long now = System.currentTimeMillis();
        // Browse keys starting "bucket_browse_" or "global_browse_" expire after one day
        // (86,400,000 ms); every other category key after seven days (604,800,000 ms). A row
        // stored two days ago is stale for "bucket_browse_x" but still valid for "genres_root".
        long ttlMillis = IntParser.startsWith(categoryKey, "bucket_browse_", false)
                || IntParser.startsWith(categoryKey, "global_browse_", false)
                ? 86400000L : 604800000L;
        Gson jsonCodec = this.jsonCodec;
        List emptyList = EmptyList.INSTANCE;

        boolean hasValidCache = (cachedEntity != null && !TextUtils.isEmpty(cachedEntity.jsonData))
                && now - cachedEntity.lastUpdatedAt < ttlMillis;
        if (hasValidCache) {
            AppLog.d("RadioRepository", "CATEGORY_CACHE_HIT key=" + categoryKey);
            List parsed = emptyList;
            String json = cachedEntity.jsonData;
            if (json != null && json.length() != 0) {
                // Gson maps the stored JSON array back to GenreNode objects. The fixed-size list
                // from asList goes into the memory map, and memory hits return ArrayList copies of
                // it.
                GenreNode[] nodes = (GenreNode[]) jsonCodec.fromJson(json, GenreNode[].class);
                if (nodes != null) parsed = ArraysKt.asList(nodes);
            }
            memCache.put(categoryKey, parsed);
            return parsed;
        }

        List freshNodes;
        try {
            freshNodes = buildCategories(categoryKey);
            // An empty rebuild is replaced by the shared empty list and still stored as "[]" with
            // the current time. That JSON is non-empty text, so the empty result counts as a valid
            // cache entry until its lifetime ends.
            if (((Collection) freshNodes).isEmpty()) freshNodes = emptyList;
            RadioCategoryCacheEntity toStore = new RadioCategoryCacheEntity();
            toStore.categoryKey = categoryKey;
            toStore.lastUpdatedAt = now;
            toStore.jsonData = jsonCodec.toJson(freshNodes);
            // The database row is written before the memory map, so the two hold the same list
            // once the call returns.
            RoomTransactionRunner.runQuery(database, false, true, new MultiActionFunction(dao, toStore, 13));
            memCache.put(categoryKey, freshNodes);
            AppLog.d("RadioRepository", "CATEGORY_CACHE_REFRESHED key=" + categoryKey + " size=" + freshNodes.size());
            return freshNodes;
        } catch (Throwable failure) {
            // The fallback ignores the lifetime, so an expired stored tree is preferred over
            // showing nothing; an empty result in this path is returned without caching.
            boolean hasFallback = (cachedEntity != null && !TextUtils.isEmpty(cachedEntity.jsonData));
            if (hasFallback) {
                AppLog.w("RadioRepository", "CATEGORY_CACHE_FALLBACK key=" + categoryKey, failure);
                freshNodes = emptyList;
                String json = cachedEntity.jsonData;
                if (json != null && json.length() != 0) {
                    GenreNode[] nodes = (GenreNode[]) jsonCodec.fromJson(json, GenreNode[].class);
                    if (nodes != null) freshNodes = ArraysKt.asList(nodes);
                }
                memCache.put(categoryKey, freshNodes);
                return freshNodes;
            }
            AppLog.e("RadioRepository", "CATEGORY_CACHE_EMPTY key=" + categoryKey, failure);
            return emptyList;
        }
    }

    /**
     * Returns stations for a source key. Unless refresh is forced or the key bypasses caching, it
     * tries memory and then Room within the key's lifetime. It then prepares a fallback list from
     * any cached copy, fetches fresh stations, caches the fresh result under the rules below, and
     * returns fresh or fallback stations trimmed by applyLimit. Failures return the fallback or an
     * empty list and are never thrown.
     */
    public final List getStations(String sourceKey, boolean forceRefresh, Integer limit) {
        String lookupKey = sourceKey;
        sourceKey.getClass();
        String strippedKey = stripCategoryPrefix(sourceKey);
        // Podcast keys are cached under the full, unstripped key behind a versioned catalog
        // prefix, which keeps podcast entries apart from rows stored under the bare key.
        String fullKey = isPodcastKey(strippedKey) ? "podcast_station_catalog_v20260610_1:".concat(sourceKey) : lookupKey;
        String noCachePrefix = stripCategoryPrefix(sourceKey);
        // "special_recent" and keys ending in "__live" skip both cache levels for reading and
        // writing and get an empty fallback, so they always reflect the current fetch.
        boolean personalizationEnabled = noCachePrefix.equals("special_recent")
                || StringUtils.endsWith(noCachePrefix, "__live", false);
        long now = System.currentTimeMillis();
        String ttlKey = stripCategoryPrefix(sourceKey);
        // Lifetimes: one day for top500, special_recent, special_featured, country_, language_,
        // languageblend_v2_ and bucket_ keys and for unrecognised keys; three days for genre_
        // keys; seven days for a search_ of a GENRE_TAGS term, for artist_v2_, podcast and
        // audiobook keys; twelve hours for other searches. "search_rock" keeps seven days while
        // "search_jazz" keeps twelve hours.
        long ttlMillis = 86400000L;
        if (!ttlKey.equals("top500") && !ttlKey.equals("special_recent") && !ttlKey.equals("special_featured")
                && !IntParser.startsWith(ttlKey, "country_", false)
                && !IntParser.startsWith(ttlKey, "language_", false)
                && !IntParser.startsWith(ttlKey, "languageblend_v2_", false)) {
            if (IntParser.startsWith(ttlKey, "genre_", false)) {
                ttlMillis = 259200000L;
            } else {
                boolean isTagSearch = IntParser.startsWith(ttlKey, "search_", false)
                        && GENRE_TAGS.contains(StringUtils.removePrefix(ttlKey, "search_"));
                if (isTagSearch) {
                    ttlMillis = 604800000L;
                } else if (IntParser.startsWith(ttlKey, "search_", false)) {
                    ttlMillis = 43200000L;
                } else if (IntParser.startsWith(ttlKey, "artist_v2_", false)) {
                    ttlMillis = 604800000L;
                } else if (!IntParser.startsWith(ttlKey, "bucket_", false)) {
                    if (isPodcastKey(ttlKey)) {
                        ttlMillis = 604800000L;
                    } else {
                        ArchiveLanguageProfile audiobookKeys = AudiobookRepository.ENGLISH;
                        if (AudiobookRepository.isAudiobookKey(ttlKey)) {
                            ttlMillis = 604800000L;
                        }
                    }
                }
            }
        }

        Integer minLimit = null;
        Integer requestedLimit;
        if (limit != null) {
            int safeLimit = limit.intValue();
            // Limits below 1 are raised to 1, so limit 0 or -5 returns one station, while null
            // keeps the list unlimited.
            if (safeLimit < 1) safeLimit = 1;
            requestedLimit = safeLimit;
        } else {
            requestedLimit = null;
        }
        // Without an explicit limit, podcast and audiobook lists need at least 100 cached entries.
        if (requestedLimit == null) {
            Integer defaultMin = 100;
            PodcastResolverCompanion podcastKeys = PodcastStationResolver.companion;
            // Large-catalog podcast keys are exempt from this minimum, and an explicit limit turns
            // it off; a cached list shorter than the minimum is treated as a miss and refetched.
            if (!PodcastResolverCompanion.isLargeCatalogKey(strippedKey)) {
                if (!isPodcastKey(strippedKey)) {
                    ArchiveLanguageProfile audiobookKeys = AudiobookRepository.ENGLISH;
                    if (AudiobookRepository.isAudiobookKey(strippedKey)) {
                        minLimit = defaultMin;
                    }
                } else {
                    minLimit = defaultMin;
                }
            }
        }

        AppLog.d("RadioRepository", "GET_STATIONS_REQUEST sourceKey=" + sourceKey + " forceRefresh=" + forceRefresh + " limit=" + requestedLimit + " cacheBypassed=" + personalizationEnabled);
        ConcurrentHashMap memCache = stationMemoryCache;
        CacheDaoBase daoObj = this.stationDao;

        if (!forceRefresh && !personalizationEnabled) {
            StationCacheSnapshot memorySnapshot = (StationCacheSnapshot) memCache.get(fullKey);
            boolean limitSatisfiedInMemory = !(minLimit != null
                    && (memorySnapshot != null ? memorySnapshot.stations.size() : 0) < minLimit.intValue());
            if (memorySnapshot != null) {
                ArrayList snapshotList = memorySnapshot.stations;
                // A memory snapshot is used only while it is younger than the lifetime and holds
                // at least the minimum; the caller gets a copy cut by applyLimit.
                if (now - memorySnapshot.updatedAt < ttlMillis && limitSatisfiedInMemory) {
                    AppLog.d("RadioRepository", "STATION_MEMORY_HIT sourceKey=" + sourceKey + " cacheKey=" + fullKey + " size=" + snapshotList.size() + " limit=" + requestedLimit + " min=" + minLimit);
                    return new ArrayList((Collection) applyLimit(sourceKey, snapshotList, requestedLimit));
                }
            }
            RadioCacheDao dao = (RadioCacheDao) daoObj;
            // The stored timestamp is read first so expired rows are never loaded. A hit is
            // promoted to memory with that database timestamp, so its memory age counts from when
            // it was first stored, not when it was loaded.
            Long cacheTimestampHit = (Long) RoomTransactionRunner.runQuery(dao.database, true, false,
                    new RadioDbQuery(fullKey, 16));
            if (cacheTimestampHit != null && now - cacheTimestampHit.longValue() < ttlMillis) {
                ArrayList stationList = toStationList((List) RoomTransactionRunner.runQuery(dao.database, true, false,
                        new RadioDbQuery(fullKey, 17)));
                if (minLimit == null || stationList.size() >= minLimit.intValue()) {
                    memCache.put(fullKey, new StationCacheSnapshot(cacheTimestampHit.longValue(), stationList));
                    AppLog.d("RadioRepository", "STATION_CACHE_HIT sourceKey=" + sourceKey + " cacheKey=" + fullKey + " size=" + stationList.size() + " limit=" + requestedLimit + " min=" + minLimit);
                    return new ArrayList((Collection) applyLimit(sourceKey, stationList, requestedLimit));
                }
            }
        }

        // The fallback is prepared before fetching and ignores the lifetime, and forceRefresh does
        // not skip it; it serves when the fetch fails, comes back empty, or returns a short
        // podcast list.
        List emptyList = EmptyList.INSTANCE;
        List cachedStations;
        if (personalizationEnabled) {
            cachedStations = emptyList;
        } else {
            // This rebuilds the same prefixed key that fullKey holds for podcast keys, so the
            // fallback reads the entry the fresh result will replace.
            if (isPodcastKey(stripCategoryPrefix(sourceKey))) {
                lookupKey = "podcast_station_catalog_v20260610_1:".concat(sourceKey);
            }
            StationCacheSnapshot snapshot = (StationCacheSnapshot) memCache.get(lookupKey);
            Collection snapshotStations;
            if (snapshot != null && !(snapshotStations = snapshot.stations).isEmpty()) {
                if (requestedLimit != null) {
                    int safeLimit = requestedLimit.intValue();
                    cachedStations = CollectionUtils.take(snapshotStations, safeLimit < 1 ? 1 : safeLimit);
                } else {
                    cachedStations = new ArrayList(snapshotStations);
                }
            } else {
                RadioCacheDao dao = (RadioCacheDao) daoObj;
                List rows = null;
                // With a limit, the database read asks only for that many rows, and the full read
                // runs only if that query returns null.
                if (requestedLimit != null) {
                    int safeLimit = requestedLimit.intValue();
                    int rowLimit = safeLimit < 1 ? 1 : safeLimit;
                    rows = (List) RoomTransactionRunner.runQuery(dao.database, true, false,
                            new StationCacheQuery(lookupKey, rowLimit, 6));
                }
                if (rows == null) {
                    rows = (List) RoomTransactionRunner.runQuery(dao.database, true, false,
                            new RadioDbQuery(lookupKey, 17));
                }
                ArrayList restored = toStationList(rows);
                // Only an unlimited restore goes into memory, because a row-limited read would
                // leave a truncated snapshot that later unlimited calls would mistake for the
                // whole list. A missing stored time falls back to the current time.
                if (!restored.isEmpty() && requestedLimit == null) {
                    Long storedAt = (Long) RoomTransactionRunner.runQuery(dao.database, true, false,
                            new RadioDbQuery(lookupKey, 16));
                    long timestamp = storedAt != null ? storedAt.longValue() : System.currentTimeMillis();
                    memCache.put(lookupKey, new StationCacheSnapshot(timestamp, restored));
                }
                cachedStations = restored;
            }
        }

        try {
            List fetchedStations = this.fetchStationsFromSource(sourceKey, requestedLimit);
            AppLog.d("RadioRepository", "STATION_FETCH_DONE sourceKey=" + sourceKey + " size=" + fetchedStations.size());

            // For podcast keys, a fresh list that did not reach the requested limit and is smaller
            // than the cached one is treated as a partial fetch: the cached list is returned and
            // the fresh one is not stored. With 300 cached, no limit and 40 fetched, the 300 are
            // returned.
            boolean partialPodcastFallback = isPodcastKey(strippedKey)
                    && !cachedStations.isEmpty()
                    && (requestedLimit == null || fetchedStations.size() < requestedLimit.intValue())
                    && fetchedStations.size() < cachedStations.size();
            if (partialPodcastFallback) {
                AppLog.w("RadioRepository", "STATION_FETCH_PARTIAL_USING_FALLBACK sourceKey=" + sourceKey + " freshSize=" + fetchedStations.size() + " cachedSize=" + cachedStations.size() + " limit=" + requestedLimit);
                return applyLimit(sourceKey, cachedStations, requestedLimit);
            }

            // Under a limit, a fetch that reached it (or an empty one, whose fallback was read
            // up to it) is no full list, so it is not cached as one.
            if (!personalizationEnabled && (requestedLimit == null
                    || !fetchedStations.isEmpty() && fetchedStations.size() < requestedLimit.intValue())) {
                cacheStations(fullKey, fetchedStations, now, cachedStations);
            }

            // An empty fetch never hides stations the caches already had.
            boolean emptySafetyFallback = ((Collection) fetchedStations).isEmpty() && !cachedStations.isEmpty();
            if (emptySafetyFallback) {
                AppLog.w("RadioRepository", "STATION_FETCH_EMPTY_USING_FALLBACK sourceKey=" + sourceKey + " cachedSize=" + cachedStations.size());
                return applyLimit(sourceKey, cachedStations, requestedLimit);
            }
            return applyLimit(sourceKey, fetchedStations, requestedLimit);
        } catch (Throwable errorFromCache) {
            boolean hasFallback = !((Collection) cachedStations).isEmpty();
            if (hasFallback) {
                AppLog.w("RadioRepository", "STATION_CACHE_FALLBACK sourceKey=" + sourceKey + " forceRefresh=" + forceRefresh + " size=" + cachedStations.size(), errorFromCache);
                return applyLimit(sourceKey, cachedStations, requestedLimit);
            } else {
                AppLog.e("RadioRepository", "STATION_FETCH_FAIL sourceKey=" + sourceKey + " forceRefresh=" + forceRefresh + " error=" + errorFromCache.getMessage(), errorFromCache);
                return emptyList;
            }
        }
    }

    /**
     * Stores a fetched list under a cache key in Room and in memory, stamped with the given time.
     * An empty fresh list with a non-empty fallback leaves the database rows untouched and puts a
     * copy of the fallback into memory with the new timestamp, so it counts as fresh for a full
     * lifetime. Otherwise the key's rows are deleted and the fresh stations inserted.
     */
    public final void cacheStations(String cacheKey, List freshStations, long timestamp, List cachedFallbackStations) {
        boolean freshEmpty = freshStations.isEmpty();
        ConcurrentHashMap memCache = stationMemoryCache;
        if (freshEmpty && !((Collection) cachedFallbackStations).isEmpty()) {
            AppLog.d("RadioRepository", "STATION_CACHE_KEEP_EXISTING sourceKey=" + cacheKey + " cachedSize=" + cachedFallbackStations.size());
            StationCacheSnapshot keepExisting = new StationCacheSnapshot(timestamp, new ArrayList((Collection) cachedFallbackStations));
            memCache.put(cacheKey, keepExisting);
            return;
        }

        RadioCacheDao dao = (RadioCacheDao) this.stationDao;
        // Both getClass calls only make a null DAO or key fail before the delete runs.
        dao.getClass();
        cacheKey.getClass();
        // The delete runs even when the fresh list is empty and there is no fallback, leaving the
        // key with no rows; delete and insert are separate runQuery calls.
        RoomTransactionRunner.runQuery(dao.database, false, true, new RadioDbQuery(cacheKey, 18));

        ArrayList entities = new ArrayList();
        Iterator iter = freshStations.iterator();
        while (iter.hasNext()) {
            Station station = (Station) iter.next();
            String id = station.getStationIdProperty();
            // Stations without a non-empty id are left out of the database but stay in the memory
            // snapshot, which holds the whole fresh list, so a later restore from Room may be
            // shorter.
            if (id == null || (id.length() <= 0 ? null : id) == null) continue;

            CachedPlaylistEntry entity = new CachedPlaylistEntry();
            entity.stationId = id;
            entity.sourceKey = cacheKey;
            entity.lastUpdatedAt = timestamp;
            entity.name = station.name;
            entity.brbitrate = station.brbitrate;
            entity.ctquerystring = station.ctqueryString;
            entity.genre = station.genre;
            entity.lc = station.lc;
            entity.mt = station.mt;
            entity.logo = station.logo;
            entity.ml = station.ml;
            entity.voteCount = station.voteCount;
            entity.clickCount = station.clickCount;
            entity.clickTrend = station.clickTrend;
            entity.genre2 = station.genre2;
            entity.genre3 = station.genre3;
            entity.cst = station.cst;
            String uziUrl = station.uriString;
            String trimmedUzi = null;
            if (uziUrl != null) {
                String trimmed = StringUtils.trim(uziUrl).toString();
                // The trimmed text is never null; an empty stream is stored as null so
                // toStationList skips building a URI for it.
                String requiredTrimmed = trimmed != null && trimmed.length() == 0 ? null : trimmed;
                trimmedUzi = requiredTrimmed;
            }
            entity.uriString = trimmedUzi;
            entities.add(entity);
        }

        if (!entities.isEmpty()) {
            RoomTransactionRunner.runQuery(dao.database, false, true, new MultiActionFunction(dao, entities, 24));
        }

        // Memory gets a copy of the list, so later changes to the caller's list do not alter the
        // snapshot.
        StationCacheSnapshot finalSnapshot = new StationCacheSnapshot(timestamp, new ArrayList((Collection) freshStations));
        memCache.put(cacheKey, finalSnapshot);

        LogHelper.logSize(freshStations.size(), "STATION_CACHE_REFRESHED sourceKey=", cacheKey, " size=", "RadioRepository");
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with no wrapping and
        // checked exceptions pass without being declared; the RuntimeException return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Turns packaged podcast chart catalogs, stored as raw JSON resources, into deduplicated Station
 * lists for a country and language. loadRawCatalog reads and caches the JSON per resource id.
 * getCatalogIndex builds and caches a CountryCatalog from that JSON through buildCategoryIndex,
 * which parses each show with parsePodcast and registers it under its identity keys.
 * buildStationList then walks the categories, converts seeds with toStation under a clean or
 * mature filter, drops duplicate keys and hands the list to the English or localizing mapper. Both
 * caches are static and shared by every instance, while the per-language indexes sit in Lazy
 * fields that are computed on first use.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.sequences.Sequence;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.FilteringSequence;

public final class PodcastCatalog {
    /**
     * Category names that normalizeGenre folds into "recommended"; the empty string is included,
     * so a name made only of symbols also lands there.
     */
    public static final Set RESERVED_CATEGORIES = SetsKt.setOf(new String[]{"", "all", "discover", "suggestions", "recommended", "popular", "trending", "famous_podcasters"});
    /**
     * Countries served by the single Spanish catalog; membership is checked against the trimmed,
     * uppercased country code.
     */
    public static final Set LATAM_COUNTRIES = SetsKt.setOf(new String[]{"MX", "AR", "BO", "CL", "CO", "CR", "CU", "DO", "EC", "GT", "HN", "NI", "PA", "PE", "PR", "PY", "SV", "UY", "VE"});
    /**
     * Parsed raw catalog JSON keyed by resource id and shared by all instances; it is filled only
     * on a successful parse, so a failed load is retried on the next call.
     */
    public static final ConcurrentHashMap packagedCatalogs = new ConcurrentHashMap();
    /**
     * Built CountryCatalog indexes keyed by "resourceId|catalogKey|COUNTRY|language" and shared by
     * all instances; a changed catalogVersion in the JSON yields a new key instead of reusing the
     * old index.
     */
    public static final ConcurrentHashMap catalogIndexCache = new ConcurrentHashMap();
    public final PodcastStationResolver stationNamer;
    public final TripleArgFunction localizer;
    public final Function1 englishMapper;
    public final BinaryFunctionReference showCache;
    public final Function1 stationKeyFn;
    public final CatalogSource categoryNormalizer;
    public final Function1 releaseDateParser;
    public final Function1 genresReader;
    public final Function1 feedKeyFn;
    public final Function1 catalogLoader;
    public final Context context;
    public final kotlin.Lazy spanishIndexLazy;
    public final kotlin.Lazy hindiIndexLazy;
    public final kotlin.Lazy portugueseIndexLazy;
    public final kotlin.Lazy russianIndexLazy;
    public final kotlin.Lazy bundledIndexLazy;
    public final kotlin.Lazy unusedIndexLazy;

    public PodcastCatalog(Context context, TripleArgFunction tripleArgFunction, Function1 keyFunction, BinaryFunctionReference binaryFunctionReference, Function1 keyFunction2, PodcastStationResolver podcastRepository2, Function1 keyFunction3, Function1 keyFunction4, Function1 keyFunction5, CatalogSource catalogSource, Function1 keyFunction6) {
        // getClass() here only makes a null context throw NullPointerException at construction.
        context.getClass();
        this.context = context;
        this.localizer = tripleArgFunction;
        this.englishMapper = keyFunction;
        this.showCache = binaryFunctionReference;
        this.stationKeyFn = keyFunction2;
        this.stationNamer = podcastRepository2;
        this.releaseDateParser = keyFunction3;
        this.genresReader = keyFunction4;
        this.feedKeyFn = keyFunction5;
        this.categoryNormalizer = catalogSource;
        this.catalogLoader = keyFunction6;
        // Each Lazy wraps a supplier that receives this instance and a distinct index; the
        // supplier runs only on the first getValue, so construction reads no catalog.
        PodcastCatalogSupplier podcastCatalogSupplier = new PodcastCatalogSupplier(this, 0);
        this.bundledIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier);
        PodcastCatalogSupplier podcastCatalogSupplier2 = new PodcastCatalogSupplier(this, 1);
        this.hindiIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier2);
        PodcastCatalogSupplier podcastCatalogSupplier3 = new PodcastCatalogSupplier(this, 2);
        this.portugueseIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier3);
        PodcastCatalogSupplier podcastCatalogSupplier4 = new PodcastCatalogSupplier(this, 3);
        this.russianIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier4);
        PodcastCatalogSupplier podcastCatalogSupplier5 = new PodcastCatalogSupplier(this, 4);
        this.spanishIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier5);
        PodcastCatalogSupplier podcastCatalogSupplier6 = new PodcastCatalogSupplier(this, 5);
        this.unusedIndexLazy = kotlin.LazyKt.lazy(podcastCatalogSupplier6);
    }

    /**
     * Builds the version part of the index cache key from schemaVersion (default 1) and the
     * trimmed catalogVersion, falling back to the trimmed generatedAt and then to the caller's
     * fallback. For example {"schemaVersion":2,"catalogVersion":" v7 "} gives "schema2:v7", and an
     * object with neither version field plus fallback "pt-BR-bundled" gives
     * "schema1:pt-BR-bundled".
     */
    public static String catalogKey(String str, JSONObject jSONObject) {
        int iOptInt = jSONObject.optInt("schemaVersion", 1);
        String strOptString = jSONObject.optString("catalogVersion");
        if (strOptString == null) {
            strOptString = "";
        }
        String string = StringsKt.trim((CharSequence) strOptString).toString();
        if (StringsKt.isBlank(string)) {
            String strOptString2 = jSONObject.optString("generatedAt");
            string = StringsKt.trim((CharSequence) strOptString2 != null ? strOptString2 : "").toString();
        }
        if (StringsKt.isBlank(string)) {
            string = str;
        }
        return "schema" + iOptInt + ":" + string;
    }

    /**
     * Returns the first positive value among episodeCount, trackCount and episode_count, checked
     * in that order, where a missing field counts as 0. For example
     * {"episodeCount":0,"trackCount":42} gives 42, and no positive field gives 0.
     */
    public static int episodeCountOf(JSONObject jSONObject) {
        Integer num;
        jSONObject.getClass();
        Iterator it = ArraysKt.asSequence(new Integer[]{Integer.valueOf(jSONObject.optInt("episodeCount", 0)), Integer.valueOf(jSONObject.optInt("trackCount", 0)), Integer.valueOf(jSONObject.optInt("episode_count", 0))}).iterator();
        while (true) {
            if (!it.hasNext()) {
                num = null;
                break;
            }
            Object next = it.next();
            if (((Number) next).intValue() > 0) {
                num = (Integer) next;
                break;
            }
        }
        Integer num2 = num;
        if (num2 != null) {
            return num2.intValue();
        }
        return 0;
    }

    /**
     * Converts one chart entry to a seed, or returns null when the title is blank or when feedUrl
     * and url are both blank. Besides copying fields, it screens the entry's text to set the two
     * allowance flags and derives the identity key that indexShow and deduplication rely on.
     */
    public final CatalogStationSeed parsePodcast(JSONObject jSONObject) {
        String strNormalize;
        long jOptLong = jSONObject.optLong("trackId", 0L);
        String strOptNormalizedString = AppUtils2.optNormalizedString("title", jSONObject);
        String strOptNormalizedString2 = AppUtils2.optNormalizedString("feedUrl", jSONObject);
        String strOptNormalizedString3 = AppUtils2.optNormalizedString("url", jSONObject);
        if (StringsKt.isBlank(strOptNormalizedString) || (StringsKt.isBlank(strOptNormalizedString2) && StringsKt.isBlank(strOptNormalizedString3))) {
            return null;
        }
        String strOptNormalizedString4 = AppUtils2.optNormalizedString("artist", jSONObject);
        String strOptNormalizedString5 = AppUtils2.optNormalizedString("primaryGenre", jSONObject);
        // primaryGenreName is the fallback field when primaryGenre is absent or blank.
        if (StringsKt.isBlank(strOptNormalizedString5)) {
            strOptNormalizedString5 = AppUtils2.optNormalizedString("primaryGenreName", jSONObject);
        }
        String str = strOptNormalizedString5;
        String str2 = (String) this.genresReader.invoke(jSONObject.opt("genres"));
        String strExtractSearchText = ExplicitContentFilter.buildScreeningText(jSONObject);
        ApplePodcastSafetyAllowance applePodcastSafetyAllowance;
        // Missing screening text, or text judged adult, gives (false, false), so toStation rejects
        // the show in either mode.
        if (strExtractSearchText == null) {
            applePodcastSafetyAllowance = new ApplePodcastSafetyAllowance(false, false);
        } else if (ExplicitContentFilter.isAdult(strExtractSearchText)) {
            applePodcastSafetyAllowance = new ApplePodcastSafetyAllowance(false, false);
        } else {
            Locale locale = Locale.US;
            String lowerText = AppUtils2.toLowerCaseLocale(locale, strExtractSearchText, locale);
            String normalizedText = ExplicitContentFilter.normalize(strExtractSearchText);
            Iterable terms = (Iterable) ExplicitContentFilter.CRIME_KEYWORDS;
            boolean matched = false;
            // ASCII-only terms are compared against the normalized text, all others against the lowercased text
            for (String term : (Iterable<String>) terms) {
                boolean asciiOnly = true;
                for (int i = 0; i < term.length(); i++) {
                    if (term.charAt(i) > '\u007f') {
                        asciiOnly = false;
                        break;
                    }
                }
                boolean found = asciiOnly
                        ? StringsKt.contains(normalizedText, (CharSequence) ExplicitContentFilter.normalize(term), false)
                        : StringsKt.contains(lowerText, (CharSequence) term, false);
                if (found) {
                    matched = true;
                    break;
                }
            }
            // Only a crime keyword match clears the first flag, and the second flag is always true
            // on this path.
            applePodcastSafetyAllowance = new ApplePodcastSafetyAllowance(!matched, true);
        }
        // The identity key prefers the normalized feed URL, then the collection url, then a
        // positive trackId, then title and artist. For example, with no usable URLs, trackId 0,
        // title " My Show" and artist "Ann", the key is "title|my show|ann".
        Function1 keyFunction = this.feedKeyFn;
        String str3 = (String) keyFunction.invoke(strOptNormalizedString2);
        if (!StringsKt.isBlank(str3)) {
            strNormalize = "feed|".concat(str3);
        } else {
            String str4 = (String) keyFunction.invoke(strOptNormalizedString3);
            if (!StringsKt.isBlank(str4)) {
                strNormalize = "url|".concat(str4);
            } else if (jOptLong > 0) {
                strNormalize = LogMessageBuilder.concatLong(jOptLong, "track|");
            } else {
                String strTrim2 = StringsKt.trim((CharSequence) strOptNormalizedString).toString();
                Locale locale = Locale.US;
                String lowerTitle = AppUtils2.toLowerCaseLocale(locale, strTrim2, locale);
                String lowerArtist = StringsKt.trim((CharSequence) strOptNormalizedString4).toString().toLowerCase(locale);
                strNormalize = StringConcat.concat("title|", lowerTitle, "|", lowerArtist);
            }
        }
        String country = AppUtils2.optNormalizedString("country", jSONObject);
        String artworkUrl = AppUtils2.optNormalizedString("artworkUrl", jSONObject);
        // optString returns an empty string for a missing releaseDate, so the parser always
        // receives a non-null string.
        String releaseDate = jSONObject.optString("releaseDate");
        releaseDate.getClass();
        long releaseDateMs = ((Number) this.releaseDateParser.invoke(releaseDate)).longValue();
        return new CatalogStationSeed(jOptLong, strOptNormalizedString, strOptNormalizedString4, strOptNormalizedString2, strOptNormalizedString3, country, str, str2, artworkUrl, releaseDateMs, jSONObject.optInt("chartRank", 0), episodeCountOf(jSONObject), AppUtils2.optNormalizedString("rssLanguage", jSONObject), applePodcastSafetyAllowance.clean, applePodcastSafetyAllowance.mature, strNormalize);
    }

    /**
     * Converts a seed into a Station, or returns null when the seed is not allowed in the
     * requested mode: z selects the mature flag, and otherwise the clean flag is required. i is
     * the seed's position among accepted shows in its category and fills in a missing chart rank.
     */
    public final Station toStation(CatalogStationSeed catalogStationSeed, String str, int i, CountryCatalog countryCatalog, boolean z) {
        if (!(z ? catalogStationSeed.allowedMature : catalogStationSeed.allowedClean)) {
            return null;
        }
        // The genre label is "Podcast", then " • ", then primaryGenre, or genresText when
        // primaryGenre is blank, giving for example "Podcast • Comedy". With both blank it stays
        // "Podcast".
        StringBuilder sb = new StringBuilder("Podcast");
        String primaryGenre = catalogStationSeed.primaryGenre;
        if (StringsKt.isBlank(primaryGenre)) {
            primaryGenre = catalogStationSeed.genresText;
        }
        String str2 = StringsKt.isBlank(primaryGenre) ? null : primaryGenre;
        if (str2 != null) {
            sb.append(" • ");
            sb.append(str2);
        }
        String string = sb.toString();
        long trackId = catalogStationSeed.trackId;
        String title = catalogStationSeed.title;
        String artist = catalogStationSeed.artist;
        String country = catalogStationSeed.country;
        // A seed without its own country takes the catalog's country.
        if (StringsKt.isBlank(country)) {
            country = countryCatalog.country;
        }
        String artworkUrl = catalogStationSeed.artworkUrl;
        String collectionUrl = catalogStationSeed.collectionUrl;
        String feedUrl = catalogStationSeed.feedUrl;
        long releaseDateMs = catalogStationSeed.releaseDateMs;
        int chartRank = catalogStationSeed.chartRank;
        int episodeCount = catalogStationSeed.episodeCount;
        // A chart rank of 0 or below is replaced by position, so i = 0 becomes rank 1.
        if (chartRank <= 0) {
            chartRank = i + 1;
        }
        Station stationApi = ((PodcastSearchApi) this.stationNamer.searchApiLazy.getValue()).toStation(trackId, title, artist, string, country, artworkUrl, collectionUrl, feedUrl, releaseDateMs, chartRank, episodeCount);
        String str3 = countryCatalog.label;
        String str4 = countryCatalog.language;
        // genre2 holds the catalog label, and genre3 holds the normalized category key passed in
        // by buildStationList.
        stationApi.genre2 = str3;
        stationApi.genre3 = str;
        stationApi.lc = str4;
        String rssLanguage = catalogStationSeed.rssLanguage;
        // The feed's own rssLanguage wins; when it is blank, the catalog language is used as the
        // hint.
        if (StringsKt.isBlank(rssLanguage)) {
            rssLanguage = str4;
        }
        stationApi.languageHint = rssLanguage;
        stationApi.brbitrate = "Apple Podcasts";
        return stationApi;
    }

    /**
     * Builds a CountryCatalog from a raw catalog, or returns null when the catalog has no
     * "categories" object. Category keys are trimmed and lowercased, and blank keys, non-object
     * entries, unparseable shows and categories left empty are all dropped. Every category feeds
     * one shared show map through indexShow, so a show listed in several categories keeps the seed
     * from the first category that lists it.
     */
    public final CountryCatalog buildCategoryIndex(JSONObject jSONObject, String str, String str2, String str3, String str4) {
        JSONObject jSONObject2 = jSONObject.optJSONObject("categories");
        if (jSONObject2 == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator<String> itKeys = jSONObject2.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            next.getClass();
            String strTrim = StringsKt.trim((CharSequence) next).toString();
            Locale locale = Locale.US;
            String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, strTrim, locale);
            if (!StringsKt.isBlank(lowerCaseLocale)) {
                JSONArray jSONArrayOptJSONArray = jSONObject2.optJSONArray(next);
                if (jSONArrayOptJSONArray != null) {
                    ArrayList arrayList = new ArrayList(jSONArrayOptJSONArray.length());
                    for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                        JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                        if (jSONObjectOptJSONObject != null) {
                            CatalogStationSeed catalogStationSeedParsePodcast = parsePodcast(jSONObjectOptJSONObject);
                            if (catalogStationSeedParsePodcast != null) {
                                arrayList.add(catalogStationSeedParsePodcast);
                                indexShow(linkedHashMap2, catalogStationSeedParsePodcast);
                            }
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // Keys that differ only in case or surrounding spaces collapse into one
                        // entry, and a later non-empty array replaces the earlier one.
                        linkedHashMap.put(lowerCaseLocale, arrayList);
                    }
                }
            }
        }
        // Country is trimmed and uppercased. Language is the part of
        // AppHelpers.normalizeLanguage's result before the first '-', lowercased.
        String strTrim2 = StringsKt.trim((CharSequence) str).toString();
        Locale locale2 = Locale.US;
        return new CountryCatalog(AppUtils2.toUpperCaseLocale(locale2, strTrim2, locale2), StringsKt.substringBefore(AppHelpers.normalizeLanguage(str2), '-', AppHelpers.normalizeLanguage(str2)).toLowerCase(locale2), str3, str4, linkedHashMap, linkedHashMap2);
    }

    // Registers the show under each of its non-empty identity keys; the first show for a key wins
    public final void indexShow(LinkedHashMap linkedHashMap, CatalogStationSeed catalogStationSeed) {
        String identityKey = catalogStationSeed.identityKey;
        String feedUrl = catalogStationSeed.feedUrl;
        if (StringsKt.isBlank(feedUrl)) {
            feedUrl = null;
        }
        Function1 keyFunction = this.feedKeyFn;
        // A blank URL yields no key. Otherwise the key uses the same feed|/url| prefixes and
        // feedKeyFn as parsePodcast, so it can equal identityKey.
        String feedKey = feedUrl != null ? "feed|" + keyFunction.invoke(feedUrl) : null;
        if (feedKey == null) {
            feedKey = "";
        }
        String collectionUrl = catalogStationSeed.collectionUrl;
        if (StringsKt.isBlank(collectionUrl)) {
            collectionUrl = null;
        }
        String urlKey = collectionUrl != null ? "url|" + keyFunction.invoke(collectionUrl) : null;
        if (urlKey == null) {
            urlKey = "";
        }
        long trackId = catalogStationSeed.trackId;
        Sequence keys = ArraysKt.asSequence(new String[]{identityKey, feedKey, urlKey, trackId > 0L ? LogMessageBuilder.concatLong(trackId, "track|") : ""});
        FilteringSequence filteredKeys = new FilteringSequence(keys, true, (Function1<String, Boolean>) key -> !StringsKt.isBlank(key));
        Iterator keyIterator = filteredKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            // The containsKey check keeps the first seed for each key, and it also skips
            // identityKey's repeat when that key equals feedKey or urlKey.
            if (!linkedHashMap.containsKey(key)) {
                linkedHashMap.put(key, catalogStationSeed);
            }
        }
    }

    /**
     * Flattens a catalog's categories into one deduplicated Station list, capped at max(4 * i,
     * 400) and never more than 5000: i = 50 gives 400, i = 300 gives 1200 and i = 2000 gives 5000.
     * A null catalog gives an empty list. Categories are taken in map order, so once the cap is
     * reached, later categories contribute nothing.
     */
    public final List buildStationList(CountryCatalog countryCatalog, int i) {
        int max = Math.max(i * 4, 400);
        if (max > 5000) {
            max = 5000;
        }
        if (countryCatalog == null) {
            return CollectionsKt.emptyList();
        }
        String language = countryCatalog.language;
        ArrayList arrayList = new ArrayList(max);
        HashSet seenKeys = new HashSet();
        Iterator it = countryCatalog.categories.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String genre = normalizeGenre((String) entry.getKey());
            // Categories whose normalized name counts as a crime genre ask toStation for mature
            // mode; all other categories ask for clean mode.
            boolean crimeGenre = ExplicitContentFilter.isCrimeGenre(genre);
            int rank = 0;
            for (CatalogStationSeed catalogStationSeed : (List<CatalogStationSeed>) entry.getValue()) {
                if (arrayList.size() >= max) {
                    break;
                }
                Station station = toStation(catalogStationSeed, genre, rank, countryCatalog, crimeGenre);
                if (station != null) {
                    // rank counts the accepted stations in this category, including ones later
                    // dropped as duplicates. It is passed before incrementing, so the first
                    // accepted show gets position 0.
                    rank++;
                    // Deduplication uses stationKeyFn's key and falls back to the lowercased name.
                    // A station whose key is still blank is skipped, and the first station for a
                    // key wins across all categories.
                    CharSequence sequence = (CharSequence) this.stationKeyFn.invoke(station);
                    if (StringsKt.isBlank(sequence)) {
                        String name = station.name;
                        if (name == null) {
                            name = "";
                        }
                        Locale locale = Locale.US;
                        sequence = AppUtils2.toLowerCaseLocale(locale, name, locale);
                    }
                    String key = (String) sequence;
                    if (!StringsKt.isBlank(key) && seenKeys.add(key)) {
                        arrayList.add(station);
                    }
                }
            }
            // The inner break leaves only the current category; this check also stops the outer
            // loop.
            if (arrayList.size() >= max) {
                break;
            }
        }
        // English lists go through englishMapper; any other language goes to the localizer along
        // with the catalog's country and language.
        if (language.equalsIgnoreCase("en")) {
            return (List) this.englishMapper.invoke(arrayList);
        }
        return (List) this.localizer.invoke(arrayList, countryCatalog.country, language);
    }

    /**
     * Picks the raw resource and metadata of the bundled catalog that matches a country and
     * language, or returns null when none applies. Hindi, Portuguese and Russian each need one
     * exact country (IN, BR, RU), while Spanish accepts any code in LATAM_COUNTRIES. For example,
     * country " ar " with a language that normalizes to "es" gives the Spanish LATAM resource with
     * country "AR".
     */
    public static BundledCatalogSpec findBundledCatalog(String str, String str2) {
        String strTrim = StringsKt.trim((CharSequence) str).toString();
        Locale locale = Locale.US;
        String country = AppUtils2.toUpperCaseLocale(locale, strTrim, locale);
        String language = StringsKt.substringBefore(AppHelpers.normalizeLanguage(str2), '-', AppHelpers.normalizeLanguage(str2)).toLowerCase(locale);
        if (country.equals("IN") && language.equals("hi")) {
            return new BundledCatalogSpec(R.raw.podcast_hindi_india_catalog, "IN", "hi", "Hindi", "hi-IN-bundled");
        }
        if (country.equals("BR") && language.equals("pt")) {
            return new BundledCatalogSpec(R.raw.podcast_pt_br_catalog, "BR", "pt", "Portuguese", "pt-BR-bundled");
        }
        if (country.equals("RU") && language.equals("ru")) {
            return new BundledCatalogSpec(R.raw.podcast_ru_ru_catalog, "RU", "ru", "Russian", "ru-RU-bundled");
        }
        if (language.equals("es") && LATAM_COUNTRIES.contains(country)) {
            String catalogCountry = StringsKt.isBlank(country) ? "MX" : country;
            return new BundledCatalogSpec(R.raw.podcast_es_latam_catalog, catalogCountry, "es", "Spanish", "es-LATAM-bundled");
        }
        return null;
    }

    /**
     * Matches country and language the same way as findBundledCatalog, but returns the lazily
     * built index instead of a spec. One Spanish index serves every LATAM country, so it is
     * rewrapped with the requested country while sharing its categories and shows maps; for
     * example, "CL" returns a copy whose country is "CL". No match, or a null Spanish index, gives
     * null.
     */
    public final CountryCatalog getBundledCatalogIndex(String str, String str2) {
        String strTrim = StringsKt.trim((CharSequence) str).toString();
        Locale locale = Locale.US;
        String country = AppUtils2.toUpperCaseLocale(locale, strTrim, locale);
        String language = StringsKt.substringBefore(AppHelpers.normalizeLanguage(str2), '-', AppHelpers.normalizeLanguage(str2)).toLowerCase(locale);
        if (country.equals("IN") && language.equals("hi")) {
            return (CountryCatalog) this.hindiIndexLazy.getValue();
        }
        if (country.equals("BR") && language.equals("pt")) {
            return (CountryCatalog) this.portugueseIndexLazy.getValue();
        }
        if (country.equals("RU") && language.equals("ru")) {
            return (CountryCatalog) this.russianIndexLazy.getValue();
        }
        if (language.equals("es") && LATAM_COUNTRIES.contains(country)) {
            CountryCatalog countryCatalog2 = (CountryCatalog) this.spanishIndexLazy.getValue();
            if (countryCatalog2 != null) {
                return new CountryCatalog(StringsKt.isBlank(country) ? "MX" : country, countryCatalog2.language, countryCatalog2.label, countryCatalog2.version, countryCatalog2.categories, countryCatalog2.shows);
            }
        }
        return null;
    }

    /**
     * Returns the parsed JSON of raw resource i through a double-checked lookup: a lock-free get,
     * then a second get under the map's lock before reading. The label str appears only in log
     * messages. Any failure while opening, reading or parsing is logged and returns null without
     * caching, so a later call tries again.
     */
    public final JSONObject loadRawCatalog(int i, String str) {
        ConcurrentHashMap concurrentHashMap = packagedCatalogs;
        JSONObject jSONObject = (JSONObject) concurrentHashMap.get(i);
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject jSONObjectOpenRawResource;
        synchronized (concurrentHashMap) {
            jSONObjectOpenRawResource = (JSONObject) concurrentHashMap.get(i);
            if (jSONObjectOpenRawResource == null) {
                try {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    InputStream inputStreamOpenRawResource = this.context.getResources().openRawResource(i);
                    inputStreamOpenRawResource.getClass();
                    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpenRawResource, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        text = PlaybackUtils.readAllText(bufferedReader);
                    } catch (Throwable readError) {
                        PlayerUtils2.closeFinally(bufferedReader, readError);
                        throw readError;
                    }
                    bufferedReader.close();
                    JSONObject jSONObject2 = new JSONObject(text);
                    concurrentHashMap.put(i, jSONObject2);
                    AppLog.d("PodcastPackagedCatalog", str + " podcast catalog parsed chars=" + text.length() + " elapsedMs=" + (System.currentTimeMillis() - jCurrentTimeMillis));
                    jSONObjectOpenRawResource = jSONObject2;
                } catch (Throwable th) {
                    AppLog.w("PodcastPackagedCatalog", str.concat(" podcast catalog unavailable"), th);
                    jSONObjectOpenRawResource = null;
                }
            }
        }
        return jSONObjectOpenRawResource;
    }

    /**
     * Returns the CountryCatalog for resource i and builds it at most once per cache key. The key
     * joins the resource id, catalogKey (with str4 as its fallback), the uppercased country and
     * the lowercased language, such as "R|schema1:v3|BR|pt" for a resource id R. Builds run under
     * the cache's lock, so concurrent builds of any catalogs happen one at a time, and a null
     * build result is not cached.
     */
    public final CountryCatalog getCatalogIndex(int i, String str, String str2, String str3, String str4) {
        JSONObject jSONObjectLoadRawCatalog = loadRawCatalog(i, str3);
        if (jSONObjectLoadRawCatalog == null) {
            return null;
        }
        String strCatalogKey = catalogKey(str4, jSONObjectLoadRawCatalog);
        Locale locale = Locale.US;
        String upperCountry = AppUtils2.toUpperCaseLocale(locale, str, locale);
        String lowerLanguage = str2.toLowerCase(locale);
        String str5 = CommonUtils2.appendThree(new StringBuilder().append(i).append("|").append(strCatalogKey).append("|"), upperCountry, "|", lowerLanguage);
        ConcurrentHashMap concurrentHashMap = catalogIndexCache;
        CountryCatalog countryCatalog = (CountryCatalog) concurrentHashMap.get(str5);
        if (countryCatalog != null) {
            return countryCatalog;
        }
        synchronized (concurrentHashMap) {
            CountryCatalog countryCatalog2 = (CountryCatalog) concurrentHashMap.get(str5);
            if (countryCatalog2 != null) {
                return countryCatalog2;
            }
            long jCurrentTimeMillis = System.currentTimeMillis();
            CountryCatalog builtCatalog = buildCategoryIndex(jSONObjectLoadRawCatalog, str, str2, str3, strCatalogKey);
            if (builtCatalog == null) {
                return null;
            }
            concurrentHashMap.put(str5, builtCatalog);
            AppLog.d("PodcastPackagedCatalog", "packaged_podcast_catalog_index_built label=" + str3 + " country=" + builtCatalog.country + " language=" + builtCatalog.language + " categories=" + builtCatalog.categories.size() + " shows=" + builtCatalog.shows.size() + " elapsedMs=" + (System.currentTimeMillis() - jCurrentTimeMillis));
            return builtCatalog;
        }
    }

    /**
     * Trims and lowercases each name, drops blank ones and removes duplicates while keeping
     * first-seen order; for example [" Comedy", "comedy", " "] gives ["comedy"].
     */
    public static final List normalizeCategoryList(List list) {
        Iterable iterable = list;
        ArrayList lowered = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (String str : (Iterable<String>) iterable) {
            String strTrim = StringsKt.trim((CharSequence) str).toString();
            Locale locale = Locale.US;
            String lowerCase = strTrim.toLowerCase(locale);
            lowered.add(lowerCase);
        }
        ArrayList nonBlank = new ArrayList();
        for (Object item : lowered) {
            if (!StringsKt.isBlank((String) item)) {
                nonBlank.add(item);
            }
        }
        return CollectionsKt.toList(CollectionsKt.toSet((Iterable) nonBlank));
    }

    /**
     * Turns a category name into a slug: after CommonUtils2.normalize, the text is lowercased,
     * each run of characters outside a-z and 0-9 becomes one underscore, and leading or trailing
     * underscores are cut. A normalized "True Crime!" becomes "true_crime". "Trending" maps to
     * "recommended", and so does "***", which slugs to empty.
     */
    public static String normalizeGenre(String str) {
        String strNormalize = CommonUtils2.normalize(str, str);
        Locale locale = Locale.US;
        String strTrimChar = StringsKt.trim(CommonUtils2.replaceRegex("_+", CommonUtils2.replaceRegex("[^a-z0-9]+", AppUtils2.toLowerCaseLocale(locale, strNormalize, locale), "_"), "_"), new char[]{'_'});
        return RESERVED_CATEGORIES.contains(strTrimChar) ? "recommended" : strTrimChar;
    }

    /**
     * True for any name whose slug is reserved or is "recommended" itself, such as "All",
     * "Popular" or an empty string.
     */
    public static boolean isRecommendedCategory(String str) {
        str.getClass();
        return PlaybackUtils.objectsEqual(normalizeGenre(str), "recommended");
    }

    /**
     * Gathers the seeds for a requested category and its alias. For a non-recommended category it
     * looks up both names and returns their concatenated lists when any seeds are found.
     * Otherwise, recommended requests fall back to the recommended, all, suggestions, discover,
     * popular and trending lists in that order, and other requests fall back to "all". Lists are
     * concatenated without merging, so a show listed under two keys appears twice.
     */
    public static ArrayList collectCategoryShows(CountryCatalog countryCatalog, String str, String str2) {
        Map map = countryCatalog.categories;
        if (!isRecommendedCategory(str)) {
            // Lookups use trimmed, lowercase text, like the keys built in buildCategoryIndex, not
            // normalizeGenre slugs.
            List listNormalizeCategoryList = normalizeCategoryList(CollectionsKt.arrayListOf(new String[]{str, str2}));
            ArrayList arrayList = new ArrayList();
            for (String key : (Iterable<String>) listNormalizeCategoryList) {
                List list = (List) map.get(key);
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                CollectionHelpers.addAllInto((Iterable) list, arrayList);
            }
            if (!arrayList.isEmpty()) {
                return arrayList;
            }
        }
        List arrayListOf = isRecommendedCategory(str) ? CollectionsKt.listOf(new String[]{"recommended", "all", "suggestions", "discover", "popular", "trending"}) : CollectionsKt.listOf("all");
        ArrayList arrayList2 = new ArrayList();
        HashSet hashSet = new HashSet();
        Iterator it3 = arrayListOf.iterator();
        while (it3.hasNext()) {
            String strTrim = StringsKt.trim((CharSequence) (String) it3.next()).toString();
            Locale locale = Locale.US;
            String lowerCaseLocale = AppUtils2.toLowerCaseLocale(locale, strTrim, locale);
            if (!StringsKt.isBlank(lowerCaseLocale) && hashSet.add(lowerCaseLocale)) {
                List list2 = (List) map.get(lowerCaseLocale);
                if (list2 != null) {
                    arrayList2.addAll((Collection) list2);
                }
            }
        }
        return arrayList2;
    }

    /**
     * Turns the name into a slug, passes it through normalizeGenre and folds known synonyms into
     * one category key; for example, a name that slugs to "mental_health" maps to
     * "health_fitness". Names not listed keep their slug, and reserved names come back as
     * "recommended".
     */
    public static String mapCategoryAlias(String str) {
        String strTrim = StringsKt.trim((CharSequence) str).toString();
        Locale locale = Locale.US;
        String genre = normalizeGenre(StringsKt.trim(CommonUtils2.replaceRegex("_+", CommonUtils2.replaceRegex("[^a-z0-9]+", AppUtils2.toLowerCaseLocale(locale, strTrim, locale), "_"), "_"), new char[]{'_'}));
        switch (genre) {
            case "business":
            case "investing":
            case "finance":
            case "entrepreneurship":
                return "business";
            case "news":
                return "news_current_affairs";
            case "fiction":
            case "books":
            case "stories":
                return "books";
            case "technology":
            case "science":
                return "science_technology";
            case "mythology_devotional":
            case "hinduism":
            case "spirituality":
                return "religion_spirituality";
            case "mental_health":
            case "health_wellness":
                return "health_fitness";
            case "crime_horror":
                return "horror_mystery";
            case "design":
            case "arts":
                return "arts";
            default:
                return genre;
        }
    }
}

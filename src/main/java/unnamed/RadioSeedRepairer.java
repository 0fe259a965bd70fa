/*
 * Restores radio browse listings in the local BrowseCache from JSON seed files bundled as raw
 * resources. repairSeeds loads the files through loadSeedArrays, walks every source entry, and
 * rewrites a source only when its stored row count is below a per-source minimum or its stored
 * meta version differs from versionForSourceKey. Items are parsed into BrowseItem objects,
 * deduplicated through buildSearchKeys, which relies on normalizeText and canonicalStreamKey, and
 * written with replaceSource together with fresh meta. The static seedLock serializes repairs
 * across all instances.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RadioSeedRepairer
{
    /**
     * Raw resource ids of the seed files, loaded in this list order; a file that fails to read or
     * parse is skipped, not fatal.
     */
    public static final List radioSeedResources = RadioUtils.asListOrEmpty(new Integer[] { R.raw.browse3_radio_seed_sources, R.raw.browse3_shoutcast_genre_seed_sources });
    /**
     * Static, so two instances running repairSeeds at once cannot interleave their row counts,
     * meta reads and replaceSource writes.
     */
    public static final Object seedLock = new Object();
    public final Context context;
    public final BrowseCache store;
    
    public RadioSeedRepairer(final Context context, final BrowseCache store) {
        this.context = context;
        this.store = store;
    }
    
    /**
     * Lowercases with Locale.US so the result does not depend on the device locale, then passes
     * the text through two CommonUtils2 replacement helpers; used for titles and genres when
     * building search keys.
     */
    public static String normalizeText(final String text) {
        final Locale us = Locale.US;
        return CommonUtils2.replaceRegexTrimmed("", CommonUtils2.replaceRegex("", AppUtils2.toLowerCaseLocale(us, text, us), " "), " ");
    }
    
    /**
     * Reduces a URL to a comparable key. Null or blank input gives null. Otherwise only the URI
     * path is used, so scheme, host, query and fragment never affect the key; the path is
     * lowercased, trimmed of slashes and stripped of bitrate and codec markers.
     */
    public static String canonicalStreamKey(final String url) {
        String key = null;
        if (url != null) {
            String trimmed = StringUtils.trim(url).toString();
            if (StringUtils.isBlank(trimmed)) {
                trimmed = null;
            }
            if (trimmed != null) {
                Object fromPath;
                try {
                    final String path = new URI(trimmed).getPath();
                    // getPath returns null for opaque URIs such as mailto:a; substituting an empty
                    // path keeps lowercasing from throwing and lets the blank check route the
                    // input to the fallback.
                    final String safePath = path == null ? "" : path;
                    final String lowerPath = safePath.toLowerCase(Locale.US);
                    final String stripped = stripBitrateSuffix(StringUtils.trimChars(lowerPath, '/'));
                    fromPath = stripped;
                    if (StringUtils.isBlank(stripped)) {
                        fromPath = null;
                    }
                }
                catch (final Throwable t) {
                    // Any parse failure, such as a URISyntaxException for text with spaces, is
                    // captured here and leads to the raw-text fallback instead of propagating.
                    fromPath = new ResultFailure(t);
                }
                final String pathKey = (String) (fromPath instanceof ResultFailure ? null : fromPath);
                if (pathKey == null) {
                    // Fall back to the raw text without query and fragment
                    final String withoutQuery = StringUtils.substringBefore(StringUtils.substringBefore(trimmed, '?'), '#');
                    final Locale us = Locale.US;
                    final String stripped = stripBitrateSuffix(StringUtils.trimChars(AppUtils2.toLowerCaseLocale(us, withoutQuery, us), '/'));
                    if (!StringUtils.isBlank(stripped)) {
                        key = stripped;
                    }
                }
                else {
                    key = pathKey;
                }
            }
        }
        // Still null when both the path key and the fallback come out blank; buildSearchKeys then
        // adds no key for that URL.
        return key;
    }
    
    // Removes trailing bitrate and codec markers such as "-128k-mp3"
    public static String stripBitrateSuffix(final String text) {
        // Removes, only at the end, a separator, one of the listed bitrates with an optional k,
        // and an optional codec: jazz-128k-mp3 and jazz_64 both become jazz, while jazz-100k is
        // left alone because 100 is not listed. The pattern is compiled on every call.
        final Pattern pattern = Pattern.compile("[-_/](?:32|48|64|80|96|128|192|256|320)k?(?:[-_](?:aacplus|aac|mp3|opus|ogg|flac))?$");
        final String withoutBitrate = pattern.matcher(text).replaceAll("");
        // A second pass drops a codec suffix that has no bitrate, so jazz-aac becomes jazz;
        // trimChars then removes leftover slashes, hyphens and underscores.
        return StringUtils.trimChars(CommonUtils2.replaceRegex("[-_](?:aacplus|aac|mp3|opus|ogg|flac)$", withoutBitrate, ""), '/', '-', '_');
    }
    
    /**
     * Returns text only when the key exists, is not JSON null and is not blank, so BrowseItem
     * fields receive null rather than blank text or the literal word null that optString gives for
     * a JSON null.
     */
    public static String optNonBlankString(final String key, final JSONObject obj) {
        if (obj.has(key) && !obj.isNull(key)) {
            final String optString = obj.optString(key);
            if (!StringUtils.isBlank(optString)) {
                return optString;
            }
        }
        return null;
    }
    
    /**
     * Non-radio items get no keys, so they are never treated as duplicates. A radio item gets up
     * to three keys, each needing a non-blank cleaned title: title with country and genre, title
     * with artwork key, and title with stream key. With a blank country, for example, only the
     * artwork and stream keys can be added.
     */
    public static List buildSearchKeys(final BrowseItem item) {
        if (item.mediaType != StationType.RADIO) {
            return EmptyList.INSTANCE;
        }
        final ArrayList keys = new ArrayList<>();
        final String normalizedTitle = normalizeText(item.title);
        final Pattern pattern = Pattern.compile("");
        final String spacedTitle = pattern.matcher(normalizedTitle).replaceAll(" ");
        // Codec words such as mp3 or hls are matched as whole words and replaced by spaces, so a
        // codec tag in a title does not reach the key.
        final String title = CommonUtils2.replaceRegexTrimmed("", CommonUtils2.replaceRegex("\\b(?:aacplus|aac|mp3|opus|ogg|flac|hls)\\b", spacedTitle, " "), " ");
        final String rawCountry = item.country;
        String country;
        if (rawCountry != null) {
            final String trimmedCountry = StringUtils.trim(rawCountry).toString();
            final Locale us = Locale.US;
            // Trimmed and uppercased in Locale.US, so gb and GB with surrounding spaces produce
            // the same key.
            country = AppUtils2.toUpperCaseLocale(us, trimmedCountry, us);
        }
        else {
            country = null;
        }
        // A missing country then fails the isBlank check below, which suppresses the
        // title_country_genre key.
        if (country == null) {
            country = "";
        }
        final String rawGenre = item.primaryGenre;
        final String genre = normalizeText(rawGenre != null ? rawGenre : "");
        final String artworkKey = canonicalStreamKey(item.artworkUrl);
        final String streamKey = canonicalStreamKey(item.playableUrl);
        if (!StringUtils.isBlank(title) && !StringUtils.isBlank(country) && !StringUtils.isBlank(genre)) {
            keys.add("title_country_genre:" + title + "|" + country + "|" + genre);
        }
        if (!StringUtils.isBlank(title) && artworkKey != null && !StringUtils.isBlank(artworkKey)) {
            keys.add("title_artwork:" + title + "|" + artworkKey);
        }
        if (!StringUtils.isBlank(title) && streamKey != null && !StringUtils.isBlank(streamKey)) {
            keys.add("title_stream:" + title + "|" + streamKey);
        }
        // Key order is country-genre, artwork, stream; the duplicate check in repairSeeds tests
        // every key, so the order does not change which item wins.
        return keys;
    }
    
    /**
     * Maps a source key family to a fixed version tag that repairSeeds stores in CacheMeta. A null
     * result makes repairSeeds skip that source entirely, and changing a returned tag forces every
     * matching source to be rewritten on the next repair because the stored version no longer
     * matches. The exact radio/top key is checked before the prefix families.
     */
    public static String versionForSourceKey(final String s) {
        if (PlaybackUtils.areEqual(s, "radio/top")) {
            return "radio_top_radiobrowser_shoutcast_20260613_2";
        }
        if (StringChecks.startsWith(s, "radio/global/", false)) {
            return "radio_global_radiobrowser_shoutcast_20260613_2";
        }
        if (StringChecks.startsWith(s, "radio/shoutcast_genres/", false)) {
            return "radio_shoutcast_genres_20260620_1";
        }
        if (StringChecks.startsWith(s, "radio/language/", false)) {
            // Keys that split into five or more parts get the category tag; shorter language keys
            // get the general tag.
            if (StringUtils.split(s, new char[]{}, 6).size() >= 5) {
                return "radio_language_categories_20260611_1";
            }
            return "radio_language_radiobrowser_v4";
        }
        if (StringChecks.startsWith(s, "radio/recommended/", false)) {
            if (StringUtils.split(s, new char[]{}, 6).size() >= 5) {
                return "radio_recommended_category_20260611_3";
            }
            return "radio_recommended_20260613_2";
        }
        return null;
    }
    
    /**
     * Reads each seed resource as UTF-8 text, parses it as a JSON object and collects its sources
     * array. A read or parse failure is logged with the resource id and skipped, so one bad file
     * does not stop the others; a file with no sources array adds nothing, because optJSONArray
     * returns null.
     */
    public final ArrayList loadSeedArrays() {
        final Iterable resources = (Iterable) RadioSeedRepairer.radioSeedResources;
        final ArrayList collection = new ArrayList<>();
        for (final Number number : (Iterable<Number>) resources) {
            final int i = number.intValue();
            Object content;
            try {
                final InputStream openRawResource = this.context.getResources().openRawResource(i);
                final InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, StandardCharsets.UTF_8);
                final BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    content = PlaybackUtils.readAllText(bufferedReader);
                }
                catch (final Throwable t) {
                    // closeFinally closes the reader even when reading failed, then the original
                    // error is rethrown to the outer catch, which turns it into a ResultFailure.
                    PlayerUtils2.closeFinally(bufferedReader, t);
                    throw t;
                }
                // If this close throws, the outer catch replaces the text already read with a
                // failure, so that file is skipped.
                bufferedReader.close();
            }
            catch (final Throwable t3) {
                content = new ResultFailure(t3);
            }
            final Throwable readFailure = ResultFailureExtractor.exceptionOrNull(content);
            JSONArray optJSONArray = null;
            if (readFailure == null) {
                final String str = (String) content;
                Object parsed;
                try {
                    parsed = new JSONObject(str).optJSONArray("sources");
                }
                catch (final Throwable t4) {
                    parsed = new ResultFailure(t4);
                }
                final Throwable parseFailure = ResultFailureExtractor.exceptionOrNull(parsed);
                if (parseFailure == null) {
                    optJSONArray = (JSONArray) parsed;
                }
                else {
                    AppLog.w("Browse3RadioSeed", "seed parse failed raw=" + i, parseFailure);
                }
            }
            else {
                AppLog.w("Browse3RadioSeed", "seed read failed raw=" + i, readFailure);
            }
            if (optJSONArray != null) {
                collection.add(optJSONArray);
            }
        }
        return collection;
    }
    
    /**
     * A null targetSourceKey processes every source in the seeds; a non-null one processes only
     * the entry with that exact key. includeCategorySources matters only when no target is given:
     * recommended and language sources are then skipped unless it is true.
     */
    public final void repairSeeds(final String targetSourceKey, final boolean includeCategorySources) {
        synchronized (RadioSeedRepairer.seedLock) {
            // Start time for the elapsed figure in the final log, which therefore includes file
            // loading.
            final long currentTimeMillis = System.currentTimeMillis();
            final ArrayList seedArrays = this.loadSeedArrays();
            // With no readable seed file there is nothing to compare against, so the method
            // returns without touching the store or logging a summary.
            if (seedArrays.isEmpty()) {
                return;
            }
            // A single timestamp for the whole run, shared by every item, rank row and meta
            // written here.
            final long currentTimeMillis2 = System.currentTimeMillis();
            final int arrayCount = seedArrays.size();
            int repairedSources = 0;
            int repairedRows = 0;
            int arrayIndex = 0;
            while (arrayIndex < arrayCount) {
                final JSONArray jsonArray = (JSONArray) seedArrays.get(arrayIndex);
                arrayIndex++;
                for (int length = jsonArray.length(), n2 = 0; n2 < length; ++n2) {
                    final JSONObject sourceJson = jsonArray.optJSONObject(n2);
                    if (sourceJson != null) {
                        final String sourceKey = StringUtils.trim(sourceJson.optString("canonicalSourceKey")).toString();
                        if (!StringUtils.isBlank(sourceKey)) {
                            if (targetSourceKey == null || sourceKey.equals(targetSourceKey)) {
                                // Only reached when targetSourceKey is null or equals sourceKey;
                                // in the null case the category prefixes are filtered unless
                                // includeCategorySources is set.
                                if (targetSourceKey != null || includeCategorySources || (!StringChecks.startsWith(sourceKey, "radio/recommended/", false) && !StringChecks.startsWith(sourceKey, "radio/language/", false))) {
                                    final JSONArray itemsJson = sourceJson.optJSONArray("items");
                                    if (itemsJson != null) {
                                        // list holds cache entities and list2 rank rows; exactly
                                        // one of each is added per accepted item, so the two stay
                                        // parallel.
                                        final ArrayList list = new ArrayList<>(itemsJson.length());
                                        final ArrayList list2 = new ArrayList<>(itemsJson.length());
                                        final String version = versionForSourceKey(sourceKey);
                                        if (version != null) {
                                            final int rowCount = this.store.countRows(sourceKey);
                                            final CacheMeta meta = this.store.getMeta(sourceKey);
                                            // Minimum number of rows a source must hold to count as intact
                                            int minRows;
                                            // The bollywood prefix is tested before the general
                                            // global prefix, so radio/global/bollywood keys need
                                            // 40 rows rather than 120.
                                            if (sourceKey.equals("radio/top")) {
                                                minRows = 300;
                                            }
                                            else if (StringChecks.startsWith(sourceKey, "radio/global/bollywood", false)) {
                                                minRows = 40;
                                            }
                                            else if (StringChecks.startsWith(sourceKey, "radio/global/", false)) {
                                                minRows = 120;
                                            }
                                            else {
                                                if (!StringChecks.startsWith(sourceKey, "radio/shoutcast_genres/", false) && !StringChecks.startsWith(sourceKey, "radio/language/", false)) {
                                                    StringChecks.startsWith(sourceKey, "radio/recommended/", false);
                                                }
                                                // Every remaining key, including shoutcast genre,
                                                // language and recommended sources, needs only one
                                                // row.
                                                minRows = 1;
                                            }
                                            // A source is rewritten when it has too few rows or
                                            // when its meta is missing or carries a different
                                            // version. For example, radio/global/jazz with 90 rows
                                            // and a matching version is rewritten since 90 is
                                            // below 120, but with 150 rows it is left alone.
                                            if (rowCount < minRows || !PlaybackUtils.areEqual(meta != null ? meta.version : null, version)) {
                                                final LinkedHashSet seenKeys = new LinkedHashSet<>();
                                                for (int length2 = itemsJson.length(), j = 0; j < length2; ++j) {
                                                    final JSONObject itemJson = itemsJson.optJSONObject(j);
                                                    if (itemJson == null) {
                                                        continue;
                                                    }
                                                    final String itemId = StringUtils.trim(itemJson.optString("itemId")).toString();
                                                    final String title = StringUtils.trim(itemJson.optString("title")).toString();
                                                    // Items without an id or title are dropped and do
                                                    // not advance the default rank.
                                                    if (StringUtils.isBlank(itemId) || StringUtils.isBlank(title)) {
                                                        continue;
                                                    }
                                                    // A missing rank defaults to the number of items
                                                    // accepted so far, so the third accepted item
                                                    // without a rank gets 2.
                                                    final int optInt = itemJson.optInt("rank", list2.size());
                                                    final double optDouble = itemJson.optDouble("score", 0.0);
                                                    Object mediaType;
                                                    try {
                                                        // A missing mediaType defaults to RADIO, and an
                                                        // unknown name makes valueOf throw, which also falls
                                                        // back to RADIO below.
                                                        mediaType = StationType.valueOf(itemJson.optString("mediaType", "RADIO"));
                                                    }
                                                    catch (final Throwable t) {
                                                        mediaType = new ResultFailure(t);
                                                    }
                                                    if (mediaType instanceof ResultFailure) {
                                                        mediaType = StationType.RADIO;
                                                    }
                                                    final BrowseItem item = new BrowseItem(itemId, (StationType) mediaType, title, optNonBlankString("subtitle", itemJson), optNonBlankString("artworkUrl", itemJson), optNonBlankString("playableUrl", itemJson), optNonBlankString("feedUrl", itemJson), optNonBlankString("country", itemJson), optNonBlankString("language", itemJson), optNonBlankString("primaryGenre", itemJson), optNonBlankString("secondaryGenres", itemJson), optNonBlankString("sourceType", itemJson), optNonBlankString("sourceStationId", itemJson), null, optNonBlankString("rawJson", itemJson), optDouble, currentTimeMillis2, version, null, null, 0.0f, 1843200);
                                                    final List buildSearchKeys = buildSearchKeys(item);
                                                    // Skip items that share any search key with an item already taken
                                                    boolean duplicate = false;
                                                    for (final Object key : buildSearchKeys) {
                                                        if (seenKeys.contains((String) key)) {
                                                            duplicate = true;
                                                            break;
                                                        }
                                                    }
                                                    // The first item with a given search key wins; its
                                                    // keys are recorded so later items sharing any of
                                                    // them are dropped. Items without keys are always
                                                    // kept.
                                                    if (!duplicate) {
                                                        seenKeys.addAll(buildSearchKeys);
                                                        list.add(StationLocaleUtils.modelToEntity(item, currentTimeMillis2, version));
                                                        // Links the item id to this source with its rank and
                                                        // score and the run timestamp.
                                                        list2.add(new RadioRowRecord(sourceKey, itemId, optInt, optDouble, optInt, currentTimeMillis2));
                                                    }
                                                }
                                                // If every item was dropped, the existing rows and
                                                // meta stay as they were, so the source is checked
                                                // again on the next call.
                                                if (!list.isEmpty()) {
                                                    // The new meta stores the current version, so later
                                                    // calls skip this source unless its row count falls
                                                    // below the minimum.
                                                    this.store.replaceSource(sourceKey, list, list2, new CacheMeta(sourceKey, currentTimeMillis2, 604800000L, true, version, null, 0L));
                                                    ++repairedSources;
                                                    repairedRows += list.size();
                                                    AppLog.d("Browse3RadioSeed", "seed repaired source=" + sourceKey + " oldRows=" + rowCount + " newRows=" + list.size() + " oldVersion=" + (meta != null ? meta.version : null) + " newVersion=" + version);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A summary is logged only when at least one source was rewritten.
            if (repairedSources > 0) {
                AppLog.d("Browse3RadioSeed", "seeded common radio target=" + (targetSourceKey == null ? "all" : targetSourceKey) + " sources=" + repairedSources + " rows=" + repairedRows + " elapsedMs=" + (System.currentTimeMillis() - currentTimeMillis));
            }
        }
    }
}

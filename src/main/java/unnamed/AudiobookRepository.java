/*
 * Turns free public-domain audiobook catalogs from LibriVox, the Internet Archive, Gutendex's
 * Project Gutenberg data and a Gutenberg open RSS feed into Station objects for books and their
 * chapters. fetchAudiobooks maps a category key, either plain or with a local_only/global_only
 * prefix, onto one of the fetch methods. Most of those wrap a loader in cachedList, which keeps
 * results in the static discoveryCache, and the lists are ranked by filterAndSort against the
 * app's language profile with ENGLISH as fallback. fetchChapters picks a source from a book's
 * uriString and id; for Archive and LibriVox books it checks chapterCache (30 minutes), then
 * SharedPreferences (3 days), and only then loads, under the lock that lockFor hands out for that
 * key. All caches and locks are static, so every instance shares them, while network reads go
 * through fetchText and stable ids through hashId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AudiobookRepository {
    private static final String TAG = "AudiobookRepository";
    /**
     * Connect timeout in ms that the Gutenberg open feed, Internet Archive search and Gutendex
     * calls pass to fetchText. The LibriVox and Archive metadata requests pass 0 instead and so
     * keep the connection's default.
     */
    private static final int REQUEST_TIMEOUT_MS = 3500;
    /**
     * Read timeout in ms, used by the same three calls as REQUEST_TIMEOUT_MS.
     */
    private static final int READ_TIMEOUT_MS = 5000;
    /**
     * How long a chapterCache entry is served without reloading: 30 × 60 × 1000 = 1,800,000 ms.
     * fetchChapters and fetchArchiveChapters compare with <=, so an entry exactly this old still
     * counts.
     */
    private static final long CHAPTER_CACHE_MS = 30L * 60L * 1000L;
    /**
     * Maximum age of a chapter list stored in SharedPreferences: 3 × 24 × 60 × 60 × 1000 =
     * 259,200,000 ms, checked by readChapterCache with <=.
     */
    private static final long CHAPTER_DISK_CACHE_MS = 3L * 24L * 60L * 60L * 1000L;
    /**
     * Name of the private SharedPreferences file that writeChapterCache fills and readChapterCache
     * reads. Each chapter list takes two entries there: a timestamp and a JSON array.
     */
    private static final String CHAPTER_CACHE_PREFS = "audiobook_chapter_cache";
    /**
     * RSS catalog that searchGutenbergOpen downloads whole and hands to parseRssFeed.
     */
    private static final String GUTENBERG_OPEN_CATALOG =
            "https://marhamilresearch4.blob.core.windows.net/gutenberg-public/rss.xml";
    /**
     * Gutendex base; searchGutenbergHuman appends its books/ query to it.
     */
    private static final String GUTENDEX_BASE = "https://gutendex.com/";

    /**
     * Fallback language profile. The arguments follow the order that languageConfig uses: aliases,
     * code, extra audiobook search terms (none here), display name. filterAndSort ranks against it
     * after the app language, and buildLanguageFilter takes its aliases for the three-field
     * English query.
     */
    public static final ArchiveLanguageProfile ENGLISH =
            new ArchiveLanguageProfile(
                    CollectionsKt.listOf("English"),
                    "",
                    CollectionsKt.<String>emptyList(),
                    "English"
            );
    /**
     * Fixed profiles for the languages built in the static block. normalizeLanguage and
     * languageConfig look codes up in it directly, and normalizeLanguage also scans its values for
     * a matching display name or alias.
     */
    public static final Map<String, ArchiveLanguageProfile> LANGUAGE_PROFILES;
    /**
     * Terms that buildAdultExclusion turns into the closing part of every Internet Archive query
     * made by searchArchiveCategory and searchArchiveLanguage.
     */
    public static final List<String> ADULT_KEYWORDS;
    /**
     * Last list each cachedList key produced. Entries carry no timestamp: cachedList reloads one
     * only when it holds fewer stations than the caller asks for, and a failed load leaves the old
     * entry in place.
     */
    public static final HashMap<String, List<Station>> discoveryCache;
    /**
     * Chapter lists by cache key, each paired with the time in ms it was stored. fetchChapters and
     * fetchArchiveChapters read this map before taking any lock, which is why it is a concurrent
     * map. It is filled by the two chapter loaders and by successful disk reads.
     */
    public static final ConcurrentHashMap<String, Pair<Long, List<Station>>> chapterCache;
    /**
     * One monitor object per chapter cache key. lockFor creates them and synchronizes on this map
     * itself while doing so.
     */
    public static final HashMap<String, Object> cacheLocks;
    /**
     * Application context, taken in the constructor and used for SharedPreferences and for working
     * out the current language.
     */
    public final Context context;

    static {
        // Each profile lists two things. Its aliases are what matchesLanguage looks for in a
        // station's text and what buildLanguageFilter puts into Archive field clauses. Its search
        // words are added by buildLanguageQuery to 'audiobook' and 'audio book'.
        ArchiveLanguageProfile hindi = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Hindi", "Hindustani"),
                "",
                CollectionsKt.listOf(
                        "audiobook",
                        "audio book",
                        "gita",
                        "geeta",
                        "upanishad",
                        "ramayan",
                        "mahabharat"
                ),
                "Hindi"
        );
        ArchiveLanguageProfile tamil = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Tamil"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kathaigal", "gita", "geeta"),
                "Tamil"
        );
        ArchiveLanguageProfile telugu = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Telugu"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kathalu", "gita", "geeta"),
                "Telugu"
        );
        ArchiveLanguageProfile malayalam = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Malayalam"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kathakal", "gita", "geeta"),
                "Malayalam"
        );
        ArchiveLanguageProfile bengali = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Bengali", "Bangla"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "golpo", "gita", "geeta"),
                "Bengali"
        );
        ArchiveLanguageProfile kannada = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Kannada"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kathe", "gita", "geeta"),
                "Kannada"
        );
        ArchiveLanguageProfile punjabi = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Punjabi"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kahani", "gita", "geeta"),
                "Punjabi"
        );
        ArchiveLanguageProfile marathi = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Marathi"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "katha", "gita", "geeta"),
                "Marathi"
        );
        ArchiveLanguageProfile gujarati = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Gujarati"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "katha", "gita", "geeta"),
                "Gujarati"
        );
        ArchiveLanguageProfile urdu = new ArchiveLanguageProfile(
                CollectionsKt.listOf("Urdu"),
                "",
                CollectionsKt.listOf("audiobook", "audio book", "kahani", ""),
                "Urdu"
        );
        // Kotlin's mapOf keeps insertion order, so normalizeLanguage scans the values in the order
        // listed here and takes the first profile that matches.
        LANGUAGE_PROFILES = MapsKt.mapOf(
                new Pair<>("", hindi),
                new Pair<>("", tamil),
                new Pair<>("", telugu),
                new Pair<>("", malayalam),
                new Pair<>("", bengali),
                new Pair<>("", kannada),
                new Pair<>("", punjabi),
                new Pair<>("", marathi),
                new Pair<>("", gujarati),
                new Pair<>("", urdu)
        );
        ADULT_KEYWORDS = CollectionsKt.listOf(
                "",
                "sexy",
                "adult",
                "erotic",
                "porn",
                "chudai",
                "chut",
                "",
                "hot story"
        );
        // The caches start empty and last as long as the class is loaded; nothing in this class
        // removes entries from them.
        discoveryCache = new HashMap<>();
        chapterCache = new ConcurrentHashMap<>();
        cacheLocks = new HashMap<>();
    }

    /**
     * Keeps the application context rather than the one passed in, so a repository held somewhere
     * long-lived does not keep an Activity alive.
     */
    public AudiobookRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether a radio category key names an audiobook section ("audiobook_..."). */
    public static boolean isAudiobookKey(String key) {
        // Surrounding spaces and case are ignored, so ' AudioBook_Kids' counts. Null, or a key
        // without the prefix, gives false.
        return key != null && StringsKt.trim((CharSequence) key).toString().toLowerCase(Locale.US).startsWith("audiobook_");
    }

    /** Whether a station is an audiobook this repository made: a book ("ab_" ids) or one of its chapters. */
    public static boolean isAudiobook(Station station) {
        String id = station.getStationIdProperty();
        // brbitrate is trimmed before the comparison but mt is not. Chapters built in this class
        // carry brbitrate 'Audiobook' and mt 'podcast_episode', so they pass through the brbitrate
        // test. Books from parseArchiveDoc, parseGutenbergBook, parseRssFeed and
        // fetchLibrivoxBooks pass through mt 'audiobook'.
        String source = station.brbitrate == null ? "" : StringsKt.trim((CharSequence) station.brbitrate).toString();
        return "audiobook".equalsIgnoreCase(station.mt) || "audiobook".equalsIgnoreCase(source) || (id != null && id.startsWith("ab_"));
    }

    /**
     * Genre word for the five keys listed, used by fetchLibrivoxGenre when it gets no genre; any
     * other key returns fallback unchanged. Matching is exact, with no trimming or lower-casing,
     * and a null category throws from the string switch. Example:
     * 'audiobook_librivox_short_stories' gives 'short stories', which fetchLibrivoxGenre then
     * capitalizes to 'Short stories'.
     */
    public static String mapGenreTag(String category, String fallback) {
        switch (category) {
            case "audiobook_librivox_mystery":
                return "mystery";
            case "audiobook_librivox_kids":
                return "children";
            case "audiobook_librivox_philosophy":
                return "philosophy";
            case "audiobook_librivox_classics":
                return "classic";
            case "audiobook_librivox_short_stories":
                return "short stories";
            default:
                break;
        }
        return fallback;
    }

    /**
     * Reads the text of the element the parser stands on. XmlPullParser.nextText leaves the parser
     * on the matching END_TAG, so parseRssFeed's next parser.next() continues after the element.
     * Any failure, such as an element with child tags, gives an empty string instead of stopping
     * the feed.
     */
    public static String readElementText(XmlPullParser parser) {
        String text;
        try {
            text = parser.nextText();
        } catch (Throwable e) {
            text = "";
        }
        return StringsKt.trim((CharSequence) text).toString();
    }

    /**
     * Brings a title or file name into a comparable form for buildEpisodeKey: it is lower-cased
     * with Locale.US, passed through several regex replacements in turn, then trimmed.
     */
    public static String normalizeChapterText(String value) {
        String lower = value.toLowerCase(Locale.US);
        String cleaned = Pattern.compile("", 66).matcher(lower).replaceAll("");
        String step = Pattern.compile("").matcher(cleaned).replaceAll(" ");
        // Removes whole words only. 'mp3' or 'librivox' standing alone becomes a space, but 'mp3s'
        // or 'downloads' stay, because \b needs a non-word character on each side.
        step = Pattern.compile("\\b(vbr|mp3|derivative|download|librivox)\\b").matcher(step).replaceAll(" ");
        step = Pattern.compile("").matcher(step).replaceAll(" ");
        return StringsKt.trim((CharSequence) Pattern.compile("").matcher(step).replaceAll(" ")).toString();
    }

    /**
     * isNotRelevant runs both the station text and each search term through this, so the two are
     * compared after the same trimming, lower-casing and replacements.
     */
    public static String normalizeText(String value) {
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        String replaced = Pattern.compile("").matcher(trimmed.toLowerCase(Locale.US)).replaceAll(" ");
        return StringsKt.trim((CharSequence) Pattern.compile("").matcher(replaced).replaceAll(" ")).toString();
    }

    /**
     * Reduces a link to a comparison key for dedupeStations. Null gives an empty string and case
     * is dropped. The http/https scheme and this class's archive:, gutenberg_open: and
     * gutenberg_human: markers are removed, as are any fragment, query and trailing slashes.
     */
    public static String normalizeUri(String value) {
        String normalized = null;
        if (value != null) {
            String lower = StringsKt.trim((CharSequence) value).toString().toLowerCase(Locale.US);
            String stripped = StringsKt.removePrefix(lower, "https://");
            stripped = StringsKt.removePrefix(stripped, "http://");
            stripped = StringsKt.removePrefix(stripped, "archive:");
            stripped = StringsKt.removePrefix(stripped, "gutenberg_open:");
            stripped = StringsKt.removePrefix(stripped, "gutenberg_human:");
            // The fragment is cut first, then the query: for 'a/b?x=1#top' the '#' cut leaves
            // 'a/b?x=1' and the '?' cut leaves 'a/b'. The third argument makes each call return
            // the whole string when the character is absent.
            stripped = StringsKt.substringBefore(stripped, '#', stripped);
            stripped = StringsKt.substringBefore(stripped, '?', stripped);
            normalized = StringsKt.trimEnd(StringsKt.removePrefix(stripped, ""), '/');
        }
        return normalized == null ? "" : normalized;
    }

    /**
     * Reads a duration into seconds from its numeric parts; parts that are not whole numbers are
     * dropped before counting. One number is seconds, two are minutes and seconds, and three are
     * hours, minutes and seconds. Any other count, including none, gives 0. parseArchiveChapters
     * uses it for a file's length and to compare two files of the same chapter.
     */
    public static long parseDuration(String value) {
        List<String> parts = StringsKt.split(StringsKt.trim((CharSequence) value), new char[]{}, false, 0);
        ArrayList<Long> numbers = new ArrayList<>();
        for (String part : parts) {
            Long number = StringsKt.toLongOrNull(part);
            if (number != null) {
                numbers.add(number);
            }
        }
        int size = numbers.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    return 0L;
                }
                // Example: parts 1, 2 and 3 give 1×3600 + 2×60 + 3 = 3723 seconds; parts 4 and 5
                // give 4×60 + 5 = 245.
                long hours = numbers.get(0) * 3600L;
                long minutes = numbers.get(1) * 60L + hours;
                return numbers.get(2) + minutes;
            }
            long minutes = numbers.get(0) * 60L;
            return numbers.get(1) + minutes;
        }
        return numbers.get(0);
    }

    /**
     * Turns an Internet Archive or Gutendex field that may be a string or an array into one line.
     * An array keeps its trimmed, non-blank items, drops repeats, keeps the first four and joins
     * them with ', '. A string is trimmed. Anything else, including a missing value, gives an
     * empty string.
     */
    public static String jsonToText(Object value) {
        if (value instanceof JSONArray) {
            ArrayList<String> items = new ArrayList<>();
            JSONArray array = (JSONArray) value;
            int count = array.length();
            for (int i = 0; i < count; i++) {
                String itemText = StringsKt.trim((CharSequence) array.optString(i)).toString();
                if (StringsKt.isBlank(itemText)) {
                    itemText = null;
                }
                if (itemText != null) {
                    items.add(itemText);
                }
            }
            // distinct runs before take, so repeats never use up one of the four places: ['
            // Fiction', 'Fiction', 'A', 'B', 'C', 'D'] becomes 'Fiction, A, B, C'. A limit of -1
            // means joinToString never truncates.
            return CollectionsKt.joinToString(
                    CollectionsKt.take(CollectionsKt.distinct(items), 4), ", ", "", "", -1, "...", null);
        }
        if (value instanceof String) {
            return StringsKt.trim((CharSequence) value).toString();
        }
        return "";
    }

    /**
     * Builds one name per JSON object and joins them into a ', '-separated list without repeats.
     * Entries that are not objects and names that come out blank are skipped, and a null array
     * gives an empty string. With one field, its trimmed value is the name; with several, the
     * non-blank trimmed values are joined by a space.
     */
    public static String joinNames(JSONArray values, String... fields) {
        if (values == null) {
            return "";
        }
        ArrayList<String> names = new ArrayList<>();
        int count = values.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = values.optJSONObject(i);
            if (item != null) {
                String name;
                // Example with 'first_name' and 'last_name': {Jane, Austen} gives 'Jane Austen',
                // {'', Austen} gives 'Austen', and a second {Jane, Austen} is dropped as a repeat.
                if (fields.length == 1) {
                    name = StringsKt.trim((CharSequence) item.optString(fields[0])).toString();
                } else {
                    ArrayList<String> parts = new ArrayList<>(fields.length);
                    for (String field : fields) {
                        parts.add(StringsKt.trim((CharSequence) item.optString(field)).toString());
                    }
                    ArrayList<String> nonBlankParts = new ArrayList<>();
                    for (String part : parts) {
                        if (!StringsKt.isBlank(part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    name = CollectionsKt.joinToString(nonBlankParts, " ", "", "", -1, "...", null);
                }
                if (!StringsKt.isBlank(name)) {
                    names.add(name);
                }
            }
        }
        return CollectionsKt.joinToString(CollectionsKt.distinct(names), ", ", "", "", -1, "...", null);
    }

    /**
     * Builds chapter stations for a LibriVox book from its sections array and stops once limit
     * chapters are made, so a limit of 0 or less yields an empty list. Sections that are not
     * objects or have no listen_url are skipped. Each chapter copies the book's name, id, genre3,
     * lc, logo, ml and languageHint. The list is finally sorted with StationOrdering over
     * ChapterNumberSelector(6).
     */
    public static List<Station> parseSections(JSONArray sections, Station book, int limit)
            throws NoSuchAlgorithmException {
        if (sections == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Station> chapters = new ArrayList<>();
        String bookId = book.getStationIdProperty();
        if (bookId == null) {
            bookId = "";
        }
        String bookName = book.name;
        if (bookName == null) {
            bookName = "";
        }
        int count = sections.length();
        for (int index = 0; index < count && chapters.size() < limit; index++) {
            JSONObject section = sections.optJSONObject(index);
            if (section == null) {
                continue;
            }
            String playableUrl = StringsKt.trim((CharSequence) section.optString("listen_url")).toString();
            if (StringsKt.isBlank(playableUrl)) {
                continue;
            }
            String sectionId = StringsKt.trim((CharSequence) section.optString("")).toString();
            // The fallback counts every position, skipped ones included, so a third section
            // without a section_number gets 3 even when the first section was skipped.
            int sectionNumber = section.optInt("section_number", index + 1);
            String displayTitle = StringsKt.trim((CharSequence) section.optString("title")).toString();
            if (StringsKt.isBlank(displayTitle)) {
                // A blank title becomes 'Chapter ' plus the section number, e.g. 'Chapter 7'.
                displayTitle = "Chapter " + sectionNumber;
            }
            long playtime = section.optLong("playtime", 0L);
            // The id is a hash of book id, section id, section number, URL and title joined with
            // '|', so reloading the same section gives the same id.
            String stableChapterId = "".concat(hashId(CollectionsKt.joinToString(
                    CollectionsKt.listOf(bookId, sectionId, String.valueOf(sectionNumber), playableUrl, displayTitle),
                    "|", "", "", -1, "...", null)));
            Station chapter = new Station();
            chapter.setStationIdProperty(stableChapterId);
            // This key leaves out the section id and number. Two sections with the same book, URL
            // and title therefore share it while still having different ids.
            chapter.transientIdentityKey = "audiobook_episode_id:"
                    .concat(hashId(bookId + "|" + playableUrl + "|" + displayTitle));
            chapter.name = displayTitle;
            String namePart = !StringsKt.isBlank(bookName) ? bookName : null;
            // formatDuration returns an empty string for 0 or less. Blank parts become null so
            // that filterNotNull leaves them out of ctqueryString.
            String durationPart = formatDuration(playtime);
            if (StringsKt.isBlank(durationPart)) {
                durationPart = null;
            }
            chapter.ctqueryString = CollectionsKt.joinToString(
                    CollectionsKt.filterNotNull(CollectionsKt.listOf(namePart, durationPart)),
                    "", "", "", -1, "...", null);
            chapter.genre = bookName;
            chapter.genre2 = bookId;
            String genre3 = book.genre3;
            if (genre3 == null) {
                genre3 = "";
            }
            chapter.genre3 = genre3;
            chapter.brbitrate = "Audiobook";
            chapter.lc = book.lc;
            chapter.mt = "podcast_episode";
            // clickCount and voteCount carry the section number, and clickTrend carries the
            // leading number of the title, or 0 when there is none.
            chapter.clickCount = sectionNumber;
            chapter.clickTrend = parseLeadingNumber(displayTitle);
            chapter.voteCount = sectionNumber;
            String logo = book.logo;
            if (logo == null) {
                logo = "";
            }
            chapter.logo = logo;
            chapter.ml = book.ml;
            chapter.cst = "Audiobooks from free public domain";
            chapter.uriString = playableUrl;
            chapter.languageHint = book.languageHint;
            Uri uri = Uri.parse(playableUrl);
            chapter.uriArrayList = CollectionsKt.arrayListOf(uri);
            chapters.add(chapter);
        }
        // sortedWith returns a new list and is stable, so chapters that the comparator ties keep
        // their section order.
        return CollectionsKt.sortedWith(chapters, new StationOrdering(new ChapterNumberSelector(6), 1));
    }

    /**
     * Makes the search-word part of a language query. It takes the profile's own terms plus
     * 'audiobook' and 'audio book', trims them, drops empty ones and removes repeats, then tries
     * each term in subject, title and description. Example: Tamil's five terms already include
     * both generic ones, so five distinct terms across three fields give fifteen clauses, wrapped
     * in parentheses.
     */
    public static String buildLanguageQuery(ArchiveLanguageProfile profile) {
        ArrayList<String> combined = new ArrayList<>(profile.audiobookTerms);
        combined.addAll(CollectionsKt.listOf("audiobook", "audio book"));
        ArrayList<String> trimmed = new ArrayList<>();
        for (String term : combined) {
            trimmed.add(StringsKt.trim((CharSequence) term).toString());
        }
        ArrayList<String> terms = new ArrayList<>();
        for (String term : trimmed) {
            if (term.length() > 0) {
                terms.add(term);
            }
        }
        List<String> distinctTerms = CollectionsKt.distinct(terms);
        return "(" + buildFieldQuery(CollectionsKt.listOf("subject", "title", "description"), distinctTerms) + ")";
    }

    /**
     * Flattens HTML from descriptions, titles and authors into plain text. It does a regex
     * replacement with spaces, then a chain of literal replacements that includes &quot; to a
     * double quote and &#39; to an apostrophe, then a final regex replacement and a trim. The
     * literal replacements are case-sensitive, so '&QUOT;' stays as written.
     */
    public static String stripHtml(String value) {
        String spaced = Pattern.compile("").matcher(value).replaceAll(" ");
        String decoded = StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(
                                StringsKt.replace(spaced, "", " ", false),
                                "", "&", false),
                        "&quot;", "\"", false),
                "&#39;", "'", false);
        return StringsKt.trim((CharSequence) Pattern.compile("").matcher(decoded).replaceAll(" ")).toString();
    }

    /**
     * Search words for a category key, after trimming and lower-casing it; an unknown key gives an
     * empty list. On that empty list, searchArchiveCategory skips the network entirely.
     * filterAndSort, called from fillWithFallback, passes the words to StationOrdering.
     * 'audiobook' and 'librivox', as in the mixed list, are ignored by isNotRelevant.
     */
    public static List<String> categoryKeywords(String key) {
        switch (StringsKt.trim((CharSequence) key).toString().toLowerCase(Locale.US)) {
            case "audiobook_librivox_drama":
                return CollectionsKt.listOf("drama", "plays", "theater");
            case "audiobook_librivox_humor":
                return CollectionsKt.listOf("humor", "humour", "comedy");
            case "audiobook_librivox_mixed":
                return CollectionsKt.listOf("audiobook", "librivox");
            case "audiobook_librivox_myths":
                return CollectionsKt.listOf("myths", "legends", "mythology", "folklore");
            case "audiobook_librivox_history":
                return CollectionsKt.listOf("history", "historical");
            case "audiobook_librivox_hindi_india":
                return CollectionsKt.listOf("hindi", "hindustani", "kahani");
            case "audiobook_librivox_adventure":
                return CollectionsKt.listOf("adventure", "action");
            case "audiobook_librivox_romance":
                return CollectionsKt.listOf("romance", "love stories");
            case "audiobook_librivox_essays":
                return CollectionsKt.listOf("essays", "essay");
            case "audiobook_librivox_mystery":
                return CollectionsKt.listOf("mystery", "detective");
            case "audiobook_librivox_horror":
                return CollectionsKt.listOf("horror", "ghost stories", "supernatural");
            case "audiobook_librivox_poetry":
                return CollectionsKt.listOf("poetry", "poems", "verse");
            case "audiobook_librivox_biography":
                return CollectionsKt.listOf("biography", "memoir", "autobiography");
            case "audiobook_librivox_science":
                return CollectionsKt.listOf("science", "nature", "astronomy");
            case "audiobook_librivox_travel":
                return CollectionsKt.listOf("travel", "adventure travel", "geography");
            case "audiobook_librivox_religion":
                return CollectionsKt.listOf("religion", "spirituality", "sacred texts");
            case "audiobook_librivox_science_fiction":
                return CollectionsKt.listOf("science fiction", "", "speculative fiction");
            case "audiobook_librivox_nonfiction":
                return CollectionsKt.listOf("non-fiction", "nonfiction", "lectures");
            case "audiobook_librivox_fantasy":
                return CollectionsKt.listOf("fantasy", "fairy tales", "magic");
            case "audiobook_librivox_kids":
                return CollectionsKt.listOf("children", "juvenile", "kids", "children's fiction");
            case "audiobook_librivox_philosophy":
                return CollectionsKt.listOf("philosophy");
            case "audiobook_librivox_classics":
                return CollectionsKt.listOf("classic", "literature", "fiction");
            case "audiobook_archive_popular_downloads":
                return CollectionsKt.listOf("audiobook", "audio book", "story", "fiction");
            case "audiobook_librivox_short_stories":
                return CollectionsKt.listOf("short stories", "short story");
            case "audiobook_archive_local_language":
                return CollectionsKt.listOf("audiobook", "audio book", "story", "fiction");
            default:
                break;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Builds one clause per field and value, field by field, in the form field:("value"), with any
     * double quote inside a value escaped by a backslash. Example: fields title and subject with
     * the value a"b give title:("a\"b") then subject:("a\"b"). An empty list of fields or values
     * gives an empty string.
     */
    public static String buildFieldQuery(List<String> fields, List<String> values) {
        ArrayList<String> clauses = new ArrayList<>();
        for (String field : fields) {
            ArrayList<String> fieldClauses = new ArrayList<>();
            for (String term : values) {
                String escapedTerm = StringsKt.replace(term, "\"", "\\\"", false);
                fieldClauses.add(field + ":(\"" + escapedTerm + "\")");
            }
            clauses.addAll(fieldClauses);
        }
        return CollectionsKt.joinToString(clauses, "", "", "", -1, "...", null);
    }

    /**
     * Each ADULT_KEYWORDS entry goes through QueryTermFormatter(3), and the pieces are joined with
     * spaces. The result is appended after the rest of the query in searchArchiveCategory and
     * searchArchiveLanguage.
     */
    public static String buildAdultExclusion() {
        return CollectionsKt.joinToString(ADULT_KEYWORDS, " ", "", "", -1, "...", new QueryTermFormatter(3));
    }

    /** Returns 1 when none of the terms can be found in the station's text, 0 otherwise. */
    public static int isNotRelevant(List<String> terms, Station station) {
        // Terms that are blank, or are 'audiobook' or 'librivox' in any case, cannot decide
        // relevance. When no other term is left, the station counts as relevant (0).
        ArrayList<String> trimmedTerms = new ArrayList<>();
        for (String term : terms) {
            trimmedTerms.add(StringsKt.trim((CharSequence) term).toString());
        }
        ArrayList<String> searchTerms = new ArrayList<>();
        for (String term : trimmedTerms) {
            if (!StringsKt.isBlank(term) && !term.equalsIgnoreCase("audiobook") && !term.equalsIgnoreCase("librivox")) {
                searchTerms.add(term);
            }
        }
        if (searchTerms.isEmpty()) {
            return 0;
        }
        // The text searched is name, ctqueryString, genre, genre2, genre3 and cst joined by spaces
        // and normalized the same way as the terms.
        String book = normalizeText(CollectionsKt.joinToString(
                CollectionsKt.listOf(station.name, station.ctqueryString, station.genre,
                        station.genre2, station.genre3, station.cst),
                " ", "", "", -1, "...", null));
        int anyRelevantMatch = 0;
        terms:
        for (String searchTerm : searchTerms) {
            String term = normalizeText(searchTerm);
            if (StringsKt.isBlank(term)) {
                continue;
            }
            // A term counts when it appears whole. Otherwise, each of its words with at least
            // three letters that is not a common filler word must appear somewhere. Example:
            // 'ghost stories' not found whole keeps only 'ghost', since 'stories' is a filler, so
            // any text containing 'ghost' counts. A term whose words are all short or fillers is
            // passed over.
            if (!StringsKt.contains(book, term, false)) {
                List<String> words = StringsKt.split(term, new char[]{}, false, 0);
                ArrayList<String> trimmedWords = new ArrayList<>();
                for (String word : words) {
                    trimmedWords.add(StringsKt.trim((CharSequence) word).toString());
                }
                ArrayList<String> longWords = new ArrayList<>();
                for (String word : trimmedWords) {
                    if (word.length() >= 3
                            && !Arrays.asList("and", "the", "book", "audio", "stories", "story").contains(word)) {
                        longWords.add(word);
                    }
                }
                if (longWords.isEmpty()) {
                    continue;
                }
                for (String word : longWords) {
                    if (!StringsKt.contains(book, word, false)) {
                        // A missing word rejects this term only; the labelled continue moves on to
                        // the next term.
                        continue terms;
                    }
                }
            }
            anyRelevantMatch = 1;
            break;
        }
        // The first matching term stops the loop. The XOR then turns 'found' (1) into 0 and
        // 'nothing found' (0) into 1.
        return anyRelevantMatch ^ 1;
    }

    /**
     * Ranks a station against a preferred and a fallback language profile, from 0 upward. When the
     * first test on preferred.code holds, only the fallback decides: 0 on a match, 1 otherwise.
     * Otherwise the result is 0 for the preferred language, 1 for the fallback, 2 when
     * languageHint, lc and genre3 joined are blank, and 3 when they hold something else.
     */
    public static int languageRank(Station station, ArchiveLanguageProfile preferred, ArchiveLanguageProfile fallback) {
        if (preferred.code.equals("")) {
            return !matchesLanguage(station, fallback) ? 1 : 0;
        }
        if (matchesLanguage(station, preferred)) {
            return 0;
        }
        if (matchesLanguage(station, fallback)) {
            return 1;
        }
        String languageText = CollectionsKt.joinToString(
                CollectionsKt.listOf(station.languageHint, station.lc, station.genre3),
                " ", "", "", -1, "...", null);
        if (StringsKt.isBlank(StringsKt.trim((CharSequence) languageText))) {
            return 2;
        }
        return 3;
    }

    /**
     * Returns true when any non-blank alias occurs, ignoring case, as a substring of the joined
     * languageHint, lc, genre3, genre2, name, ctqueryString and cst. Because this is substring
     * matching, an alias also matches inside longer text, e.g. 'Tamil' in a title 'Tamil Nadu folk
     * tales'.
     */
    public static boolean matchesLanguage(Station station, ArchiveLanguageProfile profile) {
        String textBlob = CollectionsKt.joinToString(
                CollectionsKt.listOf(station.languageHint, station.lc, station.genre3,
                        station.genre2, station.name, station.ctqueryString, station.cst),
                " ", "", "", -1, "...", null).toLowerCase(Locale.US);
        for (String alias : (List<String>) profile.aliases) {
            String lowerCaseAlias = StringsKt.trim((CharSequence) alias).toString().toLowerCase(Locale.US);
            if (lowerCaseAlias.length() > 0 && StringsKt.contains(textBlob, lowerCaseAlias, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes a book station from one Internet Archive search document, or returns null when
     * identifier or title is blank. uriString becomes 'archive:' plus the identifier, the form
     * that fetchChapters routes to fetchArchiveChapters, and ml becomes the item's details page.
     * clickTrend takes the download count, genre2 the subjects or 'Internet Archive', and lc the
     * lower-cased languageSorter.
     */
    public static Station parseArchiveDoc(JSONObject doc) throws NoSuchAlgorithmException {
        String identifier = StringsKt.trim((CharSequence) doc.optString("identifier")).toString();
        String title = StringsKt.trim((CharSequence) doc.optString("title")).toString();
        if (!StringsKt.isBlank(identifier) && !StringsKt.isBlank(title)) {
            String creator = StringsKt.trim((CharSequence) doc.optString("creator")).toString();
            String language = StringsKt.trim((CharSequence) doc.optString("languageSorter")).toString();
            String subjects = jsonToText(doc.opt("subject"));
            // Only a non-blank creator and language are kept, and 'Internet Archive' is always the
            // last part of ctqueryString.
            String details = CollectionsKt.joinToString(
                    CollectionsKt.filterNotNull(CollectionsKt.listOf(
                            StringsKt.isBlank(creator) ? null : creator,
                            !StringsKt.isBlank(language) ? language : null,
                            "Internet Archive")),
                    "", "", "", -1, "...", null);
            Station station = new Station();
            station.setStationIdProperty("".concat(hashId(identifier)));
            station.name = title;
            station.ctqueryString = details;
            station.genre = "Free Public Domain Audiobook";
            station.genre2 = StringsKt.isBlank(subjects) ? "Internet Archive" : subjects;
            station.genre3 = language;
            station.lc = language.toLowerCase(Locale.US);
            station.mt = "audiobook";
            station.brbitrate = "Internet Archive";
            station.cst = stripHtml(doc.optString("description"));
            station.ml = "https://archive.org/details/".concat(identifier);
            station.uriString = "archive:".concat(identifier);
            station.languageHint = language;
            station.clickTrend = doc.optInt("downloads", 0);
            Uri uri = Uri.parse(station.uriString);
            station.uriArrayList = CollectionsKt.arrayListOf(uri);
            return station;
        }
        return null;
    }

    /** Key that lets several files of the same chapter collapse into one entry. */
    public static String buildEpisodeKey(int trackNumber, String identifier, String title, String fileName) {
        // The title falls back first to the cleaned file name without its extension, and then to
        // the raw lower-cased file name.
        String cleanTitle = normalizeChapterText(title);
        String cleanFileName = normalizeChapterText(StringsKt.substringBeforeLast(fileName, '.', fileName));
        if (StringsKt.isBlank(cleanTitle)) {
            cleanTitle = cleanFileName;
        }
        if (StringsKt.isBlank(cleanTitle)) {
            cleanTitle = fileName.toLowerCase(Locale.US);
        }
        int number;
        // A positive trackNumber wins. Otherwise the leading number of the cleaned title is used,
        // and 0 means the key gets no number part.
        if (trackNumber > 0) {
            number = trackNumber;
        } else {
            int leadingNumber = parseLeadingNumber(cleanTitle);
            number = leadingNumber > 0 ? leadingNumber : 0;
        }
        String strippedTitle = StringsKt.trim(
                (CharSequence) Pattern.compile("").matcher(cleanTitle).replaceAll("")).toString();
        String identifierKey = identifier.toLowerCase(Locale.US);
        String numberPart = number > 0 ? String.valueOf(number) : null;
        // The key is identifier, number and title joined with '|'. Two files of one item that both
        // have track 3 and the title 'Chapter 3' therefore give the same key, and
        // parseArchiveChapters keeps only one of them. The identifier is lower-cased first.
        return CollectionsKt.joinToString(
                CollectionsKt.listOf(identifierKey, numberPart != null ? numberPart : "",
                        !StringsKt.isBlank(strippedTitle) ? strippedTitle : cleanTitle),
                "|", "", "", -1, "...", null);
    }

    public static Station parseGutenbergBook(JSONObject item) {
        if (!item.optBoolean("copyright", true) && StringsKt.equals(item.optString("media_type"), "Sound", true)) {
            String title = StringsKt.trim((CharSequence) item.optString("title")).toString();
            String gutenbergId = StringsKt.trim((CharSequence) item.optString("")).toString();
            if (!StringsKt.isBlank(title) && !StringsKt.isBlank(gutenbergId)) {
                JSONObject formats = item.optJSONObject("formats");
                if (formats != null) {
                    String[] candidates = {formats.optString("audio/mpeg"), formats.optString("audio/mp4"),
                            formats.optString("audio/ogg")};
                    String found = null;
                    for (String candidate : candidates) {
                        // optString gives an empty string rather than null for a missing format,
                        // so the blank test is what skips absent formats.
                        if (candidate != null && !StringsKt.isBlank(candidate)) {
                            found = candidate;
                            break;
                        }
                    }
                    String audioUrl = found != null ? StringsKt.trim((CharSequence) found).toString() : null;
                    if (audioUrl == null) {
                        audioUrl = "";
                    }
                    if (StringsKt.isBlank(audioUrl)) {
                        return null;
                    }
                    String authors = joinNames(item.optJSONArray("authors"), "name");
                    String subjects = jsonToText(item.opt("subjects"));
                    JSONArray languages = item.optJSONArray("languages");
                    String firstLanguage = languages != null ? languages.optString(0) : null;
                    String language = firstLanguage != null ? firstLanguage : "";
                    if (StringsKt.isBlank(language)) {
                        language = "";
                    }
                    // The display name comes from java.util.Locale in the device's default locale,
                    // e.g. 'en' gives 'English' on an English device. A blank name falls back to
                    // the upper-cased code.
                    String displayLanguage = new Locale(language).getDisplayLanguage();
                    if (StringsKt.isBlank(displayLanguage)) {
                        displayLanguage = language.toUpperCase(Locale.US);
                    }
                    Station station = new Station();
                    // The 'ab_' id prefix lets isAudiobook recognize the book. The
                    // 'gutenberg_human:' uriString holds the encoded audio link, which
                    // fetchChapters decodes into a single episode.
                    station.setStationIdProperty("ab_pg_human_".concat(gutenbergId));
                    station.name = title;
                    station.ctqueryString = CollectionsKt.joinToString(
                            CollectionsKt.filterNotNull(CollectionsKt.listOf(
                                    !StringsKt.isBlank(authors) ? authors : null,
                                    displayLanguage,
                                    "Project Gutenberg human-read audio")),
                            "", "", "", -1, "...", null);
                    station.genre = "Free Public Domain Audiobook";
                    station.genre2 = StringsKt.isBlank(subjects) ? "Project Gutenberg" : subjects;
                    station.genre3 = displayLanguage;
                    station.lc = language.toLowerCase(Locale.US);
                    station.mt = "audiobook";
                    station.brbitrate = "Project Gutenberg";
                    station.cst = jsonToText(item.opt("summaries"));
                    station.logo = formats.optString("image/jpeg");
                    station.ml = "https://www.gutenberg.org/ebooks/".concat(gutenbergId);
                    station.uriString = "gutenberg_human:" + Uri.encode(audioUrl);
                    station.languageHint = displayLanguage;
                    // clickTrend is a fixed 60 for these books, and voteCount holds the download
                    // count.
                    station.clickTrend = 60;
                    station.voteCount = item.optInt("download_count", 0);
                    Uri uri = Uri.parse(station.uriString);
                    station.uriArrayList = CollectionsKt.arrayListOf(uri);
                    return station;
                }
            }
        }
        return null;
    }

    /**
     * Returns the one lock object for a key, creating it on first use under the map's own monitor,
     * so two threads asking at the same time get the same object. fetchChapters and
     * fetchArchiveChapters synchronize on it so that only one loader runs per chapter cache key.
     */
    public static Object lockFor(String key) {
        HashMap<String, Object> locks = cacheLocks;
        Object existing;
        synchronized (locks) {
            existing = locks.get(key);
            if (existing == null) {
                Object created = new Object();
                locks.put(key, created);
                return created;
            }
        }
        return existing;
    }

    /**
     * Readable language name for a code. A blank code gives 'English'. Otherwise the result is
     * java.util.Locale's display name in the device's default locale, or the upper-cased code when
     * that name is blank. Example: ' TA ' is trimmed and lower-cased to 'ta', which gives 'Tamil'
     * on an English device.
     */
    public static String languageDisplayName(String code) {
        String safeCode = StringsKt.trim((CharSequence) code).toString().toLowerCase(Locale.US);
        if (StringsKt.isBlank(safeCode)) {
            return "English";
        }
        String displayLanguage = new Locale(safeCode).getDisplayLanguage();
        if (StringsKt.isBlank(displayLanguage)) {
            displayLanguage = null;
        }
        if (displayLanguage == null) {
            return safeCode.toUpperCase(Locale.US);
        }
        return displayLanguage;
    }

    /**
     * Form-encodes a value as UTF-8, so spaces become '+' and ':' becomes '%3A'. The checked
     * exception of the charset lookup is passed on unchanged through rethrow.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the number captured by the pattern's first group. It returns 0 when nothing matches,
     * when there is no group, or when the captured text is not an int, for instance because it is
     * too large, since toIntOrNull then gives null.
     */
    public static int parseLeadingNumber(String value) {
        Matcher matcher = Pattern.compile("").matcher(value);
        if (matcher.find(0) && matcher.groupCount() >= 1) {
            String group = matcher.group(1);
            if (group != null) {
                Integer number = StringsKt.toIntOrNull(group);
                if (number != null) {
                    return number;
                }
            }
        }
        return 0;
    }

    /**
     * Splits seconds into hours, minutes and seconds and formats them, using the two-value format
     * below an hour; 0 or less gives an empty string, which callers drop. Example: 3725 gives 1
     * hour, 2 minutes and 5 seconds. 125 gives 0 hours, so only 2 minutes and 5 seconds are
     * formatted.
     */
    public static String formatDuration(long seconds) {
        if (seconds <= 0L) {
            return "";
        }
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long remainder = seconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "", hours, minutes, remainder);
        }
        return String.format(Locale.US, "", minutes, remainder);
    }

    /**
     * Serves a discovery list from discoveryCache when the entry already holds at least
     * minimumCount stations. Otherwise it runs the loader, stores the result whatever its size,
     * and returns it. Example: with minimumCount 20 and 12 cached, the loader runs again. Both
     * paths return a new ArrayList, so changing the returned list leaves the cached one alone. A
     * loader failure is logged and gives an empty list, and the cache is left as it was.
     */
    public static List<Station> cachedList(String key, int minimumCount, Function0<? extends List<Station>> loader) {
        HashMap<String, List<Station>> cache = discoveryCache;
        List<Station> cached = cache.get(key);
        if (cached != null && cached.size() >= minimumCount) {
            return new ArrayList<>(cached);
        }
        try {
            List<Station> fetched = loader.invoke();
            cache.put(key, fetched);
            return new ArrayList<>(fetched);
        } catch (Throwable t) {
            AppLog.w(TAG, "LibriVox discovery failed key=".concat(key), t);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Category list for one language, cached under 'cacheKey:languageCode:stableOnly', e.g.
     * 'audiobook_librivox_drama:ta:false'. The loader, StationSearchTask, gets the raw language
     * and its display name, while the key uses the normalized code. The result is cut to limit
     * even when the cache held more.
     */
    public final List<Station> fetchLibrivoxCategory(int limit, String cacheKey, String name, String language,
                                                     boolean stableOnly) {
        String languageCode = normalizeLanguage(language);
        String languageName = languageDisplayName(language);
        return CollectionsKt.take(cachedList(cacheKey + ":" + languageCode + ":" + stableOnly, limit,
                new StationSearchTask(this, cacheKey, language, limit, stableOnly, name, languageName)), limit);
    }

    /**
     * Fetches English LibriVox books for a category. Known keys map to a fixed LibriVox 'genre' or
     * 'title' filter and a display name. Any other key uses a title filter on genre, which
     * defaults to mapGenreTag(category, category), and a label made from genre with its first
     * letter upper-cased. Example: 'audiobook_librivox_short_stories' with no genre searches the
     * title 'short stories' under the label 'Short stories'.
     */
    public final List<Station> fetchLibrivoxGenre(int limit, String category, String genre) {
        switch (category) {
            case "audiobook_librivox_drama":
                return fetchLibrivoxBooks("Drama", MapsKt.mapOf(new Pair<>("genre", "Drama"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_humor":
                return fetchLibrivoxBooks("Humor", MapsKt.mapOf(new Pair<>("title", "humor"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_myths":
                return fetchLibrivoxBooks("Myths", MapsKt.mapOf(new Pair<>("title", "myths legends"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_history":
                return fetchLibrivoxBooks("History", MapsKt.mapOf(new Pair<>("genre", "History"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_adventure":
                return fetchLibrivoxBooks("Adventure", MapsKt.mapOf(new Pair<>("genre", "Adventure"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_romance":
                return fetchLibrivoxBooks("Romance", MapsKt.mapOf(new Pair<>("genre", "Romance"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_essays":
                return fetchLibrivoxBooks("Essays", MapsKt.mapOf(new Pair<>("title", "essays"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_mystery":
                return fetchLibrivoxBooks("Mystery", MapsKt.mapOf(new Pair<>("genre", "Mystery"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_horror":
                return fetchLibrivoxBooks("Horror", MapsKt.mapOf(new Pair<>("genre", "Horror"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_poetry":
                return fetchLibrivoxBooks("Poetry", MapsKt.mapOf(new Pair<>("genre", "Poetry"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_biography":
                return fetchLibrivoxBooks("Biography", MapsKt.mapOf(new Pair<>("title", "biography"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_science":
                return fetchLibrivoxBooks("Science", MapsKt.mapOf(new Pair<>("genre", "Science"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_travel":
                return fetchLibrivoxBooks("Travel", MapsKt.mapOf(new Pair<>("title", "travel"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_religion":
                return fetchLibrivoxBooks("Religion", MapsKt.mapOf(new Pair<>("title", "religion"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_science_fiction":
                return fetchLibrivoxBooks("Science Fiction", MapsKt.mapOf(new Pair<>("title", "science fiction"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_nonfiction":
                return fetchLibrivoxBooks("Non-fiction", MapsKt.mapOf(new Pair<>("title", "non-fiction"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_fantasy":
                return fetchLibrivoxBooks("Fantasy", MapsKt.mapOf(new Pair<>("genre", "Fantasy"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_kids":
                return fetchLibrivoxBooks("Children", MapsKt.mapOf(new Pair<>("genre", "Children"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_philosophy":
                return fetchLibrivoxBooks("Philosophy", MapsKt.mapOf(new Pair<>("genre", "Philosophy"), new Pair<>("language", "English")), limit);
            case "audiobook_librivox_classics":
                return fetchLibrivoxBooks("Literature", MapsKt.mapOf(new Pair<>("genre", "Literature"), new Pair<>("language", "English")), limit);
            default:
                break;
        }
        if (genre == null) {
            genre = mapGenreTag(category, category);
        }
        String capitalizedGenre;
        if (genre.length() > 0) {
            char first = genre.charAt(0);
            capitalizedGenre = String.valueOf(first).toUpperCase(Locale.US) + genre.substring(1);
        } else {
            capitalizedGenre = genre;
        }
        return fetchLibrivoxBooks(capitalizedGenre,
                MapsKt.mapOf(new Pair<>("title", genre), new Pair<>("language", "English")), limit);
    }

    /**
     * Lists the Gutenberg open RSS catalog. limit is clamped to 1–100, the whole feed is fetched
     * with the short timeouts, and parseRssFeed keeps up to that many items. Any failure is logged
     * and gives an empty list.
     */
    public final List<Station> searchGutenbergOpen(int limit) {
        int safeLimit = RangesKt.coerceIn(limit, 1, 100);
        String safeQuery = StringsKt.trim((CharSequence) "").toString();
        try {
            return parseRssFeed(safeLimit,
                    fetchText(REQUEST_TIMEOUT_MS, READ_TIMEOUT_MS, GUTENBERG_OPEN_CATALOG), safeQuery);
        } catch (Throwable t) {
            AppLog.w(TAG, "Project Gutenberg Open Audiobook search failed query=" + safeQuery, t);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Language-section list cached under 'category:languageCode:stableOnly' and loaded by
     * LibrivoxLanguageFetch with the normalized code and the raw language.
     * fetchLibrivoxGenreForLanguage and fetchLibrivoxCategory build their keys the same way, so
     * calls with equal category, code and flag share one discoveryCache entry, whichever method
     * filled it.
     */
    public final List<Station> fetchLanguageSection(String category, int limit, String language, boolean stableOnly) {
        String languageCode = normalizeLanguage(language);
        return CollectionsKt.take(cachedList(category + ":" + languageCode + ":" + stableOnly, limit,
                new LibrivoxLanguageFetch(this, languageCode, limit, stableOnly, category, language)), limit);
    }

    /**
     * Mixed list cached under 'audiobook_librivox_mixed:code:stableOnly'. Unlike in
     * fetchLibrivoxCategory, the display name here is taken from the normalized code.
     */
    public final List<Station> fetchLibrivoxMixed(int limit, String language, boolean stableOnly) {
        String normalizedLanguage = normalizeLanguage(language);
        String languageName = languageDisplayName(normalizedLanguage);
        return CollectionsKt.take(cachedList("audiobook_librivox_mixed:" + normalizedLanguage + ":" + stableOnly, limit,
                new LibrivoxSectionsProvider(limit, this, normalizedLanguage, languageName, stableOnly)), limit);
    }

    /**
     * Genre list in the app's current language with stableOnly true; this is the form that
     * fetchAudiobooks uses for plain category keys.
     */
    public final List<Station> fetchLibrivoxByKey(int limit, String category, String genre) {
        return fetchLibrivoxGenreForLanguage(limit, category, genre, currentLanguage(), true);
    }

    /**
     * Genre list cached under 'category:languageCode:stableOnly' and loaded by
     * LibrivoxLanguageFetch with the genre and the language's display name.
     */
    public final List<Station> fetchLibrivoxGenreForLanguage(int limit, String category, String genre,
                                                             String language, boolean stableOnly) {
        String languageCode = normalizeLanguage(language);
        String languageName = languageDisplayName(language);
        return CollectionsKt.take(cachedList(category + ":" + languageCode + ":" + stableOnly, limit,
                new LibrivoxLanguageFetch(this, limit, genre, languageName, stableOnly, category)), limit);
    }

    /**
     * Turns a category key into a station list of at most limit, with limit clamped to 1–5000.
     * Keys starting with 'audiobook_local_only:' or 'audiobook_global_only:' name a section after
     * the prefix and are loaded with stableOnly false. Plain keys use the app's current language
     * and stableOnly true. An unknown plain key gives an empty list, while an unknown prefixed
     * section falls back to the mixed list.
     */
    public final List<Station> fetchAudiobooks(int limit, String category) {
        int targetLimit = RangesKt.coerceIn(limit, 1, 5000);
        // The whole key is lower-cased here, which is why the country part is upper-cased again
        // below.
        String normalizedCategory = StringsKt.trim((CharSequence) category).toString().toLowerCase(Locale.US);
        CategoryRequest request = null;
        if (StringsKt.startsWith(normalizedCategory, "audiobook_local_only:", false)) {
            // The rest of a local_only key is split into parts: the first names the section, the
            // second a country and the third a language. A missing or blank section becomes the
            // mixed section, and a missing country or language becomes an empty string.
            List<String> parts = StringsKt.split(
                    StringsKt.removePrefix(normalizedCategory, "audiobook_local_only:"), new char[]{}, false, 0);
            String section = CollectionsKt.getOrNull(parts, 0);
            if (section == null || StringsKt.isBlank(section)) {
                section = "audiobook_librivox_mixed";
            }
            String country = CollectionsKt.getOrNull(parts, 1);
            country = country != null ? country.toUpperCase(Locale.US) : "";
            String language = CollectionsKt.getOrNull(parts, 2);
            if (language != null) {
                language = language.toLowerCase(Locale.US);
                if (StringsKt.isBlank(language)) {
                    language = "";
                }
            } else {
                language = "";
            }
            request = new CategoryRequest(section, country, language, false);
        } else if (StringsKt.startsWith(normalizedCategory, "audiobook_global_only:", false)) {
            String rest = StringsKt.removePrefix(normalizedCategory, "audiobook_global_only:");
            // A global_only key uses only the text up to the first ':' after the prefix, so
            // 'audiobook_global_only:audiobook_librivox_poetry:x' asks for the poetry section.
            // Country and language are left empty and global is set.
            String section = StringsKt.substringBefore(rest, ':', rest);
            request = new CategoryRequest(StringsKt.isBlank(section) ? "audiobook_librivox_mixed" : section,
                    "", "", true);
        }
        List<Station> empty = CollectionsKt.emptyList();
        if (request != null) {
            String language = request.global ? "" : normalizeLanguage(request.language);
            String section = StringsKt.trim((CharSequence) request.category).toString().toLowerCase(Locale.US);
            if (StringsKt.isBlank(section)) {
                section = "audiobook_librivox_mixed";
            }
            String effectiveLanguage = normalizeLanguage(language);
            List<Station> categoryList;
            // The section picks the fetch method. Some sections use fixed LibriVox genres through
            // fetchLibrivoxCategory, others use title words through fetchLibrivoxGenreForLanguage,
            // and the Hindi India section always asks for Hindi whatever language was given.
            switch (section) {
                case "audiobook_librivox_drama":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_drama", "Drama", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_humor":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_humor", "humor", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_myths":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_myths", "myths legends", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_history":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_history", "History", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_hindi_india":
                    categoryList = fetchLanguageSection("audiobook_librivox_hindi_india", targetLimit, "Hindi", false);
                    break;
                case "audiobook_librivox_adventure":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_adventure", "Adventure", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_romance":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_romance", "Romance", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_essays":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_essays", "essays", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_mystery":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_mystery", "Mystery", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_horror":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_horror", "Horror", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_poetry":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_poetry", "Poetry", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_biography":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_biography", "biography", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_science":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_science", "Science", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_travel":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_travel", "travel", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_religion":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_religion", "religion", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_science_fiction":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_science_fiction", "science fiction", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_nonfiction":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_nonfiction", "non-fiction", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_fantasy":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_fantasy", "Fantasy", effectiveLanguage, false);
                    break;
                // The two Gutenberg sources are fetched only when effectiveLanguage passes the
                // equality test; otherwise the section is empty.
                case "audiobook_gutenberg_human":
                    categoryList = effectiveLanguage.equals("") ? searchGutenbergHuman(targetLimit) : empty;
                    break;
                case "audiobook_librivox_kids":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_kids", "Children", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_philosophy":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_philosophy", "Philosophy", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_classics":
                    categoryList = fetchLibrivoxCategory(targetLimit, "audiobook_librivox_classics", "Literature", effectiveLanguage, false);
                    break;
                case "audiobook_gutenberg_open":
                    categoryList = effectiveLanguage.equals("") ? searchGutenbergOpen(targetLimit) : empty;
                    break;
                case "audiobook_librivox_short_stories":
                    categoryList = fetchLibrivoxGenreForLanguage(targetLimit, "audiobook_librivox_short_stories", "short stories", effectiveLanguage, false);
                    break;
                case "audiobook_librivox_mixed":
                case "audiobook_archive_popular_downloads":
                case "audiobook_archive_local_language":
                default:
                    categoryList = fetchLibrivoxMixed(targetLimit, effectiveLanguage, false);
                    break;
            }
            return CollectionsKt.take(categoryList, targetLimit);
        }
        // Plain keys: the same sections as above, but in the current app language and with
        // stableOnly true.
        String plainCategory = StringsKt.trim((CharSequence) category).toString().toLowerCase(Locale.US);
        switch (plainCategory) {
            case "audiobook_librivox_drama":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_drama", "Drama");
            case "audiobook_librivox_humor":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_humor", "humor");
            case "audiobook_librivox_mixed":
                return fetchLibrivoxMixed(targetLimit, currentLanguage(), true);
            case "audiobook_librivox_myths":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_myths", "myths legends");
            case "audiobook_librivox_history":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_history", "History");
            case "audiobook_librivox_hindi_india":
                return fetchLanguageSection("audiobook_librivox_hindi_india", targetLimit, "Hindi", true);
            case "audiobook_librivox_adventure":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_adventure", "Adventure");
            case "audiobook_librivox_romance":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_romance", "Romance");
            case "audiobook_librivox_essays":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_essays", "essays");
            case "audiobook_librivox_mystery":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_mystery", "Mystery");
            case "audiobook_librivox_horror":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_horror", "Horror");
            case "audiobook_librivox_poetry":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_poetry", "Poetry");
            case "audiobook_librivox_biography":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_biography", "biography");
            case "audiobook_librivox_science":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_science", "Science");
            case "audiobook_librivox_travel":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_travel", "travel");
            case "audiobook_librivox_religion":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_religion", "religion");
            case "audiobook_librivox_science_fiction":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_science_fiction", "science fiction");
            case "audiobook_librivox_nonfiction":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_nonfiction", "non-fiction");
            case "audiobook_librivox_fantasy":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_fantasy", "Fantasy");
            case "audiobook_gutenberg_human":
                return searchGutenbergHuman(targetLimit);
            case "audiobook_librivox_kids":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_kids", "Children");
            case "audiobook_librivox_philosophy":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_philosophy", "Philosophy");
            case "audiobook_librivox_classics":
                return fetchLibrivoxSection(targetLimit, "audiobook_librivox_classics", "Literature");
            case "audiobook_gutenberg_open":
                return searchGutenbergOpen(targetLimit);
            // Popular downloads are cached per app language under their own key, with no
            // stableOnly part, and loaded by DeferredFetchTask.
            case "audiobook_archive_popular_downloads": {
                String appLanguage = currentLanguage();
                return CollectionsKt.take(cachedList("audiobook_archive_popular_downloads:".concat(appLanguage),
                        targetLimit, new DeferredFetchTask(this, appLanguage, targetLimit, 0)), targetLimit);
            }
            case "audiobook_librivox_short_stories":
                return fetchLibrivoxByKey(targetLimit, "audiobook_librivox_short_stories", "short stories");
            // The local-language section asks for the display name of the current language, e.g.
            // 'Tamil'. normalizeLanguage maps that name back through the profiles' display names.
            case "audiobook_archive_local_language":
                return fetchLanguageSection("audiobook_archive_local_language", targetLimit,
                        languageDisplayName(currentLanguage()), true);
            default:
                break;
        }
        return empty;
    }

    /**
     * Merges lists into one without repeats, then ranks the result with filterAndSort and no
     * keywords. A station's identity is its id if it has one. Otherwise it is mt combined with the
     * normalized name and link, the name and homepage (ml), the link alone, or the name alone. The
     * first station with a given identity wins, so earlier lists take precedence; fillWithFallback
     * passes its primary results first.
     */
    @SafeVarargs
    public final List<Station> dedupeStations(List<Station>... lists) {
        ArrayList<Station> stations = new ArrayList<>();
        Set<String> identities = new LinkedHashSet<>();
        for (List<Station> list : lists) {
            for (Station station : list) {
                String name = station.name;
                if (name == null) {
                    name = "";
                }
                String normalizedName = StringsKt.trim((CharSequence) name).toString().toLowerCase(Locale.US);
                String normalizedUri = normalizeUri(station.uriString);
                String normalizedHomepage = normalizeUri(station.ml);
                String mediaType = station.mt;
                if (mediaType == null) {
                    mediaType = "";
                }
                String normalizedMediaType = StringsKt.trim((CharSequence) mediaType).toString().toLowerCase(Locale.US);
                String identity = "";
                String stationId = station.getStationIdProperty();
                // Two stations with the same non-blank id count as one whatever their names or
                // links, so only the first is kept.
                if (stationId != null && !StringsKt.isBlank(stationId)) {
                    identity = stationId;
                } else if (normalizedName.length() > 0 && normalizedUri.length() > 0) {
                    identity = normalizedMediaType + "|" + normalizedName + "|" + normalizedUri;
                } else if (normalizedName.length() > 0 && normalizedHomepage.length() > 0) {
                    identity = normalizedMediaType + "|" + normalizedName + "|" + normalizedHomepage;
                } else if (normalizedUri.length() > 0) {
                    identity = normalizedMediaType + "|" + normalizedUri;
                } else {
                    identity = normalizedMediaType + "|" + normalizedName;
                }
                if (!StringsKt.isBlank(identity) && identities.add(identity)) {
                    stations.add(station);
                }
            }
        }
        // sortedWith is stable, so stations that the orderings rank as equal keep their merged
        // order.
        return filterAndSort(stations, CollectionsKt.<String>emptyList());
    }

    /**
     * Turns a code or language name into the code used for profile lookups, trying in order: a
     * blank input asks currentLanguage(); a direct key of LANGUAGE_PROFILES gives its profile's
     * code; then the first profile whose display name or alias equals the input ignoring case;
     * then a fixed table of names and three-letter forms. Anything else is returned trimmed and
     * lower-cased. Example: 'Hindustani' becomes 'hindustani', which matches the Hindi profile's
     * alias.
     */
    public final String normalizeLanguage(String language) {
        String code = StringsKt.trim((CharSequence) language).toString().toLowerCase(Locale.US);
        if (StringsKt.isBlank(code)) {
            return currentLanguage();
        }
        ArchiveLanguageProfile direct = LANGUAGE_PROFILES.get(code);
        if (direct != null) {
            return direct.code;
        }
        ArchiveLanguageProfile match = null;
        for (ArchiveLanguageProfile profile : LANGUAGE_PROFILES.values()) {
            if (profile.displayName.equalsIgnoreCase(code)) {
                match = profile;
                break;
            }
            boolean aliasMatch = false;
            for (String alias : (List<String>) profile.aliases) {
                if (StringsKt.equals(alias, code, true)) {
                    aliasMatch = true;
                    break;
                }
            }
            if (aliasMatch) {
                match = profile;
                break;
            }
        }
        if (match != null) {
            return match.code;
        }
        // Names and three-letter forms of the built-in languages map to fixed codes. A value
        // already matched by a profile above never reaches this switch.
        switch (code) {
            case "bangla":
            case "bengali":
            case "ben":
                return "";
            case "english":
            case "eng":
                return "";
            case "gujarati":
            case "guj":
                return "";
            case "hindi":
            case "hin":
                return "";
            case "kannada":
            case "kan":
                return "";
            case "malayalam":
            case "mal":
                return "";
            case "marathi":
            case "mar":
                return "";
            case "punjabi":
            case "pan":
                return "";
            case "tamil":
            case "tam":
                return "";
            case "telugu":
            case "tel":
                return "";
            case "urdu":
            case "urd":
                return "";
            default:
                // Anything else, e.g. 'fr' or 'french', comes back as given after trimming and
                // lower-casing.
                return code;
        }
    }

    /**
     * Reads an RSS document into book stations, stopping as soon as limit books are collected.
     * Values are gathered only between an item's start and end tags, so the channel's own title or
     * image is ignored, and each book is built at its closing item tag. When language is not
     * blank, a book is kept only if its lower-cased text contains it. The list is then ranked with
     * filterAndSort.
     */
    public final List<Station> parseRssFeed(int limit, String xml, String language)
            throws IOException, NoSuchAlgorithmException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        ArrayList<Station> stations = new ArrayList<>();
        int event = parser.getEventType();
        String title = "";
        String author = "";
        String description = "";
        String audioUrl = "";
        String artworkUrl = "";
        String duration = "";
        boolean insideItem = false;
        // The limit is checked before each event, so parsing stops right after the item that fills
        // the list.
        while (event != XmlPullParser.END_DOCUMENT && stations.size() < limit) {
            if (event == XmlPullParser.START_TAG) {
                // Tag names are compared lower-cased and include any prefix, e.g.
                // 'itunes:duration', because a parser from XmlPullParserFactory.newInstance() is
                // not namespace-aware unless that is set.
                String tagName = parser.getName().toLowerCase(Locale.US);
                switch (tagName) {
                    case "duration":
                    case "itunes:duration":
                        if (insideItem) {
                            duration = readElementText(parser);
                        }
                        break;
                    case "description":
                    case "itunes:summary":
                        // Only the first non-blank description or summary is kept. Title, author,
                        // duration, image and enclosure take the last value seen in the item.
                        if (insideItem && StringsKt.isBlank(description)) {
                            description = readElementText(parser);
                        }
                        break;
                    case "author":
                    case "itunes:author":
                        if (insideItem) {
                            author = readElementText(parser);
                        }
                        break;
                    case "item":
                        // Every item starts from empty values, so nothing carries over from the
                        // previous item.
                        insideItem = true;
                        title = "";
                        author = "";
                        description = "";
                        audioUrl = "";
                        artworkUrl = "";
                        duration = "";
                        break;
                    case "image":
                    case "itunes:image":
                        if (insideItem) {
                            String attributeValue = parser.getAttributeValue(null, "href");
                            if (attributeValue == null) {
                                attributeValue = "";
                            }
                            artworkUrl = StringsKt.trim((CharSequence) attributeValue).toString();
                        }
                        break;
                    case "title":
                        if (insideItem) {
                            title = readElementText(parser);
                        }
                        break;
                    case "enclosure":
                        if (insideItem) {
                            String attributeValue = parser.getAttributeValue(null, "url");
                            if (attributeValue == null) {
                                attributeValue = "";
                            }
                            audioUrl = StringsKt.trim((CharSequence) attributeValue).toString();
                        }
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && StringsKt.equals(parser.getName(), "item", true)) {
                // An item needs a non-blank title after stripHtml and a non-blank enclosure URL;
                // otherwise it is dropped.
                String itemTitle = stripHtml(title);
                String itemAudio = StringsKt.trim((CharSequence) audioUrl).toString();
                Station book = null;
                if (!StringsKt.isBlank(itemTitle) && !StringsKt.isBlank(itemAudio)) {
                    String itemAuthor = stripHtml(author);
                    book = new Station();
                    // The id is hashed from the audio URL, so the same recording gets the same id
                    // on every load. The 'gutenberg_open:' uriString keeps the encoded URL for
                    // fetchChapters.
                    book.setStationIdProperty("ab_pg_open_".concat(hashId(itemAudio)));
                    book.name = itemTitle;
                    if (StringsKt.isBlank(itemAuthor)) {
                        itemAuthor = null;
                    }
                    book.ctqueryString = CollectionsKt.joinToString(
                            CollectionsKt.filterNotNull(CollectionsKt.listOf(
                                    itemAuthor,
                                    !StringsKt.isBlank(duration) ? duration : null,
                                    "Project Gutenberg Open Audiobook")),
                            "", "", "", -1, "...", null);
                    book.genre = "Free Public Domain Audiobook";
                    book.genre2 = "Project Gutenberg Open Audiobook";
                    book.genre3 = "English";
                    book.lc = "";
                    book.mt = "audiobook";
                    book.brbitrate = "Project Gutenberg";
                    book.cst = stripHtml(description);
                    book.logo = StringsKt.isBlank(artworkUrl)
                            ? "https://www.gutenberg.org/gutenberg/pg-logo-129x80.png" : artworkUrl;
                    book.ml = "https://marhamilresearch4.blob.core.windows.net/gutenberg-public/Website/index.html";
                    book.uriString = "gutenberg_open:" + Uri.encode(itemAudio);
                    book.languageHint = "English";
                    book.clickTrend = 45;
                    // voteCount gets the duration in seconds, using parseDuration's rule but in
                    // int. Example: numbers 1, 2 and 3 give 3723, and a count of numbers other
                    // than one to three gives 0.
                    ArrayList<Integer> durationParts = new ArrayList<>();
                    for (String part : StringsKt.split(StringsKt.trim((CharSequence) duration), new char[]{}, false, 0)) {
                        Integer number = StringsKt.toIntOrNull(part);
                        if (number != null) {
                            durationParts.add(number);
                        }
                    }
                    int size = durationParts.size();
                    int seconds;
                    if (size != 1) {
                        if (size != 2) {
                            if (size != 3) {
                                seconds = 0;
                            } else {
                                int hours = durationParts.get(0) * 3600;
                                int minutes = durationParts.get(1) * 60 + hours;
                                seconds = durationParts.get(2) + minutes;
                            }
                        } else {
                            int minutes = durationParts.get(0) * 60;
                            seconds = durationParts.get(1) + minutes;
                        }
                    } else {
                        seconds = durationParts.get(0);
                    }
                    book.voteCount = seconds;
                    Uri uri = Uri.parse(book.uriString);
                    book.uriArrayList = CollectionsKt.arrayListOf(uri);
                }
                if (book != null) {
                    // The language test is a plain substring check over name, ctqueryString,
                    // genre, genre2, genre3 and cst.
                    String requestedLanguage = StringsKt.trim((CharSequence) language).toString().toLowerCase(Locale.US);
                    boolean matchesLanguage = true;
                    if (!StringsKt.isBlank(requestedLanguage)) {
                        String languageSearchBlob = CollectionsKt.joinToString(
                                CollectionsKt.listOf(book.name, book.ctqueryString, book.genre,
                                        book.genre2, book.genre3, book.cst),
                                " ", "", "", -1, "...", null).toLowerCase(Locale.US);
                        matchesLanguage = StringsKt.contains(languageSearchBlob, requestedLanguage, false);
                    }
                    if (matchesLanguage) {
                        stations.add(book);
                    }
                }
                // insideItem is cleared at every closing item tag, whether or not the book was
                // kept.
                insideItem = false;
            }
            event = parser.next();
        }
        return filterAndSort(stations, CollectionsKt.<String>emptyList());
    }

    /**
     * Works out the app's language from the device. MediaUtils3.getCountryCode and
     * LocaleUtils.getCountryOrDefault give a country, and LocaleUtils.resolveLanguage turns that
     * and the default locale's language into a code, which is trimmed and lower-cased here. It is
     * computed afresh on every call, so a locale change shows up on the next call.
     */
    public final String currentLanguage() {
        Context appContext = this.context;
        String countryCode = MediaUtils3.getCountryCode(appContext);
        String country = LocaleUtils.getCountryOrDefault(appContext, countryCode);
        String deviceLanguage = StringsKt.trim((CharSequence) Locale.getDefault().getLanguage())
                .toString()
                .toLowerCase(Locale.US);
        String resolved = StringsKt.trim((CharSequence) LocaleUtils.resolveLanguage(appContext, country,
                StringsKt.isBlank(deviceLanguage) ? "" : deviceLanguage, CollectionsKt.emptyList())).toString();
        String safeLanguage = resolved.toLowerCase(Locale.US);
        if (StringsKt.isBlank(safeLanguage)) {
            return "";
        }
        return safeLanguage;
    }

    /**
     * Ranks books with a nested comparator. A StationOrdering built on the keywords is wrapped by
     * LanguageRankOrdering, which uses the app language profile and ENGLISH as fallback. That is
     * then wrapped by StationOrdering three more times, with 4, 5 and 3. sortedWith leaves the
     * input list unchanged and returns a new sorted one.
     */
    public final List<Station> filterAndSort(List<Station> books, List<String> keywords) {
        ArchiveLanguageProfile appLanguage = languageConfig(currentLanguage());
        StationOrdering relevance = new StationOrdering(this, keywords);
        LanguageRankOrdering languageOrder = new LanguageRankOrdering(relevance, this, appLanguage, ENGLISH);
        StationOrdering secondOrder = new StationOrdering(languageOrder, 4);
        StationOrdering thirdOrder = new StationOrdering(secondOrder, 5);
        return CollectionsKt.sortedWith(books, new StationOrdering(thirdOrder, 3));
    }

    /**
     * Returns the chapter list that writeChapterCache stored for cacheKey, or null when there is
     * none, when it is older than CHAPTER_DISK_CACHE_MS, when the JSON is blank or holds no
     * objects, or when reading fails (logged). The key is hashed, so every cache key becomes 40
     * hex digits whatever its length. Example: a list stored at time T is still read at T +
     * 259,200,000 ms and is rejected 1 ms later.
     */
    public final ArrayList<Station> readChapterCache(long now, String cacheKey) throws NoSuchAlgorithmException {
        String safeKey = hashId(cacheKey);
        try {
            SharedPreferences prefs = context.getSharedPreferences(CHAPTER_CACHE_PREFS, Context.MODE_PRIVATE);
            long cachedAt = prefs.getLong("chapters_time_".concat(safeKey), 0L);
            if (cachedAt > 0L && now - cachedAt <= CHAPTER_DISK_CACHE_MS) {
                String raw = prefs.getString("chapters_".concat(safeKey), null);
                if (raw == null) {
                    raw = "";
                }
                if (!StringsKt.isBlank(raw)) {
                    JSONArray root = new JSONArray(raw);
                    ArrayList<Station> chapters = new ArrayList<>();
                    int count = root.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject json = root.optJSONObject(i);
                        if (json != null) {
                            Station station = new Station();
                            // Fields come back as strings, so a null that writeChapterCache wrote
                            // as an empty string stays empty here. uriArrayList is rebuilt only
                            // for a non-blank uriString.
                            station.setStationIdProperty(json.optString("stationId"));
                            station.transientIdentityKey = json.optString("transientIdentityKey");
                            station.name = json.optString("name");
                            station.ctqueryString = json.optString("ctqueryString");
                            station.genre = json.optString("genre");
                            station.genre2 = json.optString("genre2");
                            station.genre3 = json.optString("genre3");
                            station.brbitrate = json.optString("brbitrate");
                            station.lc = json.optString("");
                            station.mt = json.optString("");
                            station.clickCount = json.optInt("clickCount", 0);
                            station.clickTrend = json.optInt("clickTrend", 0);
                            station.voteCount = json.optInt("voteCount", 0);
                            station.logo = json.optString("logo");
                            station.ml = json.optString("");
                            station.cst = json.optString("");
                            station.uriString = json.optString("uriString");
                            station.languageHint = json.optString("languageHint");
                            String uriString = station.uriString;
                            if (uriString != null && !StringsKt.isBlank(uriString)) {
                                Uri uri = Uri.parse(station.uriString);
                                station.uriArrayList = CollectionsKt.arrayListOf(uri);
                            }
                            chapters.add(station);
                        }
                    }
                    if (!chapters.isEmpty()) {
                        return chapters;
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            AppLog.w(TAG, "Audiobook chapter disk cache read failed key=".concat(cacheKey), t);
            return null;
        }
    }

    /**
     * Runs one Internet Archive advanced search for at most limit documents, clamped to 1–100,
     * sorted by downloads descending, on page 1, in JSON. Parameters go through
     * QueryTermFormatter(this, 4) and are joined with '&'. Documents that are not objects, or that
     * parseArchiveDoc rejects, are skipped. A missing response or docs array gives an empty list,
     * and any failure is logged with label and gives an empty list.
     */
    public final List<Station> searchArchive(int limit, String query, String label) {
        int safeLimit = RangesKt.coerceIn(limit, 1, 100);
        try {
            List<Pair<String, String>> params = CollectionsKt.listOf(
                    new Pair<>("", query),
                    new Pair<>("", "identifier"),
                    new Pair<>("", "title"),
                    new Pair<>("", "creator"),
                    new Pair<>("", "description"),
                    new Pair<>("", "downloads"),
                    new Pair<>("", "languageSorter"),
                    new Pair<>("", "subject"),
                    new Pair<>("sort[]", "downloads desc"),
                    new Pair<>("rows", String.valueOf(safeLimit)),
                    new Pair<>("page", "1"),
                    new Pair<>("output", "json")
            );
            String url = "https://archive.org/advancedsearch.php?".concat(
                    CollectionsKt.joinToString(params, "&", "", "", -1, "...", new QueryTermFormatter(this, 4)));
            JSONObject response = new JSONObject(fetchText(REQUEST_TIMEOUT_MS, READ_TIMEOUT_MS, url))
                    .optJSONObject("response");
            JSONArray docs;
            if (response == null || (docs = response.optJSONArray("docs")) == null) {
                docs = new JSONArray();
            }
            ArrayList<Station> stations = new ArrayList<>();
            int count = docs.length();
            for (int i = 0; i < count; i++) {
                JSONObject doc = docs.optJSONObject(i);
                if (doc != null) {
                    Station station = parseArchiveDoc(doc);
                    if (station != null) {
                        stations.add(station);
                    }
                }
            }
            return stations;
        } catch (Throwable t) {
            AppLog.w(TAG, "Internet Archive audiobook search failed ".concat(label), t);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Internet Archive search for a category in one language; an unknown category returns an empty
     * list without making a request. The keywords go into the query twice, through
     * QueryTermFormatter(6) and QueryTermFormatter(7), and then the language filter and the
     * adult-term exclusion are added. The label names the category and code for the log.
     */
    public final List<Station> searchArchiveCategory(int limit, String category, String language) {
        List<String> keywords = categoryKeywords(category);
        if (keywords.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        String languageCode = normalizeLanguage(language);
        String primaryTerms = CollectionsKt.joinToString(keywords, "", "", "", -1, "...", new QueryTermFormatter(6));
        String secondaryTerms = CollectionsKt.joinToString(keywords, "", "", "", -1, "...", new QueryTermFormatter(7));
        String languageFilter = buildLanguageFilter(languageCode);
        String exclusion = buildAdultExclusion();
        return searchArchive(limit,
                "mediatype:audio AND ((" + primaryTerms + "" + secondaryTerms + ")) AND " + languageFilter + " " + exclusion,
                "category_language=" + category + ":" + languageCode);
    }

    /**
     * Internet Archive search for audio in one language: the profile's language filter AND its
     * search-word query, followed by the adult-term exclusion. The profile comes from
     * languageConfig, so an unknown code gets a profile built on the spot.
     */
    public final List<Station> searchArchiveLanguage(int limit, String language) {
        ArchiveLanguageProfile profile = languageConfig(language);
        String code = profile.code;
        String languageFilter = buildLanguageFilter(code);
        String languageQuery = buildLanguageQuery(profile);
        String exclusion = buildAdultExclusion();
        return searchArchive(limit,
                "mediatype:audio AND " + languageFilter + " AND " + languageQuery + " " + exclusion,
                "language=".concat(code));
    }

    /** Sorts the given stations and tops them up from a fallback source when too few are left. */
    public final List<Station> fillWithFallback(int limit, String category, String genre, List<Station> stations) {
        List<String> keywords = categoryKeywords(category);
        List<Station> sorted = filterAndSort(stations, keywords);
        int size = sorted.size();
        int fallbackLimit = 10;
        // minimum is the smaller of 10 and limit, with limit taken as at least 1. The condition on
        // the next line therefore comes to size < minimum for any list size.
        int minimum = Math.min(10, limit < 1 ? 1 : limit);
        if (1 <= size && size < minimum || size == 0) {
            // The fallback asks for 10 books, or for the number missing when that is 10 or more.
            // Example: limit 50 with 4 sorted gives a minimum of 10, 46 missing and a fallback of
            // 46. Limit 5 with 3 sorted gives 2 missing and a fallback of 10.
            int missing = limit - sorted.size();
            if (missing >= 10) {
                fallbackLimit = missing;
            }
            List<Station> fallback;
            // The Hindi India section falls back to English LibriVox classics, and the Gutenberg
            // sections to a fresh search of their own source. Short stories fall back to a title
            // search, and every other key to fetchLibrivoxGenre. Failures in the LibriVox calls
            // reach this method's caller, since fetchLibrivoxBooks rethrows them.
            switch (category) {
                case "audiobook_librivox_hindi_india":
                    fallback = fetchLibrivoxGenre(fallbackLimit, "audiobook_librivox_classics", null);
                    break;
                case "audiobook_gutenberg_human":
                    fallback = searchGutenbergHuman(fallbackLimit);
                    break;
                case "audiobook_gutenberg_open":
                    fallback = searchGutenbergOpen(fallbackLimit);
                    break;
                case "audiobook_librivox_short_stories": {
                    if (genre == null) {
                        genre = "short stories";
                    }
                    String capitalizedGenre;
                    if (genre.length() > 0) {
                        char first = genre.charAt(0);
                        capitalizedGenre = String.valueOf(first).toUpperCase(Locale.US) + genre.substring(1);
                    } else {
                        capitalizedGenre = genre;
                    }
                    fallback = fetchLibrivoxBooks(capitalizedGenre,
                            MapsKt.mapOf(new Pair<>("title", genre), new Pair<>("language", "English")),
                            fallbackLimit);
                    break;
                }
                default:
                    fallback = fetchLibrivoxGenre(fallbackLimit, category, genre);
                    break;
            }
            // The primary sorted list goes first into dedupeStations, so a fallback book identical
            // to one already found is dropped. The merged list is then cut to limit.
            return CollectionsKt.take(dedupeStations(sorted, filterAndSort(fallback, keywords)), limit);
        }
        return CollectionsKt.take(sorted, limit);
    }

    /**
     * Gutendex search for audio books, sorted by popularity when the query is blank and searching
     * for the query otherwise. It keeps at most limit items (clamped to 1–100) that
     * parseGutenbergBook accepts, in response order, and ranks them with filterAndSort. Failures
     * are logged and give an empty list.
     */
    public final List<Station> searchGutenbergHuman(int limit) {
        List<Station> empty = CollectionsKt.emptyList();
        int safeLimit = RangesKt.coerceIn(limit, 1, 100);
        String safeQuery = StringsKt.trim((CharSequence) "").toString();
        try {
            List<Pair<String, String>> params = CollectionsKt.mutableListOf(new Pair<>("mime_type", "audio"));
            if (StringsKt.isBlank(safeQuery)) {
                params.add(new Pair<>("sort", "popular"));
            } else {
                params.add(new Pair<>("search", safeQuery));
            }
            String url = GUTENDEX_BASE + "books/?"
                    + CollectionsKt.joinToString(params, "&", "", "", -1, "...", new QueryTermFormatter(this, 5));
            JSONArray results = new JSONObject(fetchText(REQUEST_TIMEOUT_MS, READ_TIMEOUT_MS, url))
                    .optJSONArray("results");
            if (results == null) {
                results = new JSONArray();
            }
            ArrayList<Station> books = new ArrayList<>();
            int count = results.length();
            for (int i = 0; i < count && books.size() < safeLimit; i++) {
                JSONObject item = results.optJSONObject(i);
                if (item != null) {
                    Station station = parseGutenbergBook(item);
                    if (station != null) {
                        books.add(station);
                    }
                }
            }
            return filterAndSort(books, CollectionsKt.<String>emptyList());
        } catch (Throwable t) {
            AppLog.w(TAG, "Project Gutenberg human audio search failed query=" + safeQuery, t);
            return empty;
        }
    }

    /**
     * Stores chapters under the hashed cacheKey as a timestamp and a JSON array of their fields,
     * writing nulls as empty strings. apply() updates the preferences at once and writes the file
     * in the background. An empty list is not written, so any older entry for the key stays.
     * Failures are only logged.
     */
    public final void writeChapterCache(long now, String cacheKey, List<Station> chapters) {
        if (chapters.isEmpty()) {
            return;
        }
        try {
            JSONArray root = new JSONArray();
            for (Station chapter : chapters) {
                JSONObject json = new JSONObject();
                String stationId = chapter.getStationIdProperty();
                json.put("stationId", stationId != null ? stationId : "");
                json.put("transientIdentityKey", chapter.transientIdentityKey != null ? chapter.transientIdentityKey : "");
                json.put("name", chapter.name != null ? chapter.name : "");
                json.put("ctqueryString", chapter.ctqueryString != null ? chapter.ctqueryString : "");
                json.put("genre", chapter.genre != null ? chapter.genre : "");
                json.put("genre2", chapter.genre2 != null ? chapter.genre2 : "");
                json.put("genre3", chapter.genre3 != null ? chapter.genre3 : "");
                json.put("brbitrate", chapter.brbitrate != null ? chapter.brbitrate : "");
                json.put("", chapter.lc != null ? chapter.lc : "");
                json.put("", chapter.mt != null ? chapter.mt : "");
                json.put("clickCount", chapter.clickCount);
                json.put("clickTrend", chapter.clickTrend);
                json.put("voteCount", chapter.voteCount);
                json.put("logo", chapter.logo != null ? chapter.logo : "");
                json.put("", chapter.ml != null ? chapter.ml : "");
                json.put("", chapter.cst != null ? chapter.cst : "");
                json.put("uriString", chapter.uriString != null ? chapter.uriString : "");
                json.put("languageHint", chapter.languageHint != null ? chapter.languageHint : "");
                root.put(json);
            }
            String safeKey = hashId(cacheKey);
            context.getSharedPreferences(CHAPTER_CACHE_PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putLong("chapters_time_" + safeKey, now)
                    .putString("chapters_" + safeKey, root.toString())
                    .apply();
        } catch (Throwable t) {
            AppLog.w(TAG, "Audiobook chapter disk cache write failed key=".concat(cacheKey), t);
        }
    }

    /**
     * Builds two queries: one over languageSorter, subject, title and description using the
     * profile's aliases, and one over the first three fields using ENGLISH's aliases. It returns
     * one of them in parentheses, chosen by the profile's code.
     */
    public final String buildLanguageFilter(String language) {
        ArchiveLanguageProfile config = languageConfig(language);
        String query = buildFieldQuery(
                CollectionsKt.listOf("languageSorter", "subject", "title", "description"),
                config.aliases
        );
        String englishQuery = buildFieldQuery(
                CollectionsKt.listOf("languageSorter", "subject", "title"),
                ENGLISH.aliases
        );
        if (config.code.equals("")) {
            return "(" + englishQuery + ")";
        }
        return "(" + query + ")";
    }

    /**
     * Returns the fixed profile for the normalized code, or builds a new one. The built profile's
     * display name comes from java.util.Locale, or is the upper-cased code. Its aliases are the
     * distinct non-blank values of display name and code, and it has only the generic search
     * words. Example: 'fr' gives aliases 'French' and 'fr' on an English device. Built profiles
     * are not stored, so each call makes a new one.
     */
    public final ArchiveLanguageProfile languageConfig(String language) {
        String normalizedCode = normalizeLanguage(language);
        ArchiveLanguageProfile known = LANGUAGE_PROFILES.get(normalizedCode);
        if (known != null) {
            return known;
        }
        String displayLanguage = new Locale(normalizedCode).getDisplayLanguage();
        if (StringsKt.isBlank(displayLanguage)) {
            displayLanguage = null;
        }
        if (displayLanguage == null) {
            displayLanguage = normalizedCode.toUpperCase(Locale.US);
        }
        String code = StringsKt.isBlank(normalizedCode) ? "" : normalizedCode;
        ArrayList<String> names = new ArrayList<>();
        for (String name : CollectionsKt.listOf(displayLanguage, normalizedCode)) {
            if (!StringsKt.isBlank(name)) {
                names.add(name);
            }
        }
        List<String> aliases = CollectionsKt.distinct(names);
        List<String> audiobookTerms = CollectionsKt.listOf("audiobook", "audio book");
        return new ArchiveLanguageProfile(aliases, code, audiobookTerms, displayLanguage);
    }

    /**
     * Builds a LibriVox feed URL: format=json and limit come first, then the filters in map order,
     * each entry formatted by QueryTermFormatter(this, 8) and joined with '&'. A filter named
     * format or limit replaces that value but keeps the first position, because LinkedHashMap
     * keeps an entry's original place when put is called again.
     */
    public final String buildLibrivoxUrl(int limit, Map<String, String> filters) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("format", "json");
        query.put("limit", String.valueOf(limit));
        query.putAll(filters);
        Set<Map.Entry<String, String>> entries = query.entrySet();
        return "https://librivox.org/api/feed/audiobooks/?".concat(
                CollectionsKt.joinToString(entries, "&", "", "", -1, "...", new QueryTermFormatter(this, 8)));
    }

    /** Looks in the memory cache, then the disk cache, and only then loads under a per-key lock. */
    public final List<Station> fetchArchiveChapters(Station station, String identifier) throws NoSuchAlgorithmException {
        // The chapter limit is fixed at 300, so the key becomes 'archive:<identifier>|300'. A disk
        // hit is copied into chapterCache stamped with now, so it is served from memory for the
        // next 30 minutes.
        int safeLimit = RangesKt.coerceIn(300, 1, 5000);
        String cacheKey = "archive:" + identifier + "|" + safeLimit;
        long now = System.currentTimeMillis();
        Pair<Long, List<Station>> cached = chapterCache.get(cacheKey);
        if (cached != null && now - cached.getFirst() <= CHAPTER_CACHE_MS) {
            return new ArrayList<>(cached.getSecond());
        }
        ArrayList<Station> diskCached = readChapterCache(now, cacheKey);
        if (diskCached != null) {
            chapterCache.put(cacheKey, new Pair<>(now, diskCached));
            return new ArrayList<>(diskCached);
        }
        // Memory and disk are checked again under the lock. A thread that waited here then finds
        // the list the first thread just stored and does not fetch it a second time.
        synchronized (lockFor(cacheKey)) {
            long lockedNow = System.currentTimeMillis();
            Pair<Long, List<Station>> lockedCached = chapterCache.get(cacheKey);
            if (lockedCached == null || lockedNow - lockedCached.getFirst() > CHAPTER_CACHE_MS) {
                ArrayList<Station> lockedDiskCached = readChapterCache(lockedNow, cacheKey);
                if (lockedDiskCached != null) {
                    chapterCache.put(cacheKey, new Pair<>(lockedNow, lockedDiskCached));
                    return new ArrayList<>(lockedDiskCached);
                }
                return parseArchiveChapters(safeLimit, station, identifier, cacheKey);
            }
            return new ArrayList<>(lockedCached.getSecond());
        }
    }

    /**
     * Loads an item's file list from Internet Archive metadata and turns each audio file that
     * passes the name and format checks into a chapter, merging files that share a buildEpisodeKey
     * key. The chapters are sorted, cut to limit, and stored in memory and on disk with one
     * timestamp. On any failure the error is logged, an empty list is returned and nothing is
     * cached, so the next call tries again.
     */
    public final List<Station> parseArchiveChapters(int limit, Station book, String identifier, String cacheKey) {
        try {
            JSONObject metadata = new JSONObject(
                    fetchText(0, 0, "https://archive.org/metadata/".concat(urlEncode(identifier))));
            // The file list is read from 'files', then from a key equal to the identifier, and is
            // otherwise treated as empty.
            JSONArray files = metadata.optJSONArray("files");
            if (files == null) {
                files = metadata.optJSONArray(identifier);
                if (files == null) {
                    files = new JSONArray();
                }
            }
            LinkedHashMap<String, Station> chapters = new LinkedHashMap<>();
            int count = files.length();
            for (int i = 0; i < count; i++) {
                JSONObject file = files.optJSONObject(i);
                if (file == null) {
                    continue;
                }
                String rawName = StringsKt.trim((CharSequence) file.optString("name")).toString();
                String rawFormat = StringsKt.trim((CharSequence) file.optString("format")).toString();
                // Files are kept by a case-insensitive check on how the name ends, and only when
                // their format contains neither 'zip' nor the second listed term.
                if (!StringsKt.isBlank(rawName)
                        && StringsKt.endsWith(rawName, "", true)
                        && !StringsKt.contains(rawFormat, "zip", true)
                        && !StringsKt.contains(rawFormat, "", true)) {
                    String displayTitle = StringsKt.trim((CharSequence) file.optString("title")).toString();
                    if (StringsKt.isBlank(displayTitle)) {
                        // Without a title, the file name minus its extension, with underscores as
                        // spaces, is used: 'chapter_03_part.mp3' gives 'chapter 03 part'.
                        String fileBase = StringsKt.substringBeforeLast(rawName, '.', rawName).replace('_', ' ');
                        displayTitle = StringsKt.trim((CharSequence) fileBase).toString();
                    }
                    long durationSeconds = parseDuration(file.optString("length"));
                    String trackField = file.optString("track");
                    // A track like '3/12' counts as 3. Without a usable track, the title's leading
                    // number is used, and failing that the next position, chapters.size() + 1.
                    Integer trackNumber = StringsKt.toIntOrNull(StringsKt.substringBefore(trackField, '/', trackField));
                    int resolvedTrackNumber;
                    if (trackNumber != null) {
                        resolvedTrackNumber = trackNumber;
                    } else {
                        int leadingNumber = parseLeadingNumber(displayTitle);
                        resolvedTrackNumber = leadingNumber > 0 ? leadingNumber : chapters.size() + 1;
                    }
                    String episodeKey = buildEpisodeKey(resolvedTrackNumber, identifier, displayTitle, rawName);
                    // Uri.encode percent-encodes the file name, so spaces and other reserved
                    // characters in it survive in the download URL.
                    String audioUri = "https://archive.org/download/" + identifier + "/" + Uri.encode(rawName);
                    Station chapter = new Station();
                    chapter.setStationIdProperty(
                            "" + hashId("archive|" + identifier + "|" + episodeKey));
                    chapter.transientIdentityKey =
                            "audiobook_episode_id:" + hashId("archive|" + identifier + "|" + episodeKey);
                    chapter.name = displayTitle;
                    String bookName = book.name;
                    if (bookName == null) {
                        bookName = "";
                    }
                    if (StringsKt.isBlank(bookName)) {
                        bookName = null;
                    }
                    String chapterDuration = formatDuration(durationSeconds);
                    if (StringsKt.isBlank(chapterDuration)) {
                        chapterDuration = null;
                    }
                    chapter.ctqueryString = CollectionsKt.joinToString(
                            CollectionsKt.filterNotNull(CollectionsKt.listOf(bookName, chapterDuration)),
                            "", "", "", -1, "...", null);
                    String bookTitle = book.name;
                    if (bookTitle == null) {
                        bookTitle = "";
                    }
                    chapter.genre = bookTitle;
                    String stationIdProperty = book.getStationIdProperty();
                    if (stationIdProperty == null) {
                        stationIdProperty = "";
                    }
                    chapter.genre2 = stationIdProperty;
                    String genre3 = book.genre3;
                    if (genre3 == null) {
                        genre3 = "";
                    }
                    chapter.genre3 = genre3;
                    chapter.brbitrate = "Audiobook";
                    chapter.lc = book.lc;
                    chapter.mt = "podcast_episode";
                    chapter.clickCount = resolvedTrackNumber;
                    chapter.clickTrend = parseLeadingNumber(displayTitle);
                    chapter.voteCount = resolvedTrackNumber;
                    String logo = book.logo;
                    if (logo == null) {
                        logo = "";
                    }
                    chapter.logo = logo;
                    chapter.ml = book.ml;
                    chapter.cst = "Audiobooks from free public domain";
                    chapter.uriString = audioUri;
                    chapter.languageHint = book.languageHint;
                    Uri uri = Uri.parse(audioUri);
                    chapter.uriArrayList = CollectionsKt.arrayListOf(uri);
                    Station previous = chapters.get(episodeKey);
                    if (previous != null) {
                        String previousQuery = previous.ctqueryString;
                        if (previousQuery == null) {
                            previousQuery = "";
                        }
                        long previousDuration = parseDuration(StringsKt.trim(
                                (CharSequence) StringsKt.substringAfterLast(previousQuery, '\u2022', "")).toString());
                        String currentQuery = chapter.ctqueryString;
                        if (currentQuery == null) {
                            currentQuery = "";
                        }
                        long currentDuration = parseDuration(StringsKt.trim(
                                (CharSequence) StringsKt.substringAfterLast(currentQuery, '\u2022', "")).toString());
                        // Without a longer known duration, only a shorter file URL replaces the earlier entry.
                        if ((previousDuration > 0L || currentDuration <= 0L)
                                && (previousDuration <= 0L || currentDuration <= previousDuration)) {
                            String previousUri = previous.uriString;
                            if (previousUri == null) {
                                previousUri = "";
                            }
                            String currentUri = chapter.uriString;
                            if (currentUri == null) {
                                currentUri = "";
                            }
                            if (currentUri.length() >= previousUri.length() || currentDuration < previousDuration) {
                                continue;
                            }
                        }
                    }
                    // put on an existing key replaces the value but keeps the key's first position
                    // in the LinkedHashMap; the sort below sets the final order anyway.
                    chapters.put(episodeKey, chapter);
                }
            }
            // Sorting with StationOrdering over ChapterNumberSelector(5) happens before the limit
            // is applied, so the cut keeps the first chapters of that order.
            List<Station> sorted = CollectionsKt.take(
                    CollectionsKt.sortedWith(chapters.values(), new StationOrdering(new ChapterNumberSelector(5), 0)),
                    limit);
            long now = System.currentTimeMillis();
            chapterCache.put(cacheKey, new Pair<>(now, sorted));
            writeChapterCache(now, cacheKey, sorted);
            return new ArrayList<>(sorted);
        } catch (Throwable t) {
            AppLog.w(TAG, "Internet Archive chapters failed identifier=" + identifier, t);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Fetches LibriVox books with default timeouts and turns each item that has an id and a title
     * into a book station, ranked by filterAndSort. genre2 holds the item's genre names or
     * genreName. uriString holds a link from the item, or 'librivox:' plus the id, which
     * fetchChapters reads back as the book id. Unlike the other fetchers, this method catches no
     * failures: rethrow passes them to the caller unchanged.
     */
    public final List<Station> fetchLibrivoxBooks(String genreName, Map<String, String> filters, int limit) {
        try {
            String body = fetchText(0, 0, buildLibrivoxUrl(limit < 1 ? 1 : limit, filters));
            JSONArray books = new JSONObject(body).optJSONArray("books");
            if (books == null) {
                books = new JSONArray();
            }
            ArrayList<Station> stations = new ArrayList<>();
            int count = books.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = books.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String bookId = StringsKt.trim((CharSequence) item.optString("")).toString();
                String bookTitle = StringsKt.trim((CharSequence) item.optString("title")).toString();
                if (StringsKt.isBlank(bookId) || StringsKt.isBlank(bookTitle)) {
                    continue;
                }
                // Author names are 'first_name last_name', skipping blank halves.
                String authors = joinNames(item.optJSONArray("authors"), "first_name", "last_name");
                String genres = joinNames(item.optJSONArray("genres"), "name");
                String language = StringsKt.trim((CharSequence) item.optString("language")).toString();
                String totalTime = StringsKt.trim((CharSequence) item.optString("totaltime")).toString();
                String ctQuery = CollectionsKt.joinToString(
                        CollectionsKt.filterNotNull(CollectionsKt.listOf(
                                StringsKt.isBlank(authors) ? null : authors,
                                !StringsKt.isBlank(language) ? language : null,
                                StringsKt.isBlank(totalTime) ? null : totalTime)),
                        "", "", "", -1, "...", null);
                String primaryCategory = !StringsKt.isBlank(genres) ? genres : genreName;
                Station station = new Station();
                station.setStationIdProperty("".concat(bookId));
                station.name = bookTitle;
                if (StringsKt.isBlank(ctQuery)) {
                    ctQuery = "Audiobooks from free public domain";
                }
                station.ctqueryString = ctQuery;
                station.genre = "Free Public Domain Audiobook";
                station.genre2 = primaryCategory;
                station.genre3 = language;
                station.lc = language.toLowerCase(Locale.US);
                station.mt = "audiobook";
                station.brbitrate = "LibriVox";
                station.cst = stripHtml(item.optString("description"));
                station.ml = StringsKt.trim((CharSequence) item.optString("url_librivox")).toString();
                String playableUri = StringsKt.trim((CharSequence) item.optString("")).toString();
                if (StringsKt.isBlank(playableUri)) {
                    playableUri = "librivox:".concat(bookId);
                }
                station.uriString = playableUri;
                station.languageHint = language;
                station.voteCount = item.optInt("totaltimesecs", 0);
                station.clickCount = item.optInt("num_sections", 0);
                // voteCount holds the total seconds and clickCount the section count. clickTrend
                // is a score from the first of these words found in the title, ignoring case, so
                // 'Sherlock Holmes Short Stories' scores 95, not 80.
                station.clickTrend = StringsKt.contains(bookTitle, "Sherlock", true) ? 95
                        : StringsKt.contains(bookTitle, "Alice", true) ? 90
                        : StringsKt.contains(bookTitle, "Pride", true) ? 88
                        : StringsKt.contains(bookTitle, "Monte Cristo", true) ? 86
                        : StringsKt.contains(bookTitle, "Short", true) ? 80 : 0;
                String uriString = station.uriString;
                if (uriString != null && !StringsKt.isBlank(uriString)) {
                    Uri uri = Uri.parse(station.uriString);
                    station.uriArrayList = CollectionsKt.arrayListOf(uri);
                }
                stations.add(station);
            }
            return filterAndSort(stations, CollectionsKt.<String>emptyList());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the chapter list for a book, choosing the source from its uriString or id. A
     * Gutenberg book becomes one episode built locally, and an Archive book goes to
     * fetchArchiveChapters. A LibriVox book goes through the memory cache, the disk cache and a
     * locked load here. A book that fits none of these yields an empty list.
     */
    public final List<Station> fetchChapters(Station station) throws NoSuchAlgorithmException {
        String gutenbergUrl = "";
        String uriString = station.uriString;
        String rawUri = StringsKt.trim((CharSequence) (uriString == null ? "" : uriString)).toString();
        if (StringsKt.startsWith(rawUri, "gutenberg_open:", true)) {
            // substringAfter takes everything after the first ':', which is the marker's own
            // colon, because Uri.encode turned every ':' of the stored link into '%3A'. Uri.decode
            // then restores the link.
            String decoded = Uri.decode(StringsKt.substringAfter(rawUri, ':', rawUri));
            gutenbergUrl = StringsKt.trim((CharSequence) decoded).toString();
        } else if (StringsKt.startsWith(rawUri, "gutenberg_human:", true)) {
            String decoded = Uri.decode(StringsKt.substringAfter(rawUri, ':', rawUri));
            gutenbergUrl = StringsKt.trim((CharSequence) decoded).toString();
        }
        if (!StringsKt.isBlank(gutenbergUrl)) {
            // The single episode is numbered 1 in clickCount and voteCount. Its ids are hashes of
            // the link and name, so they stay the same across calls, and nothing here is cached.
            Integer firstChapter = 1;
            String name = station.name;
            if (name == null) {
                name = "";
            }
            if (StringsKt.isBlank(name)) {
                name = "Audiobook";
            }
            Station episode = new Station();
            episode.setStationIdProperty(
                    "".concat(hashId("gutenberg|" + gutenbergUrl + "|" + name)));
            episode.transientIdentityKey =
                    "audiobook_episode_id:".concat(hashId("gutenberg|" + gutenbergUrl + "|" + name));
            episode.name = name;
            String ctqueryString = station.ctqueryString;
            episode.ctqueryString = ctqueryString == null ? "" : ctqueryString;
            episode.genre = name;
            String stationIdProperty = station.getStationIdProperty();
            episode.genre2 = stationIdProperty == null ? "" : stationIdProperty;
            String genre3 = station.genre3;
            episode.genre3 = genre3 == null ? "" : genre3;
            episode.brbitrate = "Audiobook";
            episode.lc = station.lc;
            episode.mt = "podcast_episode";
            episode.clickCount = firstChapter;
            episode.voteCount = firstChapter;
            String logo = station.logo;
            episode.logo = logo != null ? logo : "";
            episode.ml = station.ml;
            episode.cst = station.cst;
            episode.uriString = gutenbergUrl;
            episode.languageHint = station.languageHint;
            Uri uri = Uri.parse(gutenbergUrl);
            episode.uriArrayList = CollectionsKt.arrayListOf(uri);
            return CollectionsKt.listOf(episode);
        }
        String archiveId = "";
        String archiveUriString = station.uriString;
        String archiveUri = StringsKt.trim((CharSequence) (archiveUriString == null ? "" : archiveUriString)).toString();
        // 'archive:abc' gives the identifier 'abc'; the prefix test ignores case.
        if (StringsKt.startsWith(archiveUri, "archive:", true)) {
            archiveId = StringsKt.trim((CharSequence) StringsKt.substringAfter(archiveUri, ':', archiveUri)).toString();
        }
        if (!StringsKt.isBlank(archiveId)) {
            return fetchArchiveChapters(station, archiveId);
        }
        String bookId = "";
        String stationId = station.getStationIdProperty();
        if (stationId == null) {
            stationId = "";
        }
        // The LibriVox book id comes from the station id when it starts with the prefix tested
        // here, and otherwise from a 'librivox:' uriString.
        if (StringsKt.startsWith(stationId, "", true)) {
            bookId = StringsKt.removePrefix(stationId, "");
        } else {
            String librivoxUri = station.uriString;
            if (librivoxUri == null) {
                librivoxUri = "";
            }
            if (StringsKt.startsWith(librivoxUri, "librivox:", true)) {
                bookId = StringsKt.substringAfter(librivoxUri, ':', librivoxUri);
            }
        }
        if (StringsKt.isBlank(bookId)) {
            return CollectionsKt.emptyList();
        }
        // The chapter limit is fixed at 300, so the key is 'bookId|300'. The steps below mirror
        // fetchArchiveChapters: memory, then disk, then a recheck under the lock before
        // fetchLibrivoxChapters runs.
        int safeLimit = RangesKt.coerceIn(300, 1, 5000);
        String cacheKey = bookId + "|" + safeLimit;
        long now = System.currentTimeMillis();
        Pair<Long, List<Station>> cached = chapterCache.get(cacheKey);
        if (cached != null && now - cached.getFirst() <= CHAPTER_CACHE_MS) {
            return new ArrayList<>(cached.getSecond());
        }
        ArrayList<Station> diskCached = readChapterCache(now, cacheKey);
        if (diskCached != null) {
            chapterCache.put(cacheKey, new Pair<>(now, diskCached));
            return new ArrayList<>(diskCached);
        }
        synchronized (lockFor(cacheKey)) {
            long lockedNow = System.currentTimeMillis();
            Pair<Long, List<Station>> lockedCached = chapterCache.get(cacheKey);
            if (lockedCached == null || lockedNow - lockedCached.getFirst() > CHAPTER_CACHE_MS) {
                ArrayList<Station> lockedDiskCached = readChapterCache(lockedNow, cacheKey);
                if (lockedDiskCached != null) {
                    chapterCache.put(cacheKey, new Pair<>(lockedNow, lockedDiskCached));
                    return new ArrayList<>(lockedDiskCached);
                }
                return fetchLibrivoxChapters(safeLimit, station, bookId, cacheKey);
            }
            return new ArrayList<>(lockedCached.getSecond());
        }
    }

    /**
     * Requests one LibriVox book with extended=1 and turns its sections into chapters through
     * parseSections. The result goes into chapterCache even when empty, while writeChapterCache
     * skips empty lists, so an empty result is remembered for 30 minutes in memory only. No book,
     * or any failure, gives an empty list and caches nothing.
     */
    public final List<Station> fetchLibrivoxChapters(int limit, Station book, String bookId, String cacheKey) {
        List<Station> empty = CollectionsKt.emptyList();
        try {
            String body = fetchText(0, 0,
                    buildLibrivoxUrl(1, MapsKt.mapOf(new Pair<>("", bookId), new Pair<>("extended", "1"))));
            JSONArray books = new JSONObject(body).optJSONArray("books");
            if (books != null) {
                JSONObject first = books.optJSONObject(0);
                if (first != null) {
                    List<Station> chapters = parseSections(first.optJSONArray("sections"), book, limit);
                    long now = System.currentTimeMillis();
                    chapterCache.put(cacheKey, new Pair<>(now, chapters));
                    writeChapterCache(now, cacheKey, chapters);
                    return new ArrayList<>(chapters);
                }
            }
            return empty;
        } catch (Throwable t) {
            AppLog.w(TAG, "LibriVox chapters failed bookId=".concat(bookId), t);
            return empty;
        }
    }

    /**
     * Category list in the app's current language with stableOnly true, built through
     * fetchLibrivoxCategory.
     */
    public final List<Station> fetchLibrivoxSection(int limit, String category, String name) {
        return fetchLibrivoxCategory(limit, category, name, currentLanguage(), true);
    }

    /**
     * Reads the body of a GET request as UTF-8 text. A timeout of 0 leaves the connection's
     * default; any status outside 2xx is an IOException.
     */
    public static String fetchText(int connectTimeoutMs, int readTimeoutMs, String url) throws IOException {
        // The URL passes through WebServiceHosts.resolve, and the resolved address is the one
        // opened; the error message below still shows the url as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(WebServiceHosts.resolve(url)).openConnection();
        try {
            if (connectTimeoutMs > 0) {
                connection.setConnectTimeout(connectTimeoutMs);
            }
            if (readTimeoutMs > 0) {
                connection.setReadTimeout(readTimeoutMs);
            }
            // getResponseCode sends the request, so a non-2xx status throws before any body is
            // read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The bytes are decoded as UTF-8, whatever charset the response declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // disconnect runs in finally, so it happens after a successful read, a status error or
            // an I/O failure alike.
            connection.disconnect();
        }
    }

    /** A stable id for a key: the SHA-1 digest of its UTF-8 bytes as 40 lowercase hex digits. */
    public static String hashId(String key) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // %02x prints each byte as two hex digits and a negative byte as its unsigned value:
        // (byte) -1 gives 'ff' and 10 gives '0a'. The 20 bytes of a SHA-1 digest give 40
        // characters.
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Throws thrown unchanged, checked or not. The cast to T is unchecked and erased, so the
     * compiler asks for no throws clause at call sites. The RuntimeException return type lets
     * callers write 'throw rethrow(t)', so the compiler sees that the branch ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

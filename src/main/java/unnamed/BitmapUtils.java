/*
 * Static helpers for an Android app: screen-density conversions and grid column counts, parsing of
 * station and browse specification strings into BrowseEntry objects, parsing of cookie-style
 * expiry dates, hex and hash helpers, bitmap size estimates, cue style merging, and main-thread
 * and lifecycle-scope utilities. For station strings, parseStation lowercases the input and
 * dispatches on its prefix, passing language specs to parseStationSpec; both use isCategoryKey.
 * parseExpires uses dateCharacterOffset to split its input into tokens and fills each date field
 * from the first token that matches. The class is abstract and declares instance hooks for
 * subclasses, and its only mutable shared state is the lazily created mainHandler.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;

import com.privelor.jukebox.model.Station;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BitmapUtils {
    public static int calculateColumns(Context context) {
        Resources resources = context.getResources();
        // Converts the screen width from pixels to density-independent units, so the column count
        // depends on physical size rather than on pixel count.
        float widthDp = resources.getDisplayMetrics().widthPixels / resources.getDisplayMetrics().density;
        // One column per 140 dp, clamped to between 2 and 3. For example, 1080 px at density 2.625
        // is about 411 dp, floor(2.94) is 2, giving 2 columns; 1440 px at density 2.0 is 720 dp,
        // which gives 5 and is clamped to 3.
        return Math.min(Math.max(2, (int) (float) Math.floor(widthDp / 140.0f)), 3);
    }

    public static int dipToPx(int i, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, so 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5. Negative inputs truncate toward zero instead.
        return (int) (((float) i) * metrics.density + 0.5f);
    }

    public static final int dpToPx(Context context, int value) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Same rounding formula as dipToPx, but with the parameters in the opposite order.
        return (int) (((float) value) * displayMetrics.density + 0.5f);
    }

    public static final MutableStateFlow wrapNullable(Object simpleName) {
        // Null is replaced with PlayerUtils.NULL_MARKER so the flow holds a non-null value;
        // readers have to map the marker back to null themselves.
        Object value = simpleName != null ? simpleName : PlayerUtils.NULL_MARKER;
        return StateFlowKt.MutableStateFlow(value);
    }

    public static String buildStationKey(String str, String simpleName) {
        String safeId = null;
        // str is trimmed directly, whereas simpleName is checked for null before trimming below.
        String cleanedId = StringUtils.trim(str).toString();
        if (cleanedId != null && cleanedId.length() != 0) {
            safeId = cleanedId;
        }
        if (safeId == null) {
            safeId = "unknown_station";
        }
        String safeUri = null;
        String cleanedUri = simpleName != null ? StringUtils.trim(simpleName).toString() : null;
        if (cleanedUri != null && cleanedUri.length() != 0) {
            safeUri = cleanedUri;
        }
        if (safeUri == null) {
            safeUri = "unknown_uri";
        }
        // Empty or whitespace-only parts are replaced with placeholders, so (" 42 ", null) yields
        // "42|unknown_uri".
        return AppUtils2.concat(safeId, "|", safeUri);
    }

    public static void setUniqueSpan(SpannableStringBuilder builder, Object span, int spanStart, int spanEnd) {
        Class<?> spanClass = (Class<?>)span.getClass();
        for (Object existingSpan : builder.getSpans(spanStart, spanEnd, spanClass)) {
            // Only a span of the same class with exactly the same start, end and flags 33
            // (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) is removed. Spans over other ranges or with other
            // flags stay in place.
            if (builder.getSpanStart(existingSpan) == spanStart && builder.getSpanEnd(existingSpan) == spanEnd && builder.getSpanFlags(existingSpan) == 33) {
                builder.removeSpan(existingSpan);
            }
        }
        // The new span always gets flags 33, so calling this again with the same range replaces
        // the span instead of stacking a duplicate.
        builder.setSpan(span, spanStart, spanEnd, 33);
    }

    public static BrowseEntry parseStation(String str) {
        try {
            String spec = NavigationTimer.normalize(str, str);
            Locale locale = Locale.US;
            // Lowercasing with Locale.US makes the prefix checks case-insensitive. The
            // original-case spec is still used wherever a value is extracted, so extracted values
            // keep their case.
            String lowerSpec = AppUtils2.toLowerCaseLocale(locale, spec, locale);
            boolean isLegacy = IntParser.startsWith(lowerSpec, "radio/legacy/", false);
            ArtistKey legacyKey = null;
            if (isLegacy) {
                // 13 is the length of "radio/legacy/". The cut is made on the original-case spec.
                String encoded = spec.substring(13);
                Object decodeResult;
                try {
                    decodeResult = URLDecoder.decode(encoded, StandardCharsets.UTF_8.name());
                } catch (Throwable e) {
                    // A decoding failure, such as a malformed percent escape, is captured here
                    // instead of thrown, and the method then returns null for this entry.
                    decodeResult = new FailureResult(e);
                }
                String decoded = (String) (decodeResult instanceof FailureResult ? null : decodeResult);
                if (decoded != null) {
                    // A decoded legacy value counts only if it is itself a category key, so
                    // "radio/legacy/genre_rock" gives ArtistKey("genre_rock") and any other
                    // decoded value gives null.
                    if (!isCategoryKey(decoded)) {
                        decoded = null;
                    }
                    if (decoded != null) {
                        legacyKey = new ArtistKey(decoded);
                    }
                }
                return legacyKey;
            }
            if (lowerSpec.equals("top500")) {
                return TopRadioCachePolicy.TOP;
            }
            if (IntParser.startsWith(lowerSpec, "languageblend_v2_", false)) {
                // The text after the prefix goes to parseStationSpec with the blend flag set; the
                // plain "language_" form below passes false.
                return parseStationSpec(StringUtils.substringAfter(spec, "languageblend_v2_", spec), true);
            }
            if (IntParser.startsWith(lowerSpec, "language_", false)) {
                return parseStationSpec(StringUtils.substringAfter(spec, "language_", spec), false);
            }
            if (lowerSpec.equals("search_music")) {
                return new RadioGlobalCacheKey("music");
            }
            if (lowerSpec.equals("search_pop")) {
                return new RadioGlobalCacheKey("pop");
            }
            if (IntParser.startsWith(lowerSpec, "shoutcast_genre_", false)) {
                return new GenreBrowse(StringUtils.substringAfter(spec, "shoutcast_genre_", spec));
            }
            if (IntParser.startsWith(lowerSpec, "search_", false)) {
                // The lowercase form is used, and underscores become spaces, so "search_Hip_Hop"
                // gives the query "hip hop".
                String query = StringUtils.removePrefix(lowerSpec, "search_").replace('_', ' ');
                return new RadioGlobalCacheKey(query);
            }
            if (isCategoryKey(lowerSpec)) {
                // Category keys are kept in their original case. They are checked only after every
                // more specific prefix above has failed to match.
                return new ArtistKey(spec);
            }
            if (lowerSpec.equals("podcast_global_english")) {
                return new PodcastGlobal();
            }
            boolean isLocalOnly = IntParser.startsWith(lowerSpec, "podcast_local_only:", false);
            String first = "";
            String fallback = "";
            String second = "";
            if (isLocalOnly) {
                // The text after the first ':' is split on further colons. The first part is the
                // first value unless it is blank, and the second part is the second value.
                List list = StringUtils.split(StringUtils.substringAfter(spec, ':', spec), new char[]{':'}, 6);
                String part0 = (String) CollectionUtils.getOrNull(0, list);
                if (part0 == null) {
                    part0 = "";
                }
                if (!StringUtils.isBlank(part0)) {
                    first = part0;
                }
                String part1 = (String) CollectionUtils.getOrNull(1, list);
                if (part1 != null) {
                    second = part1;
                }
                // fallback is always "" here, so a blank or missing second part becomes "". For
                // example, "podcast_local_only:in:hi" gives ("in", "hi").
                String secondOrFallback = !StringUtils.isBlank(second) ? second : fallback;
                return new LocalLanguageSource(first, secondOrFallback);
            }
            if (IntParser.startsWith(lowerSpec, "podcast_topic_local:", false)) {
                List list = StringUtils.split(StringUtils.substringAfter(spec, "podcast_topic_local:", spec), new char[]{':'}, 6);
                String topic = (String) CollectionUtils.getOrNull(0, list);
                if (topic == null) {
                    topic = "";
                }
                if (StringUtils.isBlank(topic)) {
                    // A missing or blank topic defaults to "recommended", so
                    // "podcast_topic_local::us" gives topic "recommended", first "us" and second
                    // "".
                    topic = "recommended";
                }
                String part1 = (String) CollectionUtils.getOrNull(1, list);
                if (part1 == null) {
                    part1 = "";
                }
                if (!StringUtils.isBlank(part1)) {
                    first = part1;
                }
                String part2 = (String) CollectionUtils.getOrNull(2, list);
                if (part2 != null) {
                    second = part2;
                }
                String secondOrFallback = !StringUtils.isBlank(second) ? second : fallback;
                return new EpisodeStation(topic, first, secondOrFallback);
            }
            // An unrecognised spec gives null rather than an exception.
            return null;
        } catch (Throwable th) {
            // Any throwable, checked or not, is propagated unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    public static boolean isCategoryKey(String str) {
        String key = StringUtils.trim(str).toString();
        Locale locale = Locale.US;
        key = AppUtils2.toLowerCaseLocale(locale, key, locale);
        // This is a prefix test only, after trimming and lowercasing, so a bare "genre_" also
        // counts as a category key.
        return IntParser.startsWith(key, "genre_", false) ||
               IntParser.startsWith(key, "bucket_", false) ||
               IntParser.startsWith(key, "country_", false) ||
               IntParser.startsWith(key, "artist_v2_", false);
    }

    // On Android, this obtains a log TAG to be used by the Log instances.
   /**
     * Returns a log tag for Android.
     *
     * @param baseTag the tag to which the "TRuntime." prefix should be added.
     */
    public static String logTag(String baseTag) {
        // Android only allows log tag length up to 23, so cut the tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // TAG is 9 characters long, so on these older versions any part of baseTag past 14
            // characters is cut off.
            final String logTag = TAG.concat(baseTag);
            if (logTag.length() > 23) {
                return logTag.substring(0, 23);
            }
            return logTag;
        }

        return TAG.concat(baseTag);
    }

    public static void logDebug(String tag, String format, Object arg) {
        // Level 3 is Log.DEBUG. The formatting step runs only when that level is loggable for the
        // derived tag.
        if (Log.isLoggable(logTag(tag), 3)) {
            String.format(format, arg);
        }
    }

    public static String normalizeKey(String str) {
        String spec = NavigationTimer.normalize(str, str);
        Locale locale = Locale.US;
        String normalized = NavigationTimer.replaceRegex("", AppUtils2.toLowerCaseLocale(locale, spec, locale), "_");
        // Runs of underscores collapse to one, and the outer ones are then stripped. For example,
        // "_rock__pop_" becomes "_rock_pop_" and then "rock_pop".
        String cleaned = NavigationTimer.replaceRegex("_+", normalized, "_");
        String trimmed = StringUtils.trimChars(cleaned, '_');
        // A key with nothing left after cleaning maps to "all".
        return StringUtils.isBlank(trimmed) ? "all" : trimmed;
    }

    public static boolean isPositiveOrUnset(int w, int h) {
        // Integer.MIN_VALUE is accepted alongside positive values for either dimension. So (100,
        // MIN_VALUE) passes, while (0, 50) and (-1, 10) fail.
        return (w > 0 || w == Integer.MIN_VALUE) && (h > 0 || h == Integer.MIN_VALUE);
    }

    /**
     * Parses a date in the given range of the input, returning 0 when it is not a valid date.
     */
    public static long parseExpires(int end, String input) {
        // Skips any leading delimiters so that pos starts on the first date character.
        int pos = dateCharacterOffset(false, input, 0, end);
        Matcher matcher = CookieParser.TIME_PATTERN.matcher(input);
        // -1 marks a field that no token has filled yet. Each field keeps the first token that
        // matched it.
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int tokenEnd;
        for (; pos < end; pos = dateCharacterOffset(false, input, tokenEnd, end)) {
            // The token runs from pos up to the next delimiter, or up to end.
            tokenEnd = dateCharacterOffset(true, input, pos + 1, end);
            matcher.region(pos, tokenEnd);
            matched: {
                // The patterns are tried in the order time, day of month, month, year, and a field
                // that is already set is skipped. A token therefore goes to the first unfilled
                // field whose pattern it matches.
                if (hour == -1 && matcher.usePattern(CookieParser.TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(matcher.group(1));
                    minute = Integer.parseInt(matcher.group(2));
                    second = Integer.parseInt(matcher.group(3));
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieParser.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1));
                } else {
                    if (month == -1) {
                        Pattern monthPattern = CookieParser.MONTH_PATTERN;
                        if (matcher.usePattern(monthPattern).matches()) {
                            Locale locale = Locale.US;
                            String monthString = AppUtils2.toLowerCaseLocale(locale, matcher.group(1), locale);
                            String monthNames = monthPattern.pattern();
                            // The month number comes from the position of the matched name within
                            // the month pattern's source text, divided by 4. The Calendar setup
                            // below subtracts 1 because Calendar months are zero-based.
                            month = StringUtils.indexOf(monthNames, monthString, 0, false, 6) / 4;
                            // Leaves the labelled block so that a token already used as a month is
                            // not also tested as a year.
                            break matched;
                        }
                    }
                    if (year == -1 && matcher.usePattern(CookieParser.YEAR_PATTERN).matches()) {
                        year = Integer.parseInt(matcher.group(1));
                    }
                }
            }
            // Moves past the delimiter at tokenEnd before the search for the next token start.
            tokenEnd++;
        }
        // Two-digit years are mapped to 1970-2069.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        // For example, a parsed year of 5 becomes 2005, and 99 becomes 1999 in the branch above.
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Every field must have been found and be in a plausible range. The day check is coarse,
        // so an impossible date such as 31 February gets through to the calendar.
        if (year < 1601 || month == -1 || !(1 <= dayOfMonth && dayOfMonth < 32) || !(hour >= 0 && hour < 24)
                || !(minute >= 0 && minute < 60) || !(second >= 0 && second < 60)) {
            CoroutineErrors.fail("Failed requirement.");
            return 0L;
        }
        Calendar calendar = new GregorianCalendar(okhttp3.internal.Util.UTC);
        // With leniency off, an impossible date that passed the range check makes getTimeInMillis
        // throw IllegalArgumentException instead of rolling over into the next month.
        calendar.setLenient(false);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the index of the next date character (or, when inverted, the next delimiter) in the range.
     */
    public static int dateCharacterOffset(boolean invert, String input, int pos, int limit) {
        for (; pos < limit; pos++) {
            char c = input.charAt(pos);
            // Date characters are control characters other than tab, characters at or above DEL,
            // digits, ASCII letters and ':'. Everything else, such as spaces, commas, hyphens,
            // slashes and tab, is a delimiter. In "Wed, 21", the token starting at 0 ends at the
            // comma, index 3.
            boolean dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' || ('0' <= c && c < ':')
                    || ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':';
            if (dateCharacter == !invert) {
                return pos;
            }
        }
        // If no match is found in the range, limit is returned, which ends the caller's loop.
        return limit;
    }

    public static final int decodeHexDigit(char c) {
        if ('0' <= c && c < ':') {
            // 48 is '0', 87 is 'a' minus 10, and 55 is 'A' minus 10, so 'f' and 'F' both give 15.
            // Any other character throws.
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        if ('A' > c || c >= 'G') {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return c - 55;
    }

    public static CueStyle resolveStyle(CueStyle style, String[] styleIds, Map map) {
        int i = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                // A single id returns the shared object from the map itself, not a copy, and that
                // result may be null.
                return (CueStyle) map.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                // Several ids are merged into a fresh CueStyle, inheriting from each id in array
                // order.
                CueStyle merged = new CueStyle();
                int length = styleIds.length;
                for (; i < length; i++) {
                    merged.inherit((CueStyle) map.get(styleIds[i]));
                }
                return merged;
            }
        } else {
            // A non-null style is changed in place by inheriting each referenced style in order,
            // and the same object is returned. An empty id array leaves the style unchanged, and
            // with a null style it gives null.
            if (styleIds != null && styleIds.length == 1) {
                style.inherit((CueStyle) map.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                int length = styleIds.length;
                for (; i < length; i++) {
                    style.inherit((CueStyle) map.get(styleIds[i]));
                }
            }
        }
        return style;
    }

    public static void checkMainThread() {
        // Compares the current thread's Looper with the main Looper. Any other thread goes to
        // CoroutineErrors.fail.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        } else {
            CoroutineErrors.fail("You must call this method on the main thread");
        }
    }

    public static Handler getMainHandler() {
        // Double-checked locking: the unsynchronised read serves the common case, and the second
        // check under the lock ensures only one Handler is created. The volatile field makes it
        // visible to other threads.
        if (mainHandler == null) {
            synchronized(BitmapUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            // Null equals only null; otherwise a's equals method decides.
            return b == null;
        }
        return a.equals(b);
    }

    public static int combineHash(int newHashCode, int currentHash) {
        // The standard multiply-by-31 step. The new hash is the first parameter, so combineHash(5,
        // 2) gives 2 * 31 + 5 = 67.
        return (currentHash * 31) + newHashCode;
    }

    public static int combineHashWith(int currentHash, Object obj) {
        // A null object contributes 0 to the combined hash.
        int hashCode = obj == null ? 0 : obj.hashCode();
        return combineHash(hashCode, currentHash);
    }

    // Murmur3-style scrambling of a hash code.
    public static int mixHash(int hash) {
        // The multiplications are done in long and then narrowed, so the low 32 bits match wrapped
        // int multiplication, with a 15-bit left rotation between them. Zero maps to zero.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    public static int mixObjectHash(Object obj) {
        int baseHash = obj == null ? 0 : obj.hashCode();
        // A null object gives mixHash(0), which is 0.
        return mixHash(baseHash);
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        // A recycled bitmap no longer has valid pixel memory, so asking for its size is rejected.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }

        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // If getAllocationByteCount throws NullPointerException, the size is estimated from
            // row stride times height instead.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    public static int bytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            // A null config is treated as ARGB_8888, giving 4 bytes.
            config = Bitmap.Config.ARGB_8888;
        }

        // For example, a 100x100 RGB_565 bitmap needs 100 * 100 * 2 = 20000 bytes. Configs not
        // listed here, such as HARDWARE, count as 4 bytes.
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    public static final int indexOfStation(List list, Station station) {
        if (station == null) {
            return -1;
        }
        int idx = 0;
        for (Object obj : list) {
            int i2 = idx + 1;
            // The index is checked for overflow before use, which only matters for lists of more
            // than Integer.MAX_VALUE items.
            if (idx < 0) {
                RadioUtils.throwIndexOverflow();
                throw null;
            }
            Station s2 = (Station) obj;
            // Stations are matched only by equal, non-null station id properties. Null entries, or
            // entries with a null id, never match.
            boolean z = s2 != null && (s2.getStationIdProperty() != null && station.getStationIdProperty() != null && (s2.getStationIdProperty().equals(station.getStationIdProperty())));
            if (z) {
                return idx;
            }
            idx = i2;
        }
        return -1;
    }

    public static BrowseEntry parseStationSpec(String str, boolean z) {
        // The spec is split on "__". The first part (c) is kept untrimmed and becomes "" if it is
        // missing or blank.
        List list = StringUtils.split(str, new String[]{"__"}, 6);
        String trimmed = (String) CollectionUtils.getOrNull(0, list);
        String c = trimmed != null ? trimmed : "";
        if (StringUtils.isBlank(c)) c = "";
        String trimmed2 = (String) CollectionUtils.getOrNull(1, list);
        String countryRaw = trimmed2 != null ? StringUtils.trim(trimmed2).toString() : null;
        // The second and third parts are trimmed, and empty ones become null.
        if (countryRaw != null && countryRaw.length() == 0) countryRaw = null;
        String trimmed3 = (String) CollectionUtils.getOrNull(2, list);
        String r2 = trimmed3 != null ? StringUtils.trim(trimmed3).toString() : null;
        if (r2 != null && r2.length() == 0) r2 = null;
        String country = countryRaw != null && countryRaw.length() == 2 ? countryRaw : null;
        if (country != null) {
            // A second part of exactly two characters is taken as a country, and the third part
            // then becomes the category. Otherwise the second part is the category and the third
            // part is ignored.
            countryRaw = r2;
        }
        String category = countryRaw;
        if (category != null) {
            String replaced = category.replace('_', ' ');
            String trimmed4 = StringUtils.trim(replaced).toString();
            // Underscores in the category become spaces, and a category left empty becomes null.
            category = trimmed4.length() == 0 ? null : trimmed4;
        }
        // For example, "hi__in__pop_hits" with z false gives RecommendedBrowse("in", "hi", "pop
        // hits"), and "hi__rock" gives RadioGlobalCacheKey("rock") because "rock" is not two
        // characters long.
        if (z && IntParser.textEquals(category, "music")) {
            String code = country != null ? country : "";
            String country2Code = StringUtils.isBlank(code) ? "" : code;
            // A blend spec whose category matches "music" under IntParser.textEquals gives an
            // AlbumBrowse even without a country, using "" in that case.
            return new AlbumBrowse(country2Code, c);
        } else if (z && country != null && category != null) {
            return new ArtistBrowse(country, c, category);
        } else if (country != null) {
            // With a country, a RecommendedBrowse is built even if the category is null.
            return new RecommendedBrowse(country, c, category);
        } else {
            return category != null ? new RadioGlobalCacheKey(category) : null;
        }
    }

    public static final LifecycleCoroutineScopeImpl getOrCreateScope(Lifecycle lifecycle) {
        // The lifecycle's own reference slot holds the scope, so every caller for the same
        // lifecycle shares one scope.
        androidx.lifecycle.AtomicReference atomicReference = lifecycle.getInternalScopeRef();
        while (true) {
            LifecycleCoroutineScopeImpl existingScope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (existingScope != null) {
                return existingScope;
            }
            // SupervisorJob keeps one failing child coroutine from cancelling its siblings. Work
            // runs on Dispatchers.Main.immediate.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineContext newContext = job.plus(Dispatchers.getMain().getImmediate());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, newContext);
            do {
                // Only the thread whose compareAndSet installs the scope registers it. A thread
                // that loses the race leaves the inner loop once the slot is filled, and the outer
                // loop then returns the winner's scope.
                if (atomicReference.compareAndSet(null, newScope)) {
                    // Starts observing the lifecycle on the main thread; a destroyed one cancels the scope.
                    newScope.register();
                    return newScope;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Both bodies are empty, so calls leave the Glide builder and registry unchanged.
     */
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
    }
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
    }
    public static ArrayList nonNullList(Collection collection) {
        // Pre-sized to the full collection size. Null items are dropped and the rest keep the
        // collection's iteration order.
        ArrayList arrayList = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
    public static String normalizeLanguage(String str) {
        String str1;
        String normalizedInput = NavigationTimer.normalize(str, str);
        Locale locale = Locale.US;
        String normalized = NavigationTimer.replaceRegex("", AppUtils2.toLowerCaseLocale(locale, normalizedInput, locale), "-");
        // Leading and trailing hyphens are stripped, and a blank result becomes "".
        String cleaned = StringUtils.trimChars(normalized, '-');
        if (StringUtils.isBlank(cleaned)) {
            cleaned = "";
        }
        switch (cleaned) {
            case "us-english":
            case "u-s-english":
            case "english":
            case "english-us":
            case "american-english":
            case "eng":
            case "eng-us":
            case "en-us":
            case "hindi":
            case "hin":
                // Each listed English and Hindi spelling maps to the empty string. Any other
                // cleaned value, such as "fr", is returned as it is.
                str1 = "";
                break;
            default:
                str1 = cleaned;
                break;
        }
        return str1;
    }
    public static String normalizeGenre(String str) {
        String language = NavigationTimer.normalize(str, str);
        Locale locale = Locale.US;
        // Uppercased with Locale.US before the replacement, and a blank result becomes "".
        String replaced = NavigationTimer.replaceRegex("", AppUtils2.toUpperCaseLocale(locale, language, locale), "");
        return StringUtils.isBlank(replaced) ? "" : replaced;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable s) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T)s;
    }

    /**
     * Instance hooks that subclasses must implement; none of the static helpers here call them.
     */
    public abstract boolean isAvailable();
    public abstract void setRequestListener(StateListener requestListener);
    public abstract void setPrefetch(boolean physicalWidth);
    public abstract void setAutoPlay(boolean mAutoPlay);
    public abstract void setCallback(CallbackHandle callback);
    public abstract boolean isSupportedClass(Class<?> cls);
    public abstract Method findMethodFor(Class<?> cls, Field field);
    public abstract Constructor findConstructor(Class<?> clazz);
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);
    public abstract String[] getFieldNames(Class cls);
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    /**
     * Two separate sentinel instances that differ only in their label.
     */
    public static final SentinelValue STATE_NONE = new SentinelValue("NONE", 2, false);
    public static final SentinelValue STATE_PENDING = new SentinelValue("PENDING", 2, false);
    /**
     * Lowercase hex digits indexed by nibble value 0 to 15; for lowercase digits this is the
     * inverse of decodeHexDigit.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * A single 64-character scratch buffer, shared by every user because it is static.
     */
    public static final char[] charBuffer = new char[64];
    /**
     * Holds the same digits as HEX_DIGITS, but is a separate array.
     */
    public static final char[] HEX_DIGITS_COPY = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Keys for gRPC transport attributes, identified by these attribute names.
     */
    public static final AttributeKey REMOTE_ADDR_ATTR = new AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final AttributeKey LOCAL_ADDR_ATTR = new AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final AttributeKey SSL_SESSION_ATTR = new AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
    /**
     * Written only inside getMainHandler. volatile is what makes its double-checked locking
     * publish the Handler correctly.
     */
    public static volatile Handler mainHandler;

    /**
     * A 9-character prefix, which leaves 14 characters for baseTag under the 23-character limit on
     * older versions.
     */
    private static final String TAG = "TRuntime.";
}

/*
 * Cleans a radio station title. It splits the title on bullet-like separators, drops debug
 * markers, stats entries such as vote or listener counts, and bare source names such as shoutcast,
 * then rejoins what is left with " • ". cleanTitle runs stripDebugSegments first and then filters
 * stats and source names. When every segment is dropped, it keeps the whole collapsed string
 * unless that string is itself stats or a source name. All methods share the five patterns
 * compiled in the static initializer, and matching is done on text lower-cased with Locale.US.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;

public abstract class StationTitleCleaner {

    public static final Pattern bulletSeparator;

    public static final Pattern debugMetadata;

    public static final Pattern multipleSpaces;

    public static final Pattern statsPattern;

    public static final Pattern stationNamePattern;

    /**
     * Returns "" for null; otherwise trims and turns each run of two or more whitespace chars into
     * one space, e.g. " a   b " becomes "a b".
     */
    public static String collapseSpaces(String str) {
        if (str == null) {
            return "";
        }
        String string = StringUtils.trim(str).toString();
        return multipleSpaces.matcher(string).replaceAll(" ");
    }

    /**
     * Null counts as "" and yields false; otherwise the trimmed, lower-cased text must equal dbg,
     * _dbg or __dbg, or contain __dbg_, dbg_sour or _dbg_source.
     */
    public static boolean isDebugString(String str) {
        boolean isDoubleUnderscoreDbg;
        String lowerCaseLocale = null;
        String string = str != null ? StringUtils.trim(str).toString() : null;
        if (string != null) {
            Locale ENGLISH = Locale.US;
            lowerCaseLocale = AppUtils2.toLowerCaseLocale(ENGLISH, string, ENGLISH);
        }
        if (lowerCaseLocale == null) {
            lowerCaseLocale = "";
        }
        isDoubleUnderscoreDbg = StringsKt.equals(lowerCaseLocale, "__dbg", false);
        if (isDoubleUnderscoreDbg || ((StringsKt.equals(lowerCaseLocale, "_dbg", false) || StringsKt.equals(lowerCaseLocale, "dbg", false)) || StringUtils.contains(lowerCaseLocale, "__dbg_", false) || StringUtils.contains(lowerCaseLocale, "dbg_sour", false) || StringUtils.contains(lowerCaseLocale, "_dbg_source", false))) {
            return true;
        }
        return StringUtils.contains(lowerCaseLocale, "__dbg_source__", false);
    }

    // True when every non-empty segment is a stats entry such as "votes: 12"
    public static boolean isOnlyStats(String str) {
        String string = StringUtils.trim(str).toString();
        if (string == null) {
            string = "";
        }
        // Empty or whitespace-only input is not treated as stats.
        if (string.length() == 0) {
            return false;
        }
        Iterator iterator = ArrayIteratorKt.iterator(bulletSeparator.split(string));
        // Stays false until a non-empty segment passes, so input made only of separators returns
        // false.
        boolean z = false;
        while (iterator.hasNext()) {
            String str2 = (String) iterator.next();
            String collapseSpaces = collapseSpaces(str2);
            if (collapseSpaces.length() == 0) {
                continue;
            }
            if (!isStatsLine(collapseSpaces)) {
                return false;
            }
            z = true;
        }
        return z;
    }

    /**
     * Lower-cases first because statsPattern has no (?i) flag, e.g. "Votes: 12" matches, and so
     * does "listeners 5k" because letters may follow the digits.
     */
    public static boolean isStatsLine(String str) {
        String string = StringUtils.trim(str).toString();
        Locale ENGLISH = Locale.US;
        String lowerCaseLocale = AppUtils2.toLowerCaseLocale(ENGLISH, string, ENGLISH);
        return statsPattern.matcher(lowerCaseLocale).matches();
    }

    public static final String cleanTitle(String str) {
        if (str == null) {
            return "";
        }
        String collapseSpaces = collapseSpaces(stripDebugSegments(str));
        // Input reduced to nothing, or to stats entries only, yields "".
        if (collapseSpaces.length() == 0 || isOnlyStats(collapseSpaces)) {
            return "";
        }
        String[] split = bulletSeparator.split(collapseSpaces);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = ArrayIteratorKt.iterator(split);
        while (iterator.hasNext()) {
            String str2 = (String) iterator.next();
            String collapseSpaces2 = collapseSpaces(str2);
            // Drops empty segments, stats lines and bare source names; the rest keep their
            // collapsed spacing.
            if (collapseSpaces2.length() != 0 && !isStatsLine(collapseSpaces2)) {
                String string = StringUtils.trim(collapseSpaces2).toString();
                Pattern pattern = stationNamePattern;
                if (!pattern.matcher(string).matches()) {
                    arrayList.add(collapseSpaces2);
                }
            }
        }
        if (!arrayList.isEmpty()) {
            return CollectionUtils.joinToString(arrayList, " • ", null, null, null, 62);
        }
        // Every segment was dropped: e.g. "shoutcast | radiobrowser" is still returned whole,
        // because the separator stops stationNamePattern from matching the full string.
        String collapseSpaces3 = collapseSpaces(collapseSpaces);
        if (isStatsLine(collapseSpaces3) || isOnlyStats(collapseSpaces3) || stationNamePattern.matcher(StringUtils.trim(collapseSpaces3).toString()).matches()) {
            return "";
        }
        return collapseSpaces3;
    }

    /**
     * Returns null for null input, unlike collapseSpaces and cleanTitle, which return "".
     */
    public static final String stripDebugSegments(String str) {
        if (str == null) {
            return null;
        }
        // Line breaks become spaces, so the title is handled as a single line.
        String replace = str.replace('\n', ' ');
        String replace2 = replace.replace('\r', ' ');
        String string = StringUtils.trim(replace2).toString();
        // Cap at 512 chars without cutting a surrogate pair in half
        if (string.length() > 512) {
            // If char 511 is a high surrogate, the cut falls at 511 so that the pair is dropped
            // whole; otherwise 512 chars are kept.
            String substring = string.substring(0, (Character.isHighSurrogate(string.charAt(511)) && 512 < string.length()) ? 511 : 512);
            string = StringUtils.trim(substring).toString();
        }
        if (string.length() == 0) {
            return string;
        }
        int length = string.length();
        int i2 = 0;
        // Looks for a char from the separator set bulletSeparator splits on; finding one, or
        // finding none while a dbg marker is present, leads to the segment filtering below.
        while (true) {
            if (i2 >= length) {
                // No separators: only further processing if debug markers are present
                Locale locale = Locale.US;
                String lowerCase = string.toLowerCase(locale);
                if (!StringUtils.contains(lowerCase, "dbg", false)) {
                    return collapseSpaces(string);
                }
                break;
            }
            char charAt = string.charAt(i2);
            if (charAt == '|' || charAt == 183 || charAt == 8226 || charAt == 8231 || charAt == 9642 || charAt == 9643) {
                break;
            }
            i2++;
        }
        // Drops a segment that is a debug marker as a whole, or one that becomes empty, a debug
        // marker or a bare source name once its debug metadata is blanked.
        String[] split = bulletSeparator.split(string);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = ArrayIteratorKt.iterator(split);
        while (iterator.hasNext()) {
            String str2 = (String) iterator.next();
            if (!isDebugString(str2)) {
                // Blanks dbg tokens together with any "=value", e.g. "Jazz FM __dbg_x=1" becomes
                // "Jazz FM".
                String collapseSpaces = str2 != null ? collapseSpaces(debugMetadata.matcher(str2).replaceAll(" ")) : null;
                if (collapseSpaces == null) {
                    collapseSpaces = "";
                }
                if (collapseSpaces.length() != 0 && !isDebugString(collapseSpaces)) {
                    String string2 = StringUtils.trim(collapseSpaces).toString();
                    Pattern pattern = stationNamePattern;
                    if (!pattern.matcher(string2).matches()) {
                        arrayList.add(collapseSpaces);
                    }
                }
            }
        }
        if (!arrayList.isEmpty()) {
            return CollectionUtils.joinToString(arrayList, " • ", null, null, null, 62);
        }
        // No segment survived: the whole string, with its debug metadata blanked, is returned
        // unless what is left is itself a debug marker.
        String collapseSpaces2 = collapseSpaces(debugMetadata.matcher(string).replaceAll(" "));
        return isDebugString(collapseSpaces2) ? "" : collapseSpaces2;
    }

    static {
        // A run of adjacent separator chars, plus the whitespace around it, counts as one split
        // point, but "a | • b" splits into "a", "" and "b"; that is why callers skip empty
        // segments.
        Pattern compile = Pattern.compile("\\s*[|•·‧▪▫]+\\s*");
        bulletSeparator = compile;
        Pattern compile2 = Pattern.compile("(?i)\\s*_{0,2}dbg[_a-z0-9.]*_{0,2}\\s*(?:=\\S*)?");
        debugMetadata = compile2;
        Pattern compile3 = Pattern.compile("\\s{2,}");
        multipleSpaces = compile3;
        Pattern compile4 = Pattern.compile("^(votes?|listeners?|trend|trending|clicks?)\\s*:?\\s*[-+]?\\d+[a-z%]*$");
        statsPattern = compile4;
        // Anchored and case-insensitive, so only a segment that is exactly a source name, such as
        // "Radio Browser" or "SHOUTcast", matches.
        Pattern compile5 = Pattern.compile("(?i)^(shou|shoutcast|radio\\s*browser|radiobrowser|fm\\s*stream|fmstream)$");
        stationNamePattern = compile5;
    }
}

/*
 * Stateless static helpers that assemble strings from parts in a fixed order, change case with a
 * given locale, read and trim JSON values, send messages to loggers, release several kinds of
 * platform resource, and copy a prefix of a fixed 1-to-21 table. No method keeps state between
 * calls, and the only shared data is that table. The builder methods either return a new
 * StringBuilder or String, or append to one the caller owns and may also log its whole contents.
 * The methods after the alias comment forward to the builders above, except optString and
 * startsWith, which call the libraries directly.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.widget.LinearLayout;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.measurement.internal.zzic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public abstract class AppUtils2 {
    /**
     * Holds 1 through 21 in order; copySequence copies from its start, so 21 is the largest size
     * it can serve.
     */
    public static final int[] sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};

    /**
     * Booleans are appended as "true" or "false", so (true, "/", false, "") adds "true/false" to
     * what sb already holds.
     */
    public static void appendFlags(StringBuilder sb, boolean a, String b, boolean c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * self is only null-checked through getClass, which throws NullPointerException on null; the
     * case mapping uses the locale argument, which matters for rules such as the Turkish dotted
     * capital I.
     */
    public static String toUpperCaseLocale(Locale self, String text, Locale locale) {
        self.getClass();
        String t = text.toUpperCase(locale);
        t.getClass();
        return t;
    }

    /**
     * Passes m to zza on the object reached through self.zzaV().zzb(); logError takes the same
     * path through zze() instead.
     */
    public static void logInfo(zzic self, String m) {
        self.zzaV().zzb().zza(m);
    }

    /**
     * A zero argument reaches throw null, which raises NullPointerException; otherwise 5 gives 4,
     * and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    public static int decrement(int n) {
        if (n == 0) {
            throw null;
        }
        return n - 1;
    }

    /**
     * Returns a fresh array, so callers can change it without touching sequence; size 3 gives {1,
     * 2, 3}, a size above 21 makes arraycopy throw IndexOutOfBoundsException, and a negative size
     * throws NegativeArraySizeException.
     */
    public static int[] copySequence(int size) {
        int[] arr = new int[size];
        System.arraycopy(sequence, 0, arr, 0, size);
        return arr;
    }

    /**
     * Either argument being zero throws NullPointerException through throw null; otherwise 7 and 3
     * give 4, with no overflow check.
     */
    public static int subtractChecked(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return a - b;
    }

    /**
     * Only a is guarded against zero; b may be zero and is simply compared.
     */
    public static boolean intEquals(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static LinearLayout createLinearLayout(int orientation, Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /**
     * Counts from the end with 1 as the last element: for [x, y, z], index 1 gives z and index 3
     * gives x, while 0 or anything above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    /**
     * Parts go in the order a, prefix, b, suffix, so ("w=", 3, " h=", 4) gives "w=3 h=4".
     */
    public static String concatWithInts(int prefix, int suffix, String a, String b) {
        return new StringBuilder(a).append(prefix).append(b).append(suffix).toString();
    }

    /**
     * The number goes last: ("n", "=", " ", 7) gives "n= 7".
     */
    public static String concatWithInt(int value, String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).append(value).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }


    /**
     * A missing key yields an empty string, which trims to itself; Kotlin trim strips leading and
     * trailing whitespace, so "  Rock " becomes "Rock".
     */
    public static String optNormalizedString(String key, JSONObject json) {
        String s = json.optString(key);
        s.getClass();
        return kotlin.text.StringsKt.trim((CharSequence) s).toString();
    }

    /**
     * sb keeps the appended text after the call, and the result is its whole contents, not just
     * the two new parts.
     */
    public static String appendAndGet(StringBuilder sb, boolean a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Same null check and locale rule as toUpperCaseLocale, mapping to lower case instead.
     */
    public static String toLowerCaseLocale(Locale self, String a, Locale b) {
        self.getClass();
        String res = a.toLowerCase(b);
        res.getClass();
        return res;
    }

    public static StringBuilder newBuilderIntStr(int n, String a, String b) {
        return new StringBuilder(a).append(n).append(b);
    }

    /**
     * The number sits between c and d: ("size ", "is", ":", 4, " items") gives "size is:4 items".
     */
    public static StringBuilder newBuilderWithInt(int n, String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(n).append(d);
    }

    public static StringBuilder newBuilderFrom(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderLong(String a, long l, String b) {
        return new StringBuilder(a).append(l).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFlags(String a, boolean b1, String b2, boolean b3, String b4) {
        return new StringBuilder(a).append(b1).append(b2).append(b3).append(b4);
    }

    /**
     * Returns a mutable HashMap, so callers can add entries, unlike Collections.singletonMap.
     */
    public static HashMap singletonMap(Class cls, ProtobufTag flag) {
        HashMap map = new HashMap();
        map.put(cls, flag);
        return map;
    }

    /**
     * The copy is taken first, so later changes to map do not show through the view, and the view
     * rejects put or remove with UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Text is prefix then value, so ("count=", 3) logs "count=3".
     */
    public static void logWarning(int value, String prefix) {
        AppLogger.warn(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Branches are tried in order and AutoCloseable comes first, so a resource that is
     * AutoCloseable is closed by close() even if it also matches a later type; a resource matching
     * no branch reaches Preconditions2.throwIllegalArgument, and exceptions from close propagate
     * to the caller.
     */
    public static void closeResource(SqlStatement resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorUtils.shutdownAndAwait((ExecutorService) resource);
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
        } else if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient) resource).release();
        } else if (resource instanceof ContentProviderClient) {
            ((ContentProviderClient) resource).release();
        } else {
            Preconditions2.throwIllegalArgument();
        }
    }

    public static void logError(zzic self, String m) {
        self.zzaV().zze().zza(m);
    }

    /**
     * The message is a, b and c joined and the tag is the last parameter; the overload below adds
     * d before the tag.
     */
    public static void logDebugConcat(String a, String b, String c, String tag) {
        AppLog.d(tag, new StringBuilder(a).append(b).append(c).toString());
    }

    public static void logDebugConcat(String a, String b, String c, String d, String tag) {
        AppLog.d(tag, new StringBuilder(a).append(b).append(c).append(d).toString());
    }

    public static void appendLong(StringBuilder sb, String prefix, long l, String suffix) {
        sb.append(prefix);
        sb.append(l);
        sb.append(suffix);
    }

    /**
     * The log gets all of sb after the append, not only prefix, and sb keeps the appended prefix.
     */
    public static void appendAndLogDebug(StringBuilder sb, String prefix, String tag) {
        sb.append(prefix);
        AppLog.d(tag, sb.toString());
    }

    public static void appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /**
     * As with appendAndLogDebug, the whole builder is logged and keeps the appended boolean.
     */
    public static void appendBoolAndLog(StringBuilder sb, boolean a, String tag) {
        sb.append(a);
        AppLog.d(tag, sb.toString());
    }

    // The same string builders under the names their other callers use.

    public static String concat(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    public static StringBuilder buildMessage(String a, String b, String c) {
        return newBuilderThree(a, b, c);
    }

    public static StringBuilder concatToBuilder(String a, String b, String c) {
        return newBuilderThree(a, b, c);
    }

    public static StringBuilder sizeMessage(int n, String a, String b, String c, String d) {
        return newBuilderWithInt(n, a, b, c, d);
    }

    public static StringBuilder buildWithCount(int n, String a, String b, String c, String d) {
        return newBuilderWithInt(n, a, b, c, d);
    }

    public static StringBuilder buildGenreMessage(int n, String a, String b, String c, String d) {
        return newBuilderWithInt(n, a, b, c, d);
    }

    public static StringBuilder newBuilder(int n, String a, String b, String c, String d) {
        return newBuilderWithInt(n, a, b, c, d);
    }

    public static StringBuilder startBuilder(String a, long l, String b) {
        return newBuilderLong(a, l, b);
    }

    public static StringBuilder startBuilder(String a, boolean b1, String b2, boolean b3, String b4) {
        return newBuilderFlags(a, b1, b2, b3, b4);
    }

    public static String concatWithIndex(int value, String a, String b, String c) {
        return concatWithInt(value, a, b, c);
    }

    public static String appendAndBuild(StringBuilder sb, boolean a, String b) {
        return appendAndGet(sb, a, b);
    }

    public static void appendAndLog(StringBuilder sb, String prefix, String tag) {
        appendAndLogDebug(sb, prefix, tag);
    }

    public static void logDebugAppend(StringBuilder sb, String prefix, String tag) {
        appendAndLogDebug(sb, prefix, tag);
    }

    public static void appendLabeledLong(StringBuilder sb, String prefix, long l, String suffix) {
        appendLong(sb, prefix, l, suffix);
    }

    public static void appendBooleanPair(StringBuilder sb, boolean a, String b, boolean c, String d) {
        appendFlags(sb, a, b, c, d);
    }

    public static void concatAndLogDebug(String a, String b, String c, String tag) {
        logDebugConcat(a, b, c, tag);
    }

    public static void logWithFlag(StringBuilder sb, boolean a, String tag) {
        appendBoolAndLog(sb, a, tag);
    }

    public static String lowerCase(Locale self, String text, Locale locale) {
        return toLowerCaseLocale(self, text, locale);
    }

    public static String normalizeName(Locale self, String text, Locale locale) {
        return toLowerCaseLocale(self, text, locale);
    }

    /** The key's string value; a missing key gives an empty string. */
    public static String optString(String key, JSONObject json) {
        return json.optString(key);
    }

    public static String concatBoolean(StringBuilder sb, boolean a, String b) {
        return appendAndGet(sb, a, b);
    }

    /**
     * With ignoreCase true, "Rock" starts with "ro"; with false it does not.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

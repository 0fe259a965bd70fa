/*
 * Static helpers that build strings on StringBuilders, run regex replacements with or without
 * trimming, map small int codes to constant names, log through AppLog.d, and test or combine int
 * bits. No method keeps state between calls; each reads only its arguments, and the only side
 * effects are changes to a caller's builder or list and debug log lines.
 */
package unnamed;

import kotlin.text.StringsKt;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class CommonUtils2 implements UtilityHolder {
    public static int orFlags(int first, int second, int third, int fourth) {
        // 0x80 is always set on top of the four flags, so for example 1, 2, 4 and 8 give 0x0F |
        // 0x80 = 0x8F.
        return second | first | third | 0x80 | fourth;
    }

    /**
     * Any text already in the builder stays at the front of the result, and the builder keeps the
     * appended text after the call.
     */
    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Logs prefix, value, separator and size in one line at debug level under tag. */
    public static void logSizeMessage(int size, String prefix, String value, String separator, String tag) {
        AppLog.d(tag, prefix + value + separator + size);
    }

    /**
     * The pattern is compiled again on every call, and replaceAll replaces every match, not just
     * the first.
     */
    public static String replaceRegex(String regex, String input, String replacement) {
        Pattern pattern = Pattern.compile(regex);
        pattern.getClass();
        input = pattern.matcher(input).replaceAll(replacement);
        input.getClass();
        return input;
    }

    public static boolean hasAccessMode(int mode, boolean allowThree) {
        // Only the low three bits count, so 12 becomes 4 and passes, while 11 becomes 3 and passes
        // only when allowThree is true.
        mode &= 7;
        return mode == 4 || allowThree && mode == 3;
    }

    public static void addTrimmed(String value, ArrayList list) {
        // An all-whitespace value still gets added, as an empty string.
        value = StringsKt.trim((CharSequence) value).toString();
        list.add(value);
    }

    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        // Multiplying before dividing keeps the precision that integer division would otherwise
        // drop: 7, 3, 2 and 1 give 21 / 2 = 10, then 11. The product wraps if it exceeds the int
        // range.
        return value * numerator / denominator + offset;
    }

    public static String replaceRegexTrimmed(String regex, String input, String replacement) {
        Pattern pattern = Pattern.compile(regex);
        pattern.getClass();
        input = pattern.matcher(input).replaceAll(replacement);
        input.getClass();
        return StringsKt.trim((CharSequence) input).toString();
    }

    public static String adProviderName(int provider) {
        if (provider == 1) {
            return "ADMOB";
        }
        if (provider == 2) {
            return "META";
        }
        // Codes other than 1 and 2 give the four-letter string "null", not a null reference.
        return "null";
    }

    public static String connectionSecurityName(int security) {
        if (security == 1) {
            return "TLS";
        }
        if (security == 2) {
            return "PLAINTEXT";
        }
        return "null";
    }

    public static String networkTypeName(int type) {
        switch (type) {
            default: {
                return "null";
            }
            case 1: {
                return "NOT_REQUIRED";
            }
            case 2: {
                return "CONNECTED";
            }
            case 3: {
                return "UNMETERED";
            }
            case 4: {
                return "NOT_ROAMING";
            }
            case 5: {
                return "METERED";
            }
            // Case 6 falls out of the switch to the final return, so 6 gives
            // "TEMPORARILY_UNMETERED", while 0 or 7 give "null".
            case 6: 
        }
        return "TEMPORARILY_UNMETERED";
    }

    public static ClassCastException castFailure(Iterator iterator) {
        // This consumes one element and throws NullPointerException if that element is null;
        // otherwise the exception is returned for the caller to throw.
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static String normalize(String receiver, String value) {
        // The receiver is only null-checked; the result depends on value alone.
        receiver.getClass();
        return StringsKt.trim((CharSequence) value).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static void logDebug(int value, String first, String second, String third, String tag) {
        AppLog.d(tag, new StringBuilder(first).append(second).append(third).append(value).toString());
    }

    public static void addCallbackListener(Object scope, OptionalValue optionalValue, DispatchRunnable8 dispatchRunnable8) {
        optionalValue.addListener(dispatchRunnable8, new IndexedCallback(5, scope));
    }

    public static void logAppendedLong(StringBuilder builder, long value, String tag) {
        builder.append(value);
        AppLog.d(tag, builder.toString());
    }

    public static String directionName(int direction) {
        if (direction == 1) {
            return "INBOUND";
        }
        if (direction == 2) {
            return "OUTBOUND";
        }
        return "null";
    }

    public static int parseItemUnit(String name) {
        // A null name is reported through Logger2.nullPointer, and 0 is returned if that call
        // returns.
        if (name == null) {
            Logger2.nullPointer("Name is null");
            return 0;
        }
        if (name.equals("SONG")) {
            return 1;
        }
        if (name.equals("EPISODE")) {
            return 2;
        }
        // Any name other than exactly "SONG" or "EPISODE" is reported through
        // Logger2.illegalArgument, and 0 is returned if that call returns.
        Logger2.illegalArgument("No enum constant com.caldanix.media.music.musicplayer.search.player.utils.SleepTimer.ItemUnit.".concat(name));
        return 0;
    }

    public static int combineHash(int seed, int multiplier, List list) {
        // An empty list hashes to 1, so seed 1 and multiplier 31 give (1 + 1) * 31 = 62.
        return (list.hashCode() + seed) * multiplier;
    }

    public static boolean isOtherState(int state) {
        // States 1 to 3 give false, states 4 and 5 give true, and any other value throws
        // NullPointerException from the throw null.
        if (state != 1 && state != 2 && state != 3) {
            if (state != 4) {
                if (state == 5) {
                    return true;
                }
                throw null;
            }
            return true;
        }
        return false;
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void appendSize(List list, StringBuilder builder, String suffix) {
        // Nothing is returned; the caller reads the size and suffix back from its own builder.
        builder.append(list.size());
        builder.append(suffix);
    }

    public static void appendFields(StringBuilder builder, String first, String second, boolean flag, String suffix) {
        builder.append(first);
        builder.append(second);
        // The boolean is appended as the text "true" or "false".
        builder.append(flag);
        builder.append(suffix);
    }

    public static List buildList(String name, String value, ObjectPair genre) {
        return RadioGenreCatalog.genresOf(genre, new ObjectPair(name, value));
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small builders for log lines and keys (text and values joined in the order given), plus the two
 * one-step appliers its callers share: a view state onto a view, and a built format onto a track.
 */
public final class LogMessageBuilder {
    /** a, b, c, d and e joined in a builder the caller may append more to. */
    public static StringBuilder buildFiveStrings(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder buildMessage(String a, Object b, String c, Object d, String e) {
        return buildFiveStrings(a, b, c, d, e);
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return buildFiveStrings(a, b, c, d, e);
    }

    /** prefix followed by the number, e.g. "byteCount < 0: -1". */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    public static String join(long value, String prefix) {
        return prefix + value;
    }

    /** prefix, the number, then suffix, e.g. "clip_1700000000000.mp3". */
    public static String concatLongAndString(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Puts a view into a fragment view state: 0 removes it from its parent, 1 shows it, 2 hides it
     * (GONE) and 3 makes it invisible.
     */
    public static void applyVisibility(int state, View view) {
        switch (state) {
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            case 3:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /** Builds the format and hands it to the track output. */
    public static void applyFormat(ActionHolder formatBuilder, ActionRegistry trackOutput) {
        trackOutput.format(new ActionWrapper(formatBuilder));
    }
}

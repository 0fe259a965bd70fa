/*
 * Formats second counts as localized duration strings and builds a sort key for titles. One shared
 * StringBuilder and Formatter hold all formatting state.
 */
package unnamed;

import android.content.ContextWrapper;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class DurationFormat {

    /**
     * FORMATTER appends into this builder. formatMediaDuration resets it first, but formatDuration
     * does not, so a direct call returns any text already in the builder followed by the new text.
     */
    public static final StringBuilder SHARED_BUILDER;
    public static final Formatter FORMATTER;
    public static final Pattern TITLE_PATTERN;

    public static String formatMediaDuration(ContextWrapper context, long seconds) {
        SHARED_BUILDER.setLength(0);
        // Durations under one hour in either direction use the short format resource.
        if (Math.abs(seconds) < 3600) {
            return formatDuration(seconds, context.getString(R.string.durationformatshort));
        }
        return formatDuration(seconds, context.getString(R.string.durationformatlong));
    }

    // Format arguments: sign, hours, total minutes, minutes of the hour, total seconds, seconds of the minute.
    public static String formatDuration(long seconds, String format) {
        long abs = Math.abs(seconds);
        String sign = seconds < 0 ? "- " : "";
        // Example: 3725 seconds gives hours 1, total minutes 62, minute of the hour 2, total
        // seconds 3725 and second of the minute 5.
        return FORMATTER.format(format, new Object[]{sign, Long.valueOf(abs / 3600), Long.valueOf(abs / 60), Long.valueOf((abs / 60) % 60), Long.valueOf(abs), Long.valueOf(abs % 60)}).toString();
    }

    public static String sortableTitle(String title) {
        // Strips a leading "the/an/a", a trailing ", the/an/a" and brackets or punctuation, then
        // trims and lowercases with the default locale. "The Wall (Live)" becomes "wall live".
        return (title == null || title.length() == 0) ? "" : TITLE_PATTERN.matcher(title).replaceAll("").trim().toLowerCase();
    }

    static {
        StringBuilder sb = new StringBuilder();
        SHARED_BUILDER = sb;
        FORMATTER = new Formatter(sb, Locale.getDefault());
        TITLE_PATTERN = Pattern.compile("^(?i)\\s*(?:the |an |a )|(?:, the|, an|, a)\\s*$|[\\[\\]()!?.,']");
    }
}

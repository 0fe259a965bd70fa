/*
 * Turns loose key/value metadata into ReplayGainMetadata. Keys are trimmed, upper-cased, stripped
 * of anything up to the last colon, and have spaces and hyphens turned into underscores. Values
 * are trimmed, then track and album gain and peak are looked up. A gain is the first number found,
 * clamped to ±30 dB. A peak is kept only inside (0, 16]. Null is returned when none of the four
 * parse.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/** Parses standard ReplayGain tags from key/value metadata entries. */
public final class ReplayGainTagParser {

    public static final ReplayGainTagParser INSTANCE = new ReplayGainTagParser();

    private static final String TRACK_GAIN = "REPLAYGAIN_TRACK_GAIN";
    private static final String ALBUM_GAIN = "REPLAYGAIN_ALBUM_GAIN";
    private static final String TRACK_PEAK = "REPLAYGAIN_TRACK_PEAK";
    private static final String ALBUM_PEAK = "REPLAYGAIN_ALBUM_PEAK";
    private static final float MIN_GAIN_DB = -30f;
    private static final float MAX_GAIN_DB = 30f;
    private static final float MAX_REASONABLE_PEAK = 16f;
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[-+]?(?:\\d+(?:\\.\\d*)?|\\.\\d+)");

    private ReplayGainTagParser() {
    }

    /**
     * Both keys and values must be non-null, because each one is trimmed.
     */
    public static ReplayGainMetadata parse(Iterable<Pair<String, String>> entries) {
        ArrayList<Pair<String, String>> normalized = new ArrayList<>();
        for (Pair<String, String> entry : entries) {
            String key = ReplayGainTagParser.INSTANCE.normalizeKey(entry.getFirst());
            String value = entry.getSecond();
            // Keys that are blank after normalizing are dropped.
            if (StringsKt.isBlank(key))
                key = null;
            if (key != null)
                normalized.add(new Pair<>(key, StringsKt.trim((CharSequence) value).toString()));
        }
        // When the same key appears twice, the later entry wins.
        Map values = MapsKt.toMap(normalized);

        ReplayGainMetadata replayGain = new ReplayGainMetadata(
                INSTANCE.parseGainDb((String) values.get(TRACK_GAIN)),
                INSTANCE.parseGainDb((String) values.get(ALBUM_GAIN)),
                INSTANCE.parsePeak((String) values.get(TRACK_PEAK)),
                INSTANCE.parsePeak((String) values.get(ALBUM_PEAK))
        );
        return replayGain.getTrackGainDb() == null
                && replayGain.getAlbumGainDb() == null
                && replayGain.getTrackPeak() == null
                && replayGain.getAlbumPeak() == null
                ? null : replayGain;
    }

    private final String normalizeKey(String key) {
        String trimmed = StringsKt.trim((CharSequence) key).toString();
        // "tag:replaygain track-gain" becomes "REPLAYGAIN_TRACK_GAIN". A key without a colon keeps
        // its full upper-cased text.
        String stripped = StringsKt.substringAfterLast(trimmed.toUpperCase(Locale.ROOT), ':', trimmed.toUpperCase(Locale.ROOT));
        return stripped.replace(' ', '_').replace('-', '_');
    }

    private final Float parseGainDb(String rawValue) {
        if (rawValue == null)
            return null;
        // Only the first number counts, so "-6.54 dB" gives -6.54 and "+45 dB" is clamped to 30.
        Matcher match = NUMBER_PATTERN.matcher(rawValue);
        Float value = !match.find() ? null : StringsKt.toFloatOrNull(match.group());
        if (value == null)
            return null;
        // A digit string too long for a float parses as infinity and is rejected here.
        if (Math.abs(value) > Float.MAX_VALUE)
            value = null;
        return value == null ? null : (float) RangesKt.coerceIn(value.floatValue(), MIN_GAIN_DB, MAX_GAIN_DB);
    }

    private final Float parsePeak(String rawValue) {
        if (rawValue == null)
            return null;
        Matcher match = NUMBER_PATTERN.matcher(rawValue);
        Float value = !match.find() ? null : StringsKt.toFloatOrNull(match.group());
        if (value == null)
            return null;
        float v = value;
        if (Math.abs(v) > Float.MAX_VALUE) {
            value = null;
        }
        // Unlike gains, peaks outside the range are discarded, not clamped. "0.98" is kept, while
        // "0", "-1" and "20" give null.
        return value == null ? null : (v > 0f && v <= MAX_REASONABLE_PEAK ? value : null);
    }
}

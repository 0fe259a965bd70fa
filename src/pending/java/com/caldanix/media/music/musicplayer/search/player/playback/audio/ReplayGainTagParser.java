package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.CountryLanguages;
import unnamed.EmttLite;
import unnamed.FloatParser;
import unnamed.MapsKt;
import unnamed.MatchResult;
import unnamed.MediaSessionServiceState;
import unnamed.MusicUtils;
import unnamed.Regex;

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
    private static final Regex NUMBER_PATTERN = new Regex("[-+]?(?:\\d+(?:\\.\\d*)?|\\.\\d+)");

    private ReplayGainTagParser() {
    }

    /**
     * Blank keys are dropped and values are trimmed before lookup.
     */
    public final ReplayGainMetadata parse(Iterable<CountryLanguages> entries) {
        ArrayList<CountryLanguages> normalized = new ArrayList<>();
        for (CountryLanguages entry : entries) {
            String key = ReplayGainTagParser.INSTANCE.normalizeKey((String) entry.key);
            String value = (String) entry.value;
            if (EmttLite.isBlank(key))
                key = null;
            if (key != null)
                normalized.add(new CountryLanguages(key, EmttLite.trim(value).toString()));
        }
        Map values = MapsKt.toMapFromList(normalized);

        ReplayGainMetadata replayGain = new ReplayGainMetadata(
                parseGainDb((String) values.get(TRACK_GAIN)),
                parseGainDb((String) values.get(ALBUM_GAIN)),
                parsePeak((String) values.get(TRACK_PEAK)),
                parsePeak((String) values.get(ALBUM_PEAK))
        );
        // Returns null rather than empty metadata when no field parsed.
        return replayGain.getTrackGainDb() == null
                && replayGain.getAlbumGainDb() == null
                && replayGain.getTrackPeak() == null
                && replayGain.getAlbumPeak() == null
                ? null : replayGain;
    }

    private final String normalizeKey(String key) {
        String trimmed = EmttLite.trim(key).toString();
        // Uppercased with Locale.ROOT so locale casing rules cannot change the keys. Text after
        // the last ':' is kept. Example: " txxx:replaygain track-gain " becomes
        // REPLAYGAIN_TRACK_GAIN.
        String stripped = EmttLite.substringAfterLast(trimmed.toUpperCase(Locale.ROOT), ':', trimmed.toUpperCase(Locale.ROOT));
        return stripped.replace(' ', '_').replace('-', '_');
    }

    private final Float parseGainDb(String rawValue) {
        if (rawValue == null)
            return null;
        // Only the first number is taken, so "-6.5 dB" gives -6.5 and ".5" is accepted. The
        // pattern has no exponent form.
        MatchResult match = MediaSessionServiceState.findMatch(NUMBER_PATTERN.pattern.matcher(rawValue), 0, rawValue);
        Float value = match == null ? null : FloatParser.parseFloatOrNull(match.matcher.group());
        if (value == null)
            return null;
        // A digit run too long for a float parses to infinity and is dropped.
        if (Math.abs(value) > Float.MAX_VALUE)
            value = null;
        // Gain is clamped, not rejected: "-45 dB" becomes -30.
        return value == null ? null : (float) MusicUtils.coerceInFloat(value, MIN_GAIN_DB, MAX_GAIN_DB);
    }

    private final Float parsePeak(String rawValue) {
        if (rawValue == null)
            return null;
        MatchResult match = MediaSessionServiceState.findMatch(NUMBER_PATTERN.pattern.matcher(rawValue), 0, rawValue);
        Float value = match == null ? null : FloatParser.parseFloatOrNull(match.matcher.group());
        if (value == null)
            return null;
        float v = value;
        if (Math.abs(v) > Float.MAX_VALUE) {
            value = null;
        }
        // Unlike gain, a peak outside (0, 16] is dropped rather than clamped, so 0 and negative
        // peaks yield null.
        return value == null ? null : (v > 0f && v <= MAX_REASONABLE_PEAK ? value : null);
    }
}

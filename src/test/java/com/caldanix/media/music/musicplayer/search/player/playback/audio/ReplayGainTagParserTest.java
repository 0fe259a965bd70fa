/*
 * Tests that ReplayGain tags are found whatever their case, surrounding spaces, TXXX: prefix, or
 * space, hyphen or underscore separators. Gains are clamped, a zero peak is dropped, a blank key
 * is ignored, and a list without ReplayGain tags parses to null.
 */
package com.caldanix.media.music.musicplayer.search.player.playback.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import kotlin.Pair;
import org.junit.Test;

public class ReplayGainTagParserTest {

    @Test
    public void tagsOfAnyFormGiveClampedGainsAndSanePeaks() {
        ReplayGainMetadata gain = ReplayGainTagParser.parse(Arrays.asList(
                new Pair<>(" txxx:replaygain track-gain ", " -6.5 dB"),
                new Pair<>("REPLAYGAIN_ALBUM_GAIN", "-45 dB"),
                new Pair<>("replaygain_track_peak", "0.98"),
                new Pair<>("REPLAYGAIN_ALBUM_PEAK", "0"),
                new Pair<>("  ", "1.0")));
        // Album gain -45 dB is clamped to -30; album peak 0 becomes null, while track peak 0.98 is
        // kept.
        assertEquals(new ReplayGainMetadata(-6.5f, -30f, 0.98f, null), gain);
        assertNull(ReplayGainTagParser.parse(Collections.singletonList(new Pair<>("TITLE", "-3 dB"))));
    }
}

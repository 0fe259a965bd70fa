/*
 * Checks the pure bookmark rules and the resume policy, with no Android runtime. upsert moves a
 * nearby bookmark instead of adding one and returns the list sorted by time. resumePosition
 * returns 0 near a track's start or end.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LocalPlaybackBookmarkRulesTest {

    @Test
    public void aBookmarkNearAnotherMovesItAndTheListStaysInTimeOrder() {
        List<LocalPlaybackBookmark> marks = Arrays.asList(
                new LocalPlaybackBookmark("a", 90_000L, "chorus", 1L),
                new LocalPlaybackBookmark("b", 10_000L, "intro", 2L));
        // c at 91.2 s lies 1.2 s from a at 90 s. The result keeps a's id, label and last field and
        // takes c's time; c's blank label does not replace "chorus".
        List<LocalPlaybackBookmark> moved = LocalPlaybackBookmarkRules.INSTANCE.upsert(marks,
                new LocalPlaybackBookmark("c", 91_200L, " ", 3L));
        assertEquals(Arrays.asList(marks.get(1), new LocalPlaybackBookmark("a", 91_200L, "chorus", 1L)), moved);

        // d at 50 s is far from both marks, so it is added and sorted between b (10 s) and a (91.2
        // s).
        List<LocalPlaybackBookmark> added = LocalPlaybackBookmarkRules.INSTANCE.upsert(moved,
                new LocalPlaybackBookmark("d", 50_000L, "verse", 4L));
        assertEquals(Arrays.asList("b", "d", "a"), added.stream().map(LocalPlaybackBookmark::getId).toList());
    }

    @Test
    public void resumePositionsSkipTheStartAndTheEndOfATrack() {
        LocalTrackProgressPolicy policy = LocalTrackProgressPolicy.INSTANCE;
        // 9.999 s falls inside the start window, so playback resumes from 0.
        assertEquals(0L, policy.resumePosition(600_000L, 9_999L));
        assertEquals(120_000L, policy.resumePosition(600_000L, 120_000L));
        // The end window is the larger of 30 s and a fiftieth of the track.
        assertEquals(0L, policy.resumePosition(3_600_000L, 3_530_000L));
        // For a 3,600,000 ms track, a fiftieth is 72 s, more than 30 s. 3,530,000 is 70 s from the
        // end and gives 0; 3,500,000 is 100 s from the end and is kept.
        assertEquals(3_500_000L, policy.resumePosition(3_600_000L, 3_500_000L));
    }
}

/*
 * Rules for remembering progress in long tracks, used by LocalTrackProgressStore both when writing
 * and when reading positions.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

public final class LocalTrackProgressPolicy {
    private static final long MINIMUM_END_CLEAR_WINDOW_MS = 30_000;
    private static final long MINIMUM_RESUME_POSITION_MS = 10_000;
    public static final LocalTrackProgressPolicy INSTANCE = new LocalTrackProgressPolicy();

    private LocalTrackProgressPolicy() {
    }

    public final long resumePosition(long durationMs, long positionMs) {
        Long lStorablePosition = storablePosition(durationMs, positionMs);
        return lStorablePosition != null ? lStorablePosition.longValue() : 0L;
    }

    /**
     * Null means nothing worth keeping: unknown duration, under 10 s in, or inside the end window
     * of max(30 s, 2% of duration). For a 3,600,000 ms track the window is 72,000 ms, so positions
     * from 3,528,000 on are dropped.
     */
    public final Long storablePosition(long durationMs, long positionMs) {
        if (durationMs <= 0 || positionMs < MINIMUM_RESUME_POSITION_MS) {
            return null;
        }
        // Positions close to the end of the track are not kept.
        if (positionMs >= durationMs - Math.max(30_000L, durationMs / 50)) {
            return null;
        }
        return Long.valueOf(Math.min(positionMs, durationMs));
    }

    /**
     * Minimum minutes below 1 count as 1; a value of 20 requires at least 1,200,000 ms.
     */
    public final boolean shouldTrack(long durationMs, boolean enabled, int minimumMinutes) {
        return enabled && durationMs >= ((long) Math.max(1, minimumMinutes)) * 60_000;
    }
}

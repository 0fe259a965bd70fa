/*
 * Counts the milliseconds a track actually spends playing across player state changes. When that
 * track's session ends having covered more than PLAYED_FRACTION of its duration, it invokes the
 * callback with the song id. Each onPlayerState call first credits the time since the last playing
 * timestamp to the current item, then may end the session, start a new one, or update the
 * timestamp; close ends the current session.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Tracks actual playback time and reports a play once enough of a track has been heard.
 */
public final class LocalPlayCountTracker {
    public static final double PLAYED_FRACTION = 0.75;

    private final Function1<Long, kotlin.Unit> onQualifiedPlay;

    private LocalPlayCountItem currentItem;
    /**
     * Null while paused, stopped or with no current item; otherwise the instant from which playing
     * time is still to be credited.
     */
    private Long activeSinceMs;
    private long activePlaybackMs;

    public LocalPlayCountTracker(@NonNull Function1<Long, kotlin.Unit> onQualifiedPlay) {
        this.onQualifiedPlay = onQualifiedPlay;
    }

    public void onPlayerState(@Nullable LocalPlayCountItem item,
                              boolean isPlaying,
                              boolean forceNewSession,
                              boolean playbackStopped,
                              long nowMs) {
        // Time is credited before any switch so the elapsed interval counts toward the outgoing
        // track.
        accrueActiveTime(nowMs);

        boolean sameSong = java.util.Objects.equals(
                currentItem != null ? currentItem.getSongId() : null,
                item != null ? item.getSongId() : null
        );
        // A change of song id, including to or from null, ends the session; the same id keeps
        // accumulating and keeps the first item and its duration.
        if (forceNewSession || !sameSong) {
            finishCurrent();
        }

        if (currentItem == null && item != null && !playbackStopped) {
            currentItem = item;
            activePlaybackMs = 0L;
        }

        if (playbackStopped) {
            finishCurrent();
            return;
        }

        activeSinceMs = isPlaying && currentItem != null ? Long.valueOf(nowMs) : null;
    }

    public void close(long nowMs) {
        accrueActiveTime(nowMs);
        finishCurrent();
    }

    private void accrueActiveTime(long nowMs) {
        Long start = activeSinceMs;
        if (start == null) return;

        // Negative intervals from a clock that moved backwards count as zero, and moving the start
        // to now means each interval is credited only once.
        long delta = Math.max(0L, nowMs - start.longValue());
        activePlaybackMs += delta;
        activeSinceMs = Long.valueOf(nowMs);
    }

    private void finishCurrent() {
        LocalPlayCountItem item = currentItem;
        if (item != null && qualifies(item)) {
            onQualifiedPlay.invoke(Long.valueOf(item.getSongId()));
        }

        currentItem = null;
        activeSinceMs = null;
        activePlaybackMs = 0L;
    }

    private boolean qualifies(@NonNull LocalPlayCountItem item) {
        long id = item.getSongId();
        long duration = item.getDurationMs();
        
        // Track must have valid ID and a known duration to be scored
        if (id <= 0L || duration <= 0L) return false;
        
        double fractionPlayed = ((double) activePlaybackMs) / ((double) duration);
        
        // The test is strict: for a 200000 ms track, 160000 ms played gives 0.8 and reports, while
        // exactly 150000 ms gives 0.75 and does not.
        return fractionPlayed > PLAYED_FRACTION; 
    }
}

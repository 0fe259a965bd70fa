package com.caldanix.media.music.musicplayer.search.player.playback

/**
 * Holds the A-B repeat points set from the player screen. The service polls loopTarget while
 * playing and seeks back to A once the position reaches B.
 */
object LocalAbRepeatController {
    @Volatile
    private var current = LocalAbRepeatState()

    @JvmStatic
    fun state(): LocalAbRepeatState = current

    /** Sets A at the position (within the track's duration when known) and clears B. */
    @JvmStatic
    fun setStart(trackId: Long, positionMs: Long, durationMs: Long): LocalAbRepeatState {
        val start = if (durationMs > 0L) positionMs.coerceIn(0L, durationMs) else positionMs.coerceAtLeast(0L)
        current = LocalAbRepeatState(trackId, start, -1L)
        return current
    }

    /** Sets B; false (and no change) unless A is set on this track and B comes after it. */
    @JvmStatic
    fun setEnd(trackId: Long, positionMs: Long, durationMs: Long): Boolean {
        val state = current
        val end = if (durationMs > 0L) positionMs.coerceAtMost(durationMs) else positionMs
        if (!state.hasStart || state.trackId != trackId || end <= state.startMs) return false
        current = state.copy(endMs = end)
        return true
    }

    @JvmStatic
    fun clear() {
        current = LocalAbRepeatState()
    }

    /** A new track drops the points set on another one. */
    @JvmStatic
    fun clearIfTrackChanged(trackId: Long) {
        if (current.trackId >= 0L && current.trackId != trackId) clear()
    }

    /** Where to seek for the loop, or -1 when no jump is due at this position. */
    @JvmStatic
    fun loopTarget(trackId: Long, positionMs: Long): Long {
        val state = current
        return if (state.isActive && state.trackId == trackId && positionMs >= state.endMs) state.startMs else -1L
    }
}

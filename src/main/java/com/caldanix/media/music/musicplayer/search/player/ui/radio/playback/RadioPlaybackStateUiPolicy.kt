/*
 * Maps a raw player report (play flag, numeric playback state, whether a start request is
 * outstanding, whether a radio session is active) onto a Decision that tells the radio UI which
 * flags to set or clear. resolve is pure and stateless: it first derives local playback and an
 * effective pending start, then branches on the state code so each branch only chooses the
 * loading, play/pause and cleanup fields. Fields a branch leaves out keep the Decision defaults,
 * false or null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback

object RadioPlaybackStateUiPolicy {

    @JvmStatic
    fun resolve(
        isPlaying: Boolean,
        playbackState: Int,
        hasPendingStartRequest: Boolean,
        hasActiveRadioPlaybackSession: Boolean
    ): Decision {
        // Local playback needs both the play flag and the ready state; playing while idle or
        // buffering does not count.
        val localPlaying = isPlaying && playbackState == 3
        // A pending start no longer counts once local playback is running
        val hasPendingStart = hasPendingStartRequest && !localPlaying
        // Transport loading is cleared only with an active session that is not buffering, has no
        // effective pending start and is not playing while idle. Example: isPlaying true, state 1,
        // no pending start, active session gives false, because playing while idle still looks
        // like a start in progress.
        val clearTransportLoading = hasActiveRadioPlaybackSession &&
            playbackState != 2 &&
            !hasPendingStart &&
            !(isPlaying && playbackState == 1)

        // Playback state codes: 1 idle, 2 buffering, 3 ready, 4 ended
        return when (playbackState) {
            // Any ready case other than the one below clears the pending start and both loading
            // flags, and copies isPlaying into playPause and pauseLocalPlayback.
            3 -> when {
                // Ready with a pending start but no play flag: localPlaying is false here, so
                // playing is false and both loading flags stay on.
                hasPendingStart && !isPlaying -> Decision(
                    playing = localPlaying,
                    clearPendingBeforeState = localPlaying,
                    clearTransportLoading = clearTransportLoading,
                    refreshCurrentSong = true,
                    resetVisualizer = false,
                    clearPending = false,
                    playLoading = true,
                    dialogLoading = true
                )

                else -> Decision(
                    playing = localPlaying,
                    clearPendingBeforeState = localPlaying,
                    clearTransportLoading = clearTransportLoading,
                    refreshCurrentSong = true,
                    resetVisualizer = false,
                    clearPending = true,
                    playLoading = false,
                    dialogLoading = false,
                    playPause = isPlaying,
                    pauseLocalPlayback = isPlaying
                )
            }

            // Idle settles into a stopped state only with neither a pending start nor a play flag;
            // otherwise it is still treated as loading.
            1 -> when {
                !hasPendingStart && !isPlaying -> Decision(
                    playing = localPlaying,
                    clearPendingBeforeState = localPlaying,
                    clearTransportLoading = clearTransportLoading,
                    refreshCurrentSong = true,
                    resetVisualizer = true,
                    clearPending = true,
                    playLoading = false,
                    dialogLoading = false,
                    playPause = false
                )

                else -> Decision(
                    playing = localPlaying,
                    clearPendingBeforeState = localPlaying,
                    clearTransportLoading = clearTransportLoading,
                    refreshCurrentSong = true,
                    resetVisualizer = true,
                    playLoading = true,
                    dialogLoading = true
                )
            }

            // Buffering always shows loading, whatever the pending and play flags are.
            2 -> Decision(
                playing = localPlaying,
                clearPendingBeforeState = localPlaying,
                clearTransportLoading = clearTransportLoading,
                refreshCurrentSong = true,
                resetVisualizer = true,
                playLoading = true,
                dialogLoading = true
            )

            // Ended forces playing to false; localPlaying is already false in this state, so
            // clearPendingBeforeState is false too, and the current song is not refreshed.
            4 -> Decision(
                playing = false,
                clearPendingBeforeState = localPlaying,
                clearTransportLoading = clearTransportLoading,
                resetVisualizer = true,
                clearPending = true,
                playLoading = false,
                dialogLoading = false,
                playPause = false
            )

            else -> Decision(
                playing = localPlaying,
                clearPendingBeforeState = localPlaying,
                clearTransportLoading = clearTransportLoading,
                logUnknownState = true
            )
        }
    }

    /**
     * Nullable fields stay null in branches that leave them unset, including unknown state codes,
     * so null is distinct from an explicit false.
     */
    data class Decision(
        val playing: Boolean,
        val clearPendingBeforeState: Boolean = false,
        val clearTransportLoading: Boolean = false,
        val refreshCurrentSong: Boolean = false,
        val resetVisualizer: Boolean = false,
        val clearPending: Boolean = false,
        val playLoading: Boolean? = null,
        val dialogLoading: Boolean? = null,
        val playPause: Boolean? = null,
        val pauseLocalPlayback: Boolean = false,
        val logUnknownState: Boolean = false
    )
}

/*
 * Builds a Snapshot of radio playback, taken from the bound RadioPlaybackService when there is one
 * and from the shared pool's ExoPlayer otherwise. One sync entry point passes playWhenReady and
 * the state to an action. The other copies the whole snapshot into cached fields. Both log a
 * warning on exceptions instead of throwing. If there is neither a service nor a shared player,
 * resolve returns null and neither sync pushes anything.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.RadioPlaybackService
import unnamed.MusicUtils

object RadioPlaybackStateSyncer {

    /**
     * playbackState holds one of the Player.STATE_* constants.
     */
    data class Snapshot(
        val playWhenReady: Boolean,
        val playbackState: Int,
        val playing: Boolean
    )

    @JvmStatic
    fun syncFromService(
        tag: String,
        playbackService: RadioPlaybackService?,
        action: RadioPlaybackStateSnapshotAction
    ) {
        try {
            // A null snapshot means there is no playback source, so the method returns silently.
            val resolved = resolve(playbackService) ?: return
            // The playing flag is dropped here, and only the two raw values reach the action.
            action.onStateChanged(resolved.playWhenReady, resolved.playbackState)
        } catch (e: Exception) {
            AppLog.w(tag, "Unable to sync playback state", e)
        }
    }

    @JvmStatic
    fun syncFieldsFromService(
        tag: String,
        playbackService: RadioPlaybackService?,
        state: RadioPlaybackCallbackState
    ) {
        try {
            val resolved = resolve(playbackService) ?: return
            state.applySnapshot(resolved)
        } catch (e: Exception) {
            AppLog.w(tag, "Unable to sync cached playback fields", e)
        }
    }

    @JvmStatic
    fun resolve(playbackService: RadioPlaybackService?): Snapshot? {
        return if (playbackService != null) {
            resolveFromService(playbackService)
        } else {
            resolveFromSharedPlayer()
        }
    }

    private fun resolveFromService(playbackService: RadioPlaybackService): Snapshot? {
        // A stream error overrides the service's real state: it is reported as idle, not asked to
        // play and not playing.
        if (playbackService.hasStreamError()) {
            return Snapshot(playWhenReady = false, Player.STATE_IDLE, playing = false)
        }
        val playWhenReady = playbackService.isPlayWhenReadyState()
        val playbackState = playbackService.getCurrentPlaybackState()
        // The playing flag comes from RadioPlaybackUiStateResolver, using the service together
        // with the two values just read.
        return Snapshot(
            playWhenReady = playWhenReady,
            playbackState = playbackState,
            playing = RadioPlaybackUiStateResolver.resolveIsPlaying(
                playbackService,
                playWhenReady,
                playbackState
            )
        )
    }

    private fun resolveFromSharedPlayer(): Snapshot? {
        // When the pool has no player, there is nothing to report.
        val sharedPlayer: ExoPlayer = MusicUtils.sharedPool.getPlayer() ?: return null
        val playWhenReady = sharedPlayer.playWhenReady
        // Example: playWhenReady true, STATE_BUFFERING and isPlaying false give playing false.
        val playbackState = sharedPlayer.playbackState
        return Snapshot(
            playWhenReady = playWhenReady,
            playbackState = playbackState,
            // A ready player that is asked to play also counts as playing.
            playing = sharedPlayer.isPlaying || (playWhenReady && playbackState == Player.STATE_READY)
        )
    }
}

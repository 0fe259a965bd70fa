/*
 * Describes the transport controls: playing and loading status, previous and next availability,
 * seekability and load direction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection

/**
 * Every default is false or null, so a bare instance describes an idle, non-seekable transport.
 */
data class RadioNowPlayingTransportUiState(
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val isCancellableLoading: Boolean = false,
    val canPlayPrevious: Boolean = false,
    val canPlayNext: Boolean = false,
    val sharedPodcastMode: Boolean = false,
    val activePlaybackSeekable: Boolean = false,
    val loadingDirection: RadioDialogTransportDirection? = null,
)

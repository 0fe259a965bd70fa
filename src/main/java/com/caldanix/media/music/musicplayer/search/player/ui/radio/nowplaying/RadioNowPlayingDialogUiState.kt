/*
 * Turns a now-playing snapshot into the dialog's own data class by copying each of its six fields
 * unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

data class RadioNowPlayingDialogUiState(
    val stationName: String,
    val nowPlayingText: String,
    val isFavorite: Boolean,
    val queuePosition: Int,
    val queueLength: Int,
    val transportState: RadioNowPlayingTransportUiState,
) {
    companion object {
        @JvmStatic
        fun from(snapshot: RadioNowPlayingSnapshot): RadioNowPlayingDialogUiState {
            return RadioNowPlayingDialogUiState(
                stationName = snapshot.stationName,
                nowPlayingText = snapshot.nowPlayingText,
                isFavorite = snapshot.isFavorite,
                queuePosition = snapshot.queuePosition,
                queueLength = snapshot.queueLength,
                transportState = snapshot.transportState,
            )
        }
    }
}

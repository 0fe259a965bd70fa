package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState
import unnamed.SettingsManager

/**
 * The default overflow menu state is read from SettingsManager when each instance is created and
 * does not follow later preference changes.
 */
data class RadioFragmentBaseUiState(
    val screenName: String = "RadioFragment",
    val nowPlayingOverflowMenuState: RadioNowPlayingOverflowMenuState =
        RadioNowPlayingOverflowMenuState.from(SettingsManager.getInstance()),
)

package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentExternalHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectMode
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostMenuController
import unnamed.SettingsManager

/**
 * Each callback accessor returns the same stored controller every time, because the backing vals
 * cannot be reassigned.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    private val radioSharedRequestController: RadioSharedRequestFragmentController
    private val radioToolbarHostMenuController: RadioToolbarHostMenuController
    private val sharedMiniPodcastController: RadioSharedMiniPodcastFragmentController?
    private val radioArtworkController: RadioArtworkFragmentController?
    private val radioPlaybackHostCallbackController: RadioPlaybackHostCallbackController
    private val radioThemeStudioHostController: RadioThemeStudioHostFragmentController
    private val radioFragmentHostCallbackController: RadioFragmentHostCallbackController
    private val radioExternalHostController: RadioFragmentExternalHostController

    /**
     * Writes under the same key that readNowPlayingDialogEffectMode reads. Renaming only one of
     * the two keys hides the saved mode, and reads fall back to 0.
     */
    private fun persistNowPlayingDialogEffectMode(mode: Int) {
        SettingsManager.putInt(mode, "pref_radio_now_playing_effect_mode")
    }

    private fun readNowPlayingDialogEffectMode(): Int {
        // With nothing stored, the raw value is 0, and that default still goes through the
        // normalization below.
        val storedMode = SettingsManager.getInt("pref_radio_now_playing_effect_mode", 0)
        // Normalizes the stored value to a supported effect mode.
        return RadioNowPlayingDialogEffectMode.particleMode(storedMode)
    }

    /**
     * The menu state is held by the host callback controller, not by this fragment. Both the
     * getter and the setter go through radioFragmentHostCallbacks().
     */
    internal fun readNowPlayingOverflowMenuState(): RadioNowPlayingOverflowMenuState {
        return radioFragmentHostCallbacks().nowPlayingOverflowMenuState
    }

    private fun resolveStationLogoUrl(stationName: String?, stationId: String?): String? {
        // Artwork support is optional here. Without an artwork controller, the URL is always null,
        // so callers must accept null.
        val radioArtworkController = this.radioArtworkController ?: return null
        return radioArtworkController.resolveStationLogoUrl(stationName, stationId)
    }

    internal fun setNowPlayingOverflowMenuState(state: RadioNowPlayingOverflowMenuState) {
        radioFragmentHostCallbacks().nowPlayingOverflowMenuState = state
    }

    private fun updateSharedMiniPodcastControlsIfReady() {
        // Does nothing when no mini podcast controller exists.
        sharedMiniPodcastController?.updateControls()
    }

    override fun radioExternalHostCallbacks(): RadioFragmentExternalHostController {
        return radioExternalHostController
    }

    override fun radioFragmentHostCallbacks(): RadioFragmentHostCallbackController {
        return radioFragmentHostCallbackController
    }

    override fun radioPlaybackHostCallbacks(): RadioPlaybackHostCallbackController {
        return radioPlaybackHostCallbackController
    }

    override fun radioSharedRequestCallbacks(): RadioSharedRequestFragmentController {
        return radioSharedRequestController
    }

    override fun radioThemeStudioHostCallbacks(): RadioThemeStudioHostFragmentController {
        return radioThemeStudioHostController
    }

    override fun radioToolbarHostMenuCallbacks(): RadioToolbarHostMenuController {
        return radioToolbarHostMenuController
    }

    companion object
}

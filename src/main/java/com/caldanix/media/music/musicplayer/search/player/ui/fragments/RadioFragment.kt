/*
 * Builds RadioFragment instances whose argument bundles select a plain, compact-host-chrome or
 * pinned single-tab layout. It also exposes static entry points for mini-player Now-Playing
 * requests. Each request names a target (auto, podcast or radio) and goes through
 * RadioSharedRequestFragmentController under this class's tag. Only a fragment the controller
 * hands back consumes the pending request. Each instance method forwards its arguments unchanged
 * to the inherited radioHost method of the same name, so their behaviour lives there.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.view.View
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.FragmentDestination
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingStationSnapshot
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.privelor.jukebox.model.Station

class RadioFragment : RadioFragmentBase() {
    // ===== Entry =====

    companion object {
        /**
         * Used both as the destination tag in fragmentInfo and as the key handed to the shared
         * request controller; changing it changes both at once.
         */
        private const val TAG = "RadioFragment"

        const val MERGED_TAB_BROWSE = 0

        const val MERGED_TAB_STATIONS = 2

        /**
         * A heap limit of at most 128 MiB marks a low-RAM device; the title marquee then scrolls
         * at a pace set by the title's length.
         */
        @JvmStatic
        fun isLowRamMode(): Boolean = Runtime.getRuntime().maxMemory() <= 128L * 1024 * 1024

        @JvmStatic
        fun newInstance(title: String): RadioFragment {
            val fragment = RadioFragment()
            // Title only: neither the compact-chrome nor the embedded keys are written.
            fragment.arguments = addRadioBaseArgs(title)
            return fragment
        }

        @JvmStatic
        fun newHostedChromeInstance(title: String): RadioFragment {
            val fragment = RadioFragment()
            // The compact flag is checked first, so this yields the title plus
            // compact_host_chrome=true; the embedded flag and the -1 tab are not stored.
            fragment.arguments = addRadioBaseArgs(title, true, false, -1)
            return fragment
        }

        @JvmStatic
        fun newEmbeddedTabInstance(title: String, hostTab: Int): RadioFragment {
            val fragment = RadioFragment()
            // With compact false, the embedded path runs: for example, hostTab 2 stores
            // embedded_single_tab=true and pinned_logical_tab=2 alongside the title.
            fragment.arguments = addRadioBaseArgs(title, false, true, hostTab)
            return fragment
        }

        @JvmStatic
        fun fragmentInfo(): FragmentDestination {
            return FragmentDestination(RadioFragment::class.java, null, TAG)
        }

        @JvmStatic
        fun requestOpenNowPlayingFromSharedMiniPlayer() {
            requestOpenSharedNowPlayingFromMiniPlayer(SharedNowPlayingRequestTarget.AUTO)
        }

        @JvmStatic
        fun requestOpenPodcastNowPlayingFromSharedMiniPlayer() {
            requestOpenSharedNowPlayingFromMiniPlayer(SharedNowPlayingRequestTarget.PODCAST)
        }

        @JvmStatic
        fun requestOpenRadioNowPlayingFromSharedMiniPlayer(station: Station?) {
            requestOpenSharedNowPlayingFromMiniPlayer(
                SharedNowPlayingRequestTarget.RADIO,
                RadioSharedNowPlayingStationSnapshot.copy(station)
            )
        }

        /**
         * Routes a shared mini-player Now-Playing request through [RadioSharedRequestFragmentController] and lets
         * the returned fragment consume the pending request.
         */
        private fun requestOpenSharedNowPlayingFromMiniPlayer(
            target: SharedNowPlayingRequestTarget,
            stationSnapshot: Station? = null
        ) {
            // The controller decides which fragment, if any, handles the request for this tag and
            // target; the snapshot stays null for auto and podcast requests.
            val frag: RadioFragmentCallbackBase? = RadioSharedRequestFragmentController.requestNowPlaying(
                TAG,
                target,
                stationSnapshot
            )
            // When no fragment comes back, nothing consumes the request here.
            frag?.consumePendingSharedNowPlayingDialogRequest()
        }
    }

    fun applyTopTabVisibilityOverride(visible: Boolean) {
        // Like every instance method below, this is a pass-through to the inherited radioHost
        // counterpart.
        radioHostApplyTopTabVisibilityOverride(visible)
    }

    fun clearRadioQueueFromSheet(): Boolean {
        return radioHostClearRadioQueueFromSheet()
    }

    fun onRadioLibraryMutationCommitted() {
        radioHostOnRadioLibraryMutationCommitted()
    }

    fun openFavoriteGenrePath() {
        radioHostOpenFavoriteGenrePath()
    }

    fun openHome() {
        radioHostOpenHome()
    }

    @JvmOverloads
    fun openPodcastEpisodes(
        station: Station,
        autoPlay: Boolean = false,
        episodeId: String? = null,
        forceRefresh: Boolean = false
    ) {
        // Because of the default arguments, Java callers also get shorter overloads such as
        // openPodcastEpisodes(station), with autoPlay false, no episode id and no forced refresh.
        radioHostOpenPodcastEpisodes(station, autoPlay, episodeId, forceRefresh)
    }

    fun openRadioBlacklist() {
        radioHostOpenRadioBlacklist()
    }

    fun openRadioFavorites() {
        radioHostOpenRadioFavorites()
    }

    fun openRadioFavoritesLegacy() {
        radioHostOpenRadioFavoritesLegacy()
    }

    fun openRadioSearch() {
        radioHostOpenRadioSearch()
    }

    fun openRecordings() {
        radioHostOpenRecordings()
    }

    fun rotateEngagementPromoForScreenNavigation() {
        radioHostRotateEngagementPromoForScreenNavigation()
    }

    fun setPagerUserInputEnabledForNestedShelf(enabled: Boolean) {
        radioHostSetPagerUserInputEnabledForNestedShelf(enabled)
    }

    fun showLoadingStateForStation(station: Station) {
        radioHostShowLoadingStateForStation(station)
    }

    fun showOverflowMenuFromHost(anchor: View) {
        radioHostShowOverflowMenuFromHost(anchor)
    }
}

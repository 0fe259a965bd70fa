package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioArtworkBitmapLoaderAction
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioLargePlayerReturnInterstitialScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportGates
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportPreviewActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerModeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerOverlayActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotPlaybackProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

/**
 * Base fragment that builds the now-playing controllers and wires their callbacks to the optional
 * feature controllers held here. A callback that reaches a null controller through a safe call
 * does nothing.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {

    private val radioTransportController: RadioTransportFragmentController
    /**
     * Nullable. Every use here goes through a safe call, so dialog refresh, podcast dismiss and
     * button-state callbacks do nothing when it is null.
     */
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController?
    private val radioToolbarController: RadioToolbarFragmentController
    /**
     * Nullable. The transport gate reads its sync result with == true, so a missing queue
     * controller counts as false.
     */
    private val radioQueueNavigationController: RadioQueueNavigationFragmentController?
    private val radioMetadataController: RadioMetadataFragmentController
    private val engagementPromoController: RadioEngagementPromoFragmentController?
    private val radioArtworkController: RadioArtworkFragmentController?
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController?
    private val radioVisualizerController: RadioVisualizerFragmentController?
    private val metadataState: RadioMetadataState

    private val stripSubtitleState: RadioStripSubtitleState

    private val radioVisualizerState: RadioVisualizerState
    private val sharedMiniDialogState: RadioSharedMiniDialogState
    /**
     * Lambdas below read service from this holder each time they run instead of keeping a copy.
     * They follow rebinds and see null while nothing is bound.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()

    /**
     * The same instance is handed to the snapshot controller, so both sides read and write one
     * pending-station store.
     */
    private val pendingMiniStationStore: RadioMiniPlayerPendingStationStore
    private val engagementPromoState =
        RadioEngagementPromoState()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment.
     * Work posted by the interstitial scheduler runs on that thread.
     */
    private val handler = Handler()

    // Callbacks handed to the now-playing dialog controller.
    private fun rotateEngagementPromoForScreenNavigation() {
        // Safe call, so with no promo controller screen navigation rotates nothing.
        engagementPromoController?.rotateForScreenNavigation()
    }

    private fun scheduleLargePlayerReturnInterstitial() {
        // Passes this fragment's own handler, so the interstitial is posted to the same Looper as
        // the rest of this fragment.
        RadioLargePlayerReturnInterstitialScheduler.schedule(this, handler)
    }

    private fun createRadioNowPlayingDialogTransportController(): RadioNowPlayingDialogTransportFragmentController {
        // Bound references such as radioTransportController::isNavigationLoading capture their
        // receiver when this runs. Call it only after the transport controller is assigned.
        // Preview callbacks cache the pending station in the mini-player and clear artwork for the
        // switched station. They run only when those controllers exist.
        return RadioNowPlayingDialogTransportFragmentController(
            RadioNowPlayingDialogTransportControllerContext(
                RadioNowPlayingDialogTransportProviders(
                    { radioPlaybackServiceBinding.service }
                ),
                RadioNowPlayingDialogTransportGates(
                    radioTransportController::isNavigationLoading,
                    { radioQueueNavigationController?.syncContextForTransportFromUi() == true }
                ),
                RadioNowPlayingDialogTransportNavigationActions(
                    { direction, loading ->
                        radioTransportController.setNavigationLoading(direction, loading)
                    },
                    { radioNowPlayingDialogController?.schedulePodcastDismiss() }
                ),
                RadioNowPlayingDialogTransportPreviewActions(
                    { stationId, stationName, stationLogoUrl, streamUrl ->
                        radioMiniPlayerHostController?.cachePendingStation(stationId, stationName, stationLogoUrl, streamUrl)
                    },
                    { stationId -> radioArtworkController?.clearForStationSwitch(stationId) },
                    { radioNowPlayingDialogController?.refreshIfVisible() },
                    { stationId, logoUrl -> resolveStationLogoUrl(stationId, logoUrl) }
                )
            )
        )
    }

    /**
     * Builds a new controller on each call. The visualizer, metadata and promo state objects are
     * passed as references, so the controller and this fragment share them.
     */
    private fun createRadioNowPlayingOverflowController(): RadioNowPlayingOverflowFragmentController {
        // With no visualizer controller, the mode mapper returns the given index unchanged and the
        // label falls back to the bars string. The paywall opens with the "now_playing_menu"
        // source tag. Toolbar, playback and back-navigation callbacks are bound references taken
        // at build time.
        return RadioNowPlayingOverflowFragmentController(
            RadioNowPlayingOverflowControllerContext(
                RadioNowPlayingOverflowStateContext(
                    getRadioFragment(),
                    radioVisualizerState,
                    metadataState,
                    radioToolbarController::invalidateMenu,
                    ::isPlaybackActive,
                    ::navigateBack
                ),
                RadioNowPlayingOverflowMenuActions(
                    radioToolbarController::showSleepTimerDialog,
                    { radioToolbarController.showUpgradePaywall("now_playing_menu") },
                    {
                        // Clear the promo state before updating visibility, so the update reads
                        // the cleared state.
                        engagementPromoState.clear()
                        engagementPromoController!!.updateVisibility()
                    }
                ),
                RadioNowPlayingOverflowArtworkActions(
                    RadioArtworkBitmapLoaderAction { snapshot, consumer ->
                        radioArtworkController?.withCurrentArtworkBitmap(snapshot, consumer)
                    },
                    radioMetadataController::currentMetadata,
                    { radioArtworkController?.clearCurrentArtworkState() },
                    { stationId, artworkUrl ->
                        radioArtworkController?.notifyServiceResolvedArtwork(stationId, artworkUrl)
                    },
                    { artist, title, stationId ->
                        radioArtworkController?.fetchArtworkIfNeeded(artist, title, stationId)
                    },
                    { radioNowPlayingDialogController?.cancelPodcastDismissTimer() },
                    { radioArtworkController?.refreshThemeState() }
                ),
                RadioNowPlayingOverflowVisualizerActions(
                    RadioNowPlayingOverflowVisualizerOverlayActions(
                        { radioVisualizerController?.showOverlay() },
                        { radioVisualizerController?.hideOverlay() },
                        { radioVisualizerController?.updatePlaybackState() },
                        { radioNowPlayingDialogController?.refreshDialogButtonStates() }
                    ),
                    RadioNowPlayingOverflowVisualizerModeActions(
                        { modeIndex -> radioVisualizerController?.normalizeModeIndex(modeIndex) ?: modeIndex },
                        { modeIndex -> radioVisualizerController?.setModeIndex(modeIndex) },
                        { radioVisualizerController?.persistMode() },
                        { radioVisualizerController?.applyMode(true) },
                        { modeIndex ->
                            getString(radioVisualizerController?.labelRes(modeIndex) ?: R.string.radio_visualizer_style_bars)
                        }
                    )
                )
            )
        )
    }

    /**
     * Builds a new snapshot controller on each call. The four state objects are shared with this
     * fragment rather than copied.
     */
    private fun createRadioNowPlayingSnapshotController(): RadioNowPlayingSnapshotController {
        // Title, subtitle and image URL come from lambdas that call streamTitle, streamSubtitle
        // and streamImageUrl each time they run. A snapshot therefore shows current values, not
        // those at build time. The loading and navigation checks are bound to the transport
        // controller, so it must already be assigned.
        return RadioNowPlayingSnapshotController(
            RadioNowPlayingSnapshotControllerContext(
                RadioNowPlayingSnapshotStateContext(
                    pendingMiniStationStore,
                    sharedMiniDialogState,
                    metadataState,
                    stripSubtitleState
                ),
                RadioNowPlayingSnapshotContentProviders(
                    { streamTitle() },
                    { streamSubtitle() },
                    { streamImageUrl() }
                ),
                RadioNowPlayingSnapshotPlaybackProviders(
                    { radioPlaybackServiceBinding.service },
                    radioTransportController::getPendingNavigationDirection,
                    radioTransportController::shouldShowLoading,
                    radioTransportController::isLoading,
                    radioTransportController::isNavigationLoading
                )
            )
        )
    }
}

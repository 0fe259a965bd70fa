package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogArtworkContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindControllers
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindRecordingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectMode
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogRecordingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogReturnState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogSnapshotActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisualContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState

public abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    private lateinit var sharedMiniDialogState: RadioSharedMiniDialogState
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val radioNowPlayingDialogReturnState = RadioNowPlayingDialogReturnState()
    private val radioRecordingDialogState = RadioRecordingDialogState()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * construction must happen on a thread with a Looper. Work posted through the now-playing
     * dialog controller runs on that same thread.
     */
    private val handler = Handler()
    private lateinit var radioTransportController: RadioTransportFragmentController
    private lateinit var metadataState: RadioMetadataState
    private lateinit var artworkLookupState: RadioArtworkLookupState
    private lateinit var resolvedArtworkState: RadioResolvedArtworkState
    private lateinit var radioVisualizerState: RadioVisualizerState
    private lateinit var radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private lateinit var radioNowPlayingDialogTransportController: RadioNowPlayingDialogTransportFragmentController
    private val radioNowPlayingRecordingSeekController = RadioFragmentBootstrapControllerFactory.createRecordingSeekController()
    private val radioNowPlayingRecordingRepeatController = RadioFragmentBootstrapControllerFactory.createRecordingRepeatController()
    private val radioNowPlayingDialogRefreshState = RadioNowPlayingDialogRefreshState()
    /**
     * radioRecordingDiscoveryHintController comes from the superclass, whose initializers run
     * before this class's, so it is available here.
     */
    private val radioRecordingDiscoveryHintUiController = RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintUiController(radioRecordingDiscoveryHintController)
    /**
     * One instance is handed to both the bind controller and the dialog controller. Style changes
     * made through one are visible to the other, so do not replace it with a copy.
     */
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()
    private lateinit var radioToolbarController: RadioToolbarFragmentController
    private lateinit var radioNavigationController: RadioNavigationFragmentController
    private lateinit var radioMetadataController: RadioMetadataFragmentController
    private lateinit var radioPlaybackServiceController: RadioPlaybackServiceFragmentController
    /**
     * Property initializers run in declaration order. This call runs after the seek, repeat and
     * discovery-hint controllers above exist, and before any lateinit field below is assigned.
     */
    private val radioRecordingDialogController = createRadioRecordingDialogController()
    private lateinit var radioArtworkController: RadioArtworkFragmentController
    private lateinit var radioMiniPlayerHostController: RadioMiniPlayerHostController
    private lateinit var radioVisualizerController: RadioVisualizerFragmentController
    private lateinit var radioNowPlayingOverflowController: RadioNowPlayingOverflowFragmentController
    private lateinit var radioNowPlayingDialogBindController: RadioNowPlayingDialogBindFragmentController

    /**
     * Call only after resolvedArtworkState, radioTransportController,
     * radioNowPlayingDialogTransportController, radioNowPlayingOverflowController and the
     * controllers used in the actions below are assigned. Bound references capture the instance
     * held at this moment, so reassigning one of those fields later does not reach this
     * controller.
     */
    private fun createRadioNowPlayingDialogBindController(): RadioNowPlayingDialogBindFragmentController {
        val radioNowPlayingDialogBindStateContext =
            RadioNowPlayingDialogBindStateContext(
                getRadioFragment(),
                this.resolvedArtworkState,
                this.radioNowPlayingDialogStyleState,
                this.radioTransportController::isPlaying,
                { isArtworkPaletteOnScreen(this) }
            )
        // The same repeat controller, discovery-hint controller and recording dialog controller
        // also go into the dialog controller's recording context. Both sides act on one shared
        // set.
        val radioNowPlayingDialogBindRecordingContext =
            RadioNowPlayingDialogBindRecordingContext(
                radioRecordingDialogState = this.radioRecordingDialogState,
                radioNowPlayingRecordingRepeatController = this.radioNowPlayingRecordingRepeatController,
                radioNowPlayingRecordingSeekController = this.radioNowPlayingRecordingSeekController,
                radioRecordingDiscoveryHintUiController = this.radioRecordingDiscoveryHintUiController,
                radioRecordingDialogController = this.radioRecordingDialogController
            )
        val radioNowPlayingDialogBindControllers =
            RadioNowPlayingDialogBindControllers(
                this.radioNowPlayingDialogTransportController,
                { primaryView, secondaryView, tertiaryView, snapshot ->
                    bindArtworkDialog(this, primaryView, secondaryView, tertiaryView, snapshot)
                },
                this.radioNowPlayingOverflowController
            )
        // Bound references such as radioNowPlayingDialogController::dismiss read their fields when
        // this object is built. radioNowPlayingDialogController, radioMetadataController,
        // radioNavigationController and radioToolbarController must already be assigned, or
        // construction throws UninitializedPropertyAccessException. The lambdas here read their
        // fields only when invoked.
        val radioNowPlayingDialogBindActions =
            RadioNowPlayingDialogBindActions(
                { showQueue(this) },
                this.radioTransportController::togglePlayPause,
                { readEffectMode(this) },
                { cycleEffectMode(this) },
                this.radioNowPlayingDialogController::dismiss,
                this.radioMetadataController::refreshNowPlayingMetadata,
                this.radioNavigationController::openStationInfo,
                this.radioToolbarController::openQueue,
                this.radioNowPlayingDialogController::refreshIfVisible
            )
        return RadioNowPlayingDialogBindFragmentController(
            context = RadioNowPlayingDialogBindControllerContext(
                stateContext = radioNowPlayingDialogBindStateContext,
                recordingContext = radioNowPlayingDialogBindRecordingContext,
                controllers = radioNowPlayingDialogBindControllers,
                actions = radioNowPlayingDialogBindActions
            )
        )
    }

    /**
     * True only when the mini player host controller reports that the artwork palette should be
     * used on screen. Reading the field before it is assigned throws.
     */
    private fun isArtworkPaletteOnScreen(legacy: RadioFragmentBaseLegacy): Boolean {
        val radioMiniPlayerHostController = legacy.radioMiniPlayerHostController
        var z: Boolean = true
        if (radioMiniPlayerHostController == null || !radioMiniPlayerHostController.shouldUseArtworkPaletteOnScreen()) {
            z = false
        }
        return z
    }

    /**
     * Forwards the three image views and the snapshot to the artwork controller, which fills the
     * dialog artwork.
     */
    private fun bindArtworkDialog(legacy: RadioFragmentBaseLegacy, primaryView: ImageView, secondaryView: ImageView, tertiaryView: ImageView, snapshot: RadioNowPlayingSnapshot) {
        legacy.radioArtworkController?.bindDialogArtwork(primaryView, secondaryView, tertiaryView, snapshot)
    }

    private fun showQueue(legacy: RadioFragmentBaseLegacy) {
        legacy.radioNavigationController.showRadioQueueDialog()
    }

    /**
     * Returns the persisted mode as stored. It is not normalized here.
     */
    private fun readEffectMode(legacy: RadioFragmentBaseLegacy): Int {
        return legacy.readNowPlayingDialogEffectMode()
    }

    /**
     * Advances the stored effect mode to the next one and saves its particleMode. The save must
     * come before refreshIfVisible, or a visible dialog would redraw with the old mode.
     */
    private fun cycleEffectMode(legacy: RadioFragmentBaseLegacy) {
        legacy.persistNowPlayingDialogEffectMode(
            RadioNowPlayingDialogEffectMode.next(
                legacy.readNowPlayingDialogEffectMode()
            ).particleMode
        )
        legacy.radioNowPlayingDialogController.refreshIfVisible()
    }

    /**
     * Needs sharedMiniDialogState, radioVisualizerState, metadataState, artworkLookupState,
     * resolvedArtworkState and radioTransportController assigned first. Each state object is
     * passed by reference, so this controller and its callers share one instance of each.
     */
    private fun createRadioNowPlayingDialogController(): RadioNowPlayingDialogFragmentController {
        val radioNowPlayingDialogHostContext =
            RadioNowPlayingDialogHostContext(
                getRadioFragment(),
                "RadioFragment",
                this.handler,
                { isAttached(this) }
            )
        val radioNowPlayingDialogLifecycleContext =
            RadioNowPlayingDialogLifecycleContext(
                sharedMiniDialogState = this.sharedMiniDialogState,
                radioNowPlayingDialogRefreshState = this.radioNowPlayingDialogRefreshState,
                radioNowPlayingDialogLifecycleState = this.radioNowPlayingDialogLifecycleState,
                radioNowPlayingDialogReturnState = this.radioNowPlayingDialogReturnState,
                radioNowPlayingDialogStyleState = this.radioNowPlayingDialogStyleState
            )
        val radioNowPlayingDialogVisualContext =
            RadioNowPlayingDialogVisualContext(
                radioVisualizerState = this.radioVisualizerState,
                metadataState = this.metadataState
            )
        val radioNowPlayingDialogArtworkContext =
            RadioNowPlayingDialogArtworkContext(
                artworkLookupState = this.artworkLookupState,
                resolvedArtworkState = this.resolvedArtworkState
            )
        val radioNowPlayingDialogStateContext =
            RadioNowPlayingDialogStateContext(
                hostContext = radioNowPlayingDialogHostContext,
                lifecycleContext = radioNowPlayingDialogLifecycleContext,
                visualContext = radioNowPlayingDialogVisualContext,
                artworkContext = radioNowPlayingDialogArtworkContext
            )
        val radioNowPlayingDialogRecordingContext =
            RadioNowPlayingDialogRecordingContext(
                radioNowPlayingRecordingRepeatController = this.radioNowPlayingRecordingRepeatController,
                radioRecordingDialogController = this.radioRecordingDialogController,
                radioRecordingDiscoveryHintUiController = this.radioRecordingDiscoveryHintUiController
            )
        val radioNowPlayingDialogPlaybackActions =
            RadioNowPlayingDialogPlaybackActions(
                { syncPlaybackState(this) },
                { isSharedMiniPodcastPlayback(this) },
                { showPodcastNowPlayingDialog(this) },
                this.radioTransportController::isPlaying
            )
        val radioNowPlayingDialogSnapshotActions =
            RadioNowPlayingDialogSnapshotActions(
                { buildSnapshot(this) },
                { view, snapshot -> bindDialog(this, view, snapshot) }
            )
        val radioNowPlayingDialogArtworkActions =
            RadioNowPlayingDialogArtworkActions(
                { s, s1 -> forceArtworkRefresh(this, s, s1) },
                { s -> refreshDialogArtwork(this, s) }
            )
        val radioNowPlayingDialogEffectActions =
            RadioNowPlayingDialogEffectActions(
                this.radioTransportController::isPlaying,
                { i -> normalizeMode(this, i) },
                { currentEffectMode(this) },
                { startNowPlayingDialogEffects() },
                { stopNowPlayingDialogEffects() }
            )
        val radioNowPlayingDialogActions =
            RadioNowPlayingDialogActions(
                playbackActions = radioNowPlayingDialogPlaybackActions,
                snapshotActions = radioNowPlayingDialogSnapshotActions,
                artworkActions = radioNowPlayingDialogArtworkActions,
                effectActions = radioNowPlayingDialogEffectActions
            )
        return RadioNowPlayingDialogFragmentController(
            context = RadioNowPlayingDialogControllerContext(
                stateContext = radioNowPlayingDialogStateContext,
                recordingContext = radioNowPlayingDialogRecordingContext,
                actions = radioNowPlayingDialogActions
            )
        )
    }

    private fun isAttached(legacy: RadioFragmentBaseLegacy): Boolean {
        return legacy.isAdded
    }

    /**
     * Copies playback state from the service into this fragment's fields before the dialog reads
     * them.
     */
    private fun syncPlaybackState(legacy: RadioFragmentBaseLegacy) {
        legacy.radioPlaybackServiceController?.syncPlaybackStateFieldsFromService()
    }

    private fun isSharedMiniPodcastPlayback(legacy: RadioFragmentBaseLegacy): Boolean {
        return legacy.isCurrentSharedMiniPodcastPlayback()
    }

    private fun showPodcastNowPlayingDialog(legacy: RadioFragmentBaseLegacy) {
        legacy.radioNavigationController?.showPodcastNowPlayingDialog()
    }

    private fun buildSnapshot(legacy: RadioFragmentBaseLegacy): RadioNowPlayingSnapshot {
        return legacy.buildRadioNowPlayingSnapshot()
    }

    private fun bindDialog(legacy: RadioFragmentBaseLegacy, view: View, snapshot: RadioNowPlayingSnapshot) {
        legacy.radioNowPlayingDialogBindController?.bind(view, snapshot)
    }

    /**
     * s is required and s1 may be null. Both go unchanged to the artwork controller.
     */
    private fun forceArtworkRefresh(legacy: RadioFragmentBaseLegacy, s: String, s1: String?) {
        legacy.radioArtworkController?.forceNowPlayingArtworkRefresh(s, s1)
    }

    private fun refreshDialogArtwork(legacy: RadioFragmentBaseLegacy, s: String) {
        legacy.radioArtworkController?.refreshDialogFromServiceArtwork(s)
    }

    /**
     * Maps a raw mode index through the visualizer controller. The index i is returned unchanged
     * when that lookup yields null.
     */
    private fun normalizeMode(legacy: RadioFragmentBaseLegacy, i: Int): Int {
        return legacy.radioVisualizerController?.normalizeModeIndex(i) ?: i
    }

    /**
     * Reads the same persisted value as readEffectMode.
     */
    private fun currentEffectMode(legacy: RadioFragmentBaseLegacy): Int {
        return legacy.readNowPlayingDialogEffectMode()
    }
}

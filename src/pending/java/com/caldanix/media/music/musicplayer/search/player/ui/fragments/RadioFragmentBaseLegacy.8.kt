package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.app.Activity
import android.content.ContentResolver
import android.os.Handler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeTabConfig
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackCallbackState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackChromeSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackDialogSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceGateProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceIdentityContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServicePlaybackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceStationProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportAudioActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportStateActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportUiActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportInteractionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportUiFragmentCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState
import com.privelor.jukebox.RadioPlaybackService
import unnamed.RadioArtworkHostRequestAction
import unnamed.RadioArtworkMetadataProvider
import unnamed.RadioArtworkPaletteProvider
import unnamed.RadioArtworkUiCallbackFactory
import unnamed.RadioEngagementPromoSlotAction
import unnamed.RadioFragmentCallbackSlotAction
import unnamed.RadioFragmentIndexedTrigger
import unnamed.RadioFragmentSupplier
import unnamed.RadioLocalMusicServiceRunnable
import unnamed.RadioLogicalTabCallbackAction
import unnamed.RadioLogicalTabSlotAction
import unnamed.RadioMetadataControllerAction
import unnamed.RadioNowPlayingRunnable
import unnamed.RadioPlaybackStationAction
import unnamed.RadioRequestRunnable
import unnamed.RadioToolbarIntSlotAction
import unnamed.RadioTransportIndexedAction
import unnamed.ControllerRunnable

/**
 * Base for the radio fragment. It owns the state objects and builds the controllers that share
 * them, then wires those controllers to each other through slot actions, runnables and bound
 * method references.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {

    /**
     * Holds the bound RadioPlaybackService. playbackServiceOf reads it from here, so every service
     * call goes through this one binding.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    /**
     * Built while the base class is being constructed, so getRadioFragment() and
     * localMusicServiceBinding must already be usable before any subclass property initializer
     * runs.
     */
    private val localMusicServiceController: RadioLocalMusicServiceFragmentController =
        RadioFragmentBootstrapControllerFactory.createLocalMusicServiceController(getRadioFragment(), localMusicServiceBinding)

    private val miniPlayerViewState = RadioMiniPlayerViewState()
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val themeSurfaceState = RadioThemeSurfaceState()
    private val fixedShortcutState = RadioFixedShortcutState()
    /**
     * Handler() with no Looper argument binds to the Looper of the constructing thread and throws
     * if that thread has none. The fragment must therefore be created on a thread with a Looper,
     * such as the main thread.
     */
    private val handler = Handler()

    private val pagerHostState: RadioPagerHostState

private val radioLogicalTabController: RadioLogicalTabFragmentController

    private val radioChildTabsController: RadioChildTabsFragmentController

    private val radioTransportInteractionState: RadioTransportInteractionState

    private val radioPlaybackCallbackState: RadioPlaybackCallbackState

    private val radioTransportController: RadioTransportFragmentController

    private val radioVisualizerState: RadioVisualizerState

    /**
     * Nullable, so every use goes through ?. and becomes a no-op when there is no now-playing
     * dialog controller.
     */
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController?

    private val pagerPaddingState: RadioPagerContentPaddingState
    private val pagerTabState: RadioPagerTabState
    private val radioAppBarState: RadioAppBarState

    private val radioToolbarController: RadioToolbarFragmentController

    private val radioQueueNavigationController: RadioQueueNavigationFragmentController

    private val radioSharedRequestController: RadioSharedRequestFragmentController

    private val metadataListenerState: RadioMetadataListenerState

    private val radioMetadataController: RadioMetadataFragmentController

    private val engagementPromoController: RadioEngagementPromoFragmentController

    /**
     * Nullable like the dialog controller. Artwork refresh calls are silently skipped when it is
     * absent.
     */
    private val radioArtworkController: RadioArtworkFragmentController?

    private val radioMiniPlayerHostController: RadioMiniPlayerHostController?

    private val radioVisualizerController: RadioVisualizerFragmentController?




private fun contentResolverOf(legacy: RadioFragmentBaseLegacy): ContentResolver? = legacy.context?.contentResolver

private fun stationIdForSnapshot(legacy: RadioFragmentBaseLegacy): String = legacy.currentActiveRadioStationId()

private fun isSharedMiniPodcastPlayback(legacy: RadioFragmentBaseLegacy): Boolean = legacy.isCurrentSharedMiniPodcastPlayback()

/**
 * Reads radioAppBarState, pagerTabState, radioLogicalTabController, radioToolbarController and
 * radioChildTabsController at call time. All of them must be assigned before this runs, or the
 * chrome controller receives unset values. The tab config fixes two items, no wide segments and at
 * least one segment.
 */
private fun createRadioPagerChromeController(): RadioPagerChromeFragmentController =
        RadioPagerChromeFragmentController(
            RadioPagerChromeControllerContext(
                RadioPagerChromeHostContext(
                    fragment = getRadioFragment(),
                    debugTag = "RADIO_NAV_TRACE",
                    logicalName = "RadioFragment"
                ),
                RadioPagerChromeStateContext(
                    radioAppBarState, fixedShortcutState, pagerTabState, miniPlayerViewState,
                    themeSurfaceState, pagerHostState, pagerPaddingState
                ),
                RadioPagerChromeTabConfig(
                    compactTabKey = RadioFragmentBase.argCompactHostChromeKey(),
                    itemCount = 2,
                    wideTabSegmentCount = 0,
                    minimumTabSegmentCount = 1
                ),
                RadioPagerChromeProviders(
                    indicatorColorProvider =
                        RadioLogicalTabCallbackAction(8, radioLogicalTabController),
                    toolbarIntActions =
                        RadioToolbarIntSlotAction(1, radioToolbarController)
                ),
                RadioPagerChromeActions(
                    mediaHubTabScroller =
                        RadioLogicalTabSlotAction(1, radioLogicalTabController),
                    onCompactHostTabSelected =
                        ControllerRunnable(radioChildTabsController, 2)
                )
            )
        )

/**
 * Assembles the playback service controller from every other controller and state object. Bound
 * references such as radioTransportController::isTransportGateOpen capture their receiver when
 * this expression is evaluated, so the receivers must already be initialized.
 * radioNowPlayingDialogController is passed even when null, and the receiving runnable has to
 * tolerate that.
 */
private fun createRadioPlaybackServiceController(): RadioPlaybackServiceFragmentController =
        RadioPlaybackServiceFragmentController(
                RadioPlaybackServiceControllerContext(
                    RadioPlaybackServiceStateContext(
                        RadioPlaybackServiceIdentityContext(
                            "RadioFragment",
                            handler,
                            getRadioFragment()
                        ),
                        RadioPlaybackServiceBindingContext(
                            radioPlaybackServiceBinding,
                        connectionProvider = RadioFragmentSupplier(this, 27),
                        connectionCallback = RadioFragmentSupplier(this, 1)
                    ),
                    RadioPlaybackServicePlaybackStateContext(
                        metadataListenerState,
                        radioPlaybackCallbackState,
                        radioTransportInteractionState
                    ),
                    RadioPlaybackServiceGateProviders(
                        RadioArtworkPaletteProvider(this, 0),
                        RadioArtworkPaletteProvider(this, 1),
                        radioTransportController::isTransportGateOpen,
                        RadioArtworkPaletteProvider(this, 2)
                    ),
                    RadioPlaybackServiceStationProviders(
                        RadioArtworkMetadataProvider(
                            1,
                            radioMetadataController
                        ),
                        RadioPlaybackStationAction(this, 0)
                    )
                ),
                RadioPlaybackMetadataActions(
                    RadioMetadataControllerAction(radioMetadataController, 0),
                    RadioMetadataControllerAction(radioMetadataController, 1),
                    RadioFragmentIndexedTrigger(this, 5),
                    RadioRequestRunnable(
                        radioSharedRequestController, 3
                    ),
                    radioMetadataController::currentMetadataQueue
                ),
                RadioPlaybackArtworkActions(
                    RadioArtworkUiCallbackFactory(this, 29),
                    RadioArtworkUiCallbackFactory(this, 0)
                ),
                RadioPlaybackTransportActions(
                    transportState = RadioPlaybackTransportStateActions(
                        RadioTransportIndexedAction(radioTransportController, 0),
                        RadioArtworkHostRequestAction(0, this),
                        RadioTransportIndexedAction(radioTransportController, 1),
                        radioTransportController::transportState
                    ),
                    transportUi = RadioPlaybackTransportUiActions(
                        RadioFragmentIndexedTrigger(this, 0),
                        radioTransportController::onPlayRequested,
                        radioTransportController::onSkipRequested,
                        radioTransportController::onSeekRequested
                    ),
                    transportAudio = RadioPlaybackTransportAudioActions(
                        RadioLocalMusicServiceRunnable(localMusicServiceController, 0)
                    )
                ),
                RadioPlaybackSurfaceActions(
                    dialogSurface = RadioPlaybackDialogSurfaceActions(
                        RadioFragmentIndexedTrigger(this, 1),
                        RadioNowPlayingRunnable(
                            radioNowPlayingDialogController, 3
                        ),
                        radioQueueNavigationController::openQueue,
                        RadioFragmentIndexedTrigger(this, 2)
                    ),
                    chromeSurface = RadioPlaybackChromeSurfaceActions(
                        ControllerRunnable(radioChildTabsController, 0),
                        RadioFragmentIndexedTrigger(this, 3),
                        RadioEngagementPromoSlotAction(
                            engagementPromoController, 7
                        ),
                        RadioEngagementPromoSlotAction(
                            engagementPromoController, 8
                        )
                    )
                ),
                        onAppChromeVisibilityMayHaveChanged =
                        RadioFragmentIndexedTrigger(this, 4)
                )
        )

/**
 * Forwards to the artwork controller. When that controller is null, nothing is refreshed and no
 * error is raised.
 */
private fun refreshNowPlayingArtwork(
    legacy: RadioFragmentBaseLegacy,
    stationId: String,
    trackId: String,
    forceRemote: Boolean
) {
    legacy.radioArtworkController?.forceNowPlayingArtworkRefresh(stationId, trackId, forceRemote)
}

/**
 * Same null rule as refreshNowPlayingArtwork. The artwork URL is handed through unchanged.
 */
private fun refreshDialogArtwork(legacy: RadioFragmentBaseLegacy, artworkUrl: String) {
    legacy.radioArtworkController?.refreshDialogFromServiceArtwork(artworkUrl)
}

/**
 * Only the callback state's playing flag changes here. Views pick the value up through their own
 * paths.
 */
private fun setPlayingState(legacy: RadioFragmentBaseLegacy, playing: Boolean) {
    legacy.radioPlaybackCallbackState.setPlaying(playing)
}

/**
 * Resets the spectrum held in radioVisualizerState. It works even when radioVisualizerController
 * is null, because it touches the state object directly.
 */
private fun resetVisualizerSpectrum(legacy: RadioFragmentBaseLegacy) {
    RadioTransportUiFragmentCoordinator.resetVisualizerSpectrum(legacy.radioVisualizerState)
}

/**
 * Delegates to refreshIfVisible, so a dialog that is not shown is left alone. A missing controller
 * is a no-op.
 */
private fun refreshNowPlayingDialog(legacy: RadioFragmentBaseLegacy) {
    legacy.radioNowPlayingDialogController?.refreshIfVisible()
}

/**
 * The feedback is anchored to the mini player's playLayout. It receives both the now-playing
 * dialog root and the fragment root, which may be null when the fragment has no view. Cancelling
 * routes back into this fragment through slot action 29.
 */
private fun showRadioBufferingFeedback(legacy: RadioFragmentBaseLegacy) {
    val s = legacy.miniPlayerViewState
    RadioBufferingFeedbackPresenter.show(
        context = legacy.context,
        playerRoot = legacy.radioNowPlayingDialogLifecycleState.view,
        fragmentRoot = legacy.view,
        activity = legacy.activity,
        anchorView = s.playLayout,
        onCancel = RadioFragmentCallbackSlotAction(legacy, 29)
    )
}

/**
 * Cancels the buffering playback on the fragment itself; the presenter is not involved.
 */
private fun onBufferingCancel(legacy: RadioFragmentBaseLegacy) {
    legacy.cancelRadioBufferingPlayback()
}

/**
 * No-op when there is no visualizer controller.
 */
private fun updateVisualizerPlayback(legacy: RadioFragmentBaseLegacy) {
    legacy.radioVisualizerController?.updatePlaybackState()
}

/**
 * Asks the mini player host controller to re-read play/pause from the service. Skipped when that
 * controller is null.
 */
private fun syncMiniPlayerPlayPause(legacy: RadioFragmentBaseLegacy) {
    legacy.radioMiniPlayerHostController?.syncPlayPauseFromServiceOnResume()
}

/**
 * Returns null whenever the binding holds no service. Callers must check for null before issuing
 * playback commands.
 */
private fun playbackServiceOf(legacy: RadioFragmentBaseLegacy): RadioPlaybackService? = legacy.radioPlaybackServiceBinding.service

/**
 * Fragment.activity is null while the fragment is not attached, so callers must handle null here.
 */
private fun activityOf(legacy: RadioFragmentBaseLegacy): Activity? = legacy.activity

/**
 * Reports Fragment.isAdded. Callers can use it to skip UI work after the fragment has been
 * removed.
 */
private fun isFragmentAdded(legacy: RadioFragmentBaseLegacy): Boolean = legacy.isAdded


}

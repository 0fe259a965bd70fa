package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRadioRequestState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestNowPlayingActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundArtworkStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundChromeStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundPagerStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarStateContext

/**
 * Builds the radio screen's feature controllers around one set of state objects. The same state
 * instances go into several controller contexts, so a change one controller makes is visible to
 * the others that share it.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    private val toolbarActionState = RadioToolbarActionState()
    private val fixedShortcutState = RadioFixedShortcutState()
    /**
     * Handler() takes the looper of the thread that constructs the fragment and throws if that
     * thread has none. The recording, shared-request and theme-background controllers all post
     * through this one handler, so their messages run in order on a single queue.
     */
    private val handler = Handler()

    /**
     * The playback service is read lazily from this binding by the shared-request and toolbar
     * providers. Prepare and ensure-ready requests also go through it.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    private val miniPlayerViewState = RadioMiniPlayerViewState()
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val radioRecordingDialogState = RadioRecordingDialogState()
    /**
     * Created eagerly because the recording dialog controller takes this instance as part of its
     * state context.
     */
    private val radioNowPlayingRecordingSeekController: RadioNowPlayingRecordingSeekController = RadioFragmentBootstrapControllerFactory.createRecordingSeekController()
    /**
     * radioRecordingDiscoveryHintController belongs to the base class. Base-class initialization
     * finishes before this initializer runs, so the value is already set here.
     */
    private val radioRecordingDiscoveryHintUiController: RadioRecordingDiscoveryHintUiController = RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintUiController(
        radioRecordingDiscoveryHintController,
    )
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()

    private val themeSurfaceState = RadioThemeSurfaceState()
    /**
     * These properties have no initializers, so each must be assigned exactly once during
     * construction. The nullable controllers are always called through ?. (or !! below), so when
     * one is absent its callbacks are skipped.
     */
    private val radioNavigationController: RadioNavigationFragmentController?
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController?
    private val radioChildTabsController: RadioChildTabsFragmentController
    private val radioTransportController: RadioTransportFragmentController
    private val themeRefreshState: RadioThemeRefreshState
    /**
     * Shared with the shared-request controller together with sharedMiniDialogState. That
     * controller reads and writes both through its state context.
     */
    private val sharedRadioRequestState: RadioSharedRadioRequestState
    private val stripSubtitleState: RadioStripSubtitleState
    private val radioMiniArtworkState: RadioMiniArtworkState
    private val resolvedArtworkState: RadioResolvedArtworkState
    /**
     * The toolbar picks the page it loads from this instance, and the theme-background controller
     * holds the same one. Replacing it in only one place would let the two disagree on the
     * selected page.
     */
    private val pagerHostState: RadioPagerHostState
    private val pagerTabState: RadioPagerTabState
    private val radioQueueNavigationController: RadioQueueNavigationFragmentController
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController?
    private val radioPlaybackServiceController: RadioPlaybackServiceFragmentController?
    private val radioArtworkController: RadioArtworkFragmentController?
    private val fragmentInstanceId: String
    private val sharedMiniDialogState: RadioSharedMiniDialogState
    private val radioAppBarState: RadioAppBarState
    private val radioToolbarController: RadioToolbarFragmentController
    /**
     * A single subscription holder is passed to both the sleep-timer strip and the
     * theme-background controller, so their subscriptions share one lifetime.
     */
    private val reactiveSubscriptions: RadioFragmentReactiveSubscriptions
    private val themeStudioController: RadioThemeStudioFragmentController

    /**
     * Both actions read their controller when they fire, not when this controller is built. Each
     * becomes a no-op if the now-playing dialog controller or navigation controller is null at
     * that moment.
     */
    private fun createRadioRecordingDialogController(): RadioRecordingDialogFragmentController {
        return RadioRecordingDialogFragmentController(
            RadioRecordingDialogControllerContext(
                RadioRecordingDialogHostContext(radioFragment, handler),
                RadioRecordingDialogStateContext(
                    radioRecordingDialogState,
                    radioNowPlayingDialogLifecycleState,
                    radioNowPlayingDialogStyleState,
                    radioNowPlayingRecordingSeekController,
                    radioRecordingDiscoveryHintUiController,
                ),
                RadioRecordingDialogActions(
                    { radioNowPlayingDialogController?.refreshIfVisible() },
                    { radioNavigationController?.openRecordingsFromFeedback() },
                ),
            ),
        )
    }

    /**
     * The method reference radioQueueNavigationController::viewSharedRadioQueue binds its receiver
     * at creation time, so that controller must already be assigned when this factory runs. The
     * same applies to radioTransportController::handleTransportAction. The lambdas around them
     * read their targets only when invoked. The host context carries fragmentInstanceId so
     * requests can be told apart per fragment instance.
     */
    private fun createRadioSharedRequestController(): RadioSharedRequestFragmentController {
        return RadioSharedRequestFragmentController(
            RadioSharedRequestControllerContext(
                RadioSharedRequestHostContext(radioFragment, "RadioFragment", "RADIO_CONTEXT", fragmentInstanceId, handler),
                RadioSharedRequestStateContext(sharedMiniDialogState, sharedRadioRequestState),
                RadioSharedRequestProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                ),
                RadioSharedRequestNowPlayingActions(
                    { radioNowPlayingDialogController!!.dismiss(false) },
                    { radioNavigationController?.showPodcastNowPlayingDialog() },
                    { recording -> radioNavigationController?.openRecordingSourceOrRecordings(recording) },
                    { artworkKey, refreshReason -> radioArtworkController?.forceNowPlayingArtworkRefresh(artworkKey, refreshReason) },
                    { station -> radioMiniPlayerHostController?.cachePendingStation(station) },
                    { radioNowPlayingDialogController!!.open(requireContext()) },
                    radioQueueNavigationController::viewSharedRadioQueue,
                ),
                RadioSharedRequestPlaybackActions(
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) },
                    radioTransportController::handleTransportAction,
                ),
            ),
        )
    }

    /**
     * The sleep-timer strip writes into the stripSubtitleState and miniPlayerViewState instances
     * shared with the other controllers. It does not get its own copies.
     */
    private fun createRadioSleepTimerStripController(): RadioSleepTimerStripFragmentController {
        return RadioSleepTimerStripFragmentController(
            RadioSleepTimerStripControllerContext(
                radioFragment,
                reactiveSubscriptions,
                stripSubtitleState,
                miniPlayerViewState,
            ),
        )
    }

    /**
     * The palette provider answers false while there is no mini-player host controller. The
     * theme-studio, toolbar and child-tab controllers are non-null but are read only when an
     * action fires, so they only need to be assigned by then. Pager, artwork and chrome state are
     * the same instances the toolbar and mini player use, so a background pass sees what those
     * wrote.
     */
    private fun createRadioThemeBackgroundController(): RadioThemeBackgroundFragmentController {
        return RadioThemeBackgroundFragmentController(
            RadioThemeBackgroundControllerContext(
                RadioThemeBackgroundHostContext(
                    radioFragment,
                    "RadioFragment",
                    false,
                    handler,
                    reactiveSubscriptions,
                ),
                RadioThemeBackgroundStateContext(
                    themeRefreshState,
                    RadioThemeBackgroundPagerStateContext(
                        pagerHostState,
                        pagerTabState,
                    ),
                    RadioThemeBackgroundArtworkStateContext(
                        radioMiniArtworkState,
                        resolvedArtworkState,
                    ),
                    RadioThemeBackgroundChromeStateContext(
                        radioAppBarState,
                        fixedShortcutState,
                        themeSurfaceState,
                        toolbarActionState,
                    ),
                    miniPlayerViewState,
                ),
                RadioThemeBackgroundProviders(
                    { radioMiniPlayerHostController?.shouldUseArtworkPaletteForMiniPlayer() ?: false },
                ),
                RadioThemeBackgroundActions(
                    { themeStudioController.applyStudioBackPressedState(it) },
                    { radioToolbarController.loadToolbarForSelectedPage(it) },
                    { radioMiniPlayerHostController?.applyBackground() },
                    { updateSharedMiniPodcastControlsIfReady() },
                    { radioChildTabsController.syncChildFragmentThemeColors(it) },
                ),
            ),
        )
    }

    /**
     * A refresh request from the toolbar does not redraw anything directly. It goes through
     * themeRefreshState, which the theme-background controller also holds. The service provider
     * re-reads the binding on every call, so a service bound after construction is still picked
     * up.
     */
    private fun createRadioToolbarController(): RadioToolbarFragmentController {
        return RadioToolbarFragmentController(
            RadioToolbarControllerContext(
                RadioToolbarHostContext(radioFragment, "RADIO_NAV_TRACE", "RadioFragment"),
                RadioToolbarStateContext(radioAppBarState, toolbarActionState, pagerHostState),
                RadioToolbarProviders({ radioPlaybackServiceBinding.service }),
                RadioToolbarActions(
                    { themeRefreshState.requestRefresh() },
                    { themeStudioController.launchThemeStudio() },
                ),
            ),
        )
    }
}

package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackCallbackState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportInteractionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportPlaybackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportUiStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioTintActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerRenderGates
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerUiActions
import unnamed.Browse3RadioFragment
import unnamed.RadioNowPlayingRunnable
import unnamed.IndexedCallback
import unnamed.RadioToolbarIntSlotAction
import unnamed.RadioPagerChromeTask
import unnamed.RadioToolbarControllerAction
import unnamed.ToolbarTintConsumer
import unnamed.RadioLegacyBooleanSupplier
import unnamed.RadioTransportControllerCallback

/**
 * Controllers that are nullable vars are always reached through ?., so a missing controller turns
 * the call into a no-op. The lateinit state objects have no such guard.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment, and it throws if that thread has none.
     */
    private val handler = Handler()
    private val miniPlayerViewState = RadioMiniPlayerViewState()
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val engagementPromoState = RadioEngagementPromoState()
    private val themeStudioState = RadioThemeStudioState()
    private val toolbarActionState = RadioToolbarActionState()
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    /**
     * This is created when the fragment is constructed, so it exists before any of the factory
     * methods below run.
     */
    private val radioNowPlayingRecordingRepeatController: RadioNowPlayingRecordingRepeatController = RadioFragmentBootstrapControllerFactory.createRecordingRepeatController()
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()
    private var radioToolbarController: RadioToolbarFragmentController? = null
    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. The factory methods below read several of these
     * eagerly, so these must be assigned before those methods are called.
     */
    private lateinit var radioTransportInteractionState: RadioTransportInteractionState
    private lateinit var radioPlaybackCallbackState: RadioPlaybackCallbackState
    private lateinit var sharedMiniDialogState: RadioSharedMiniDialogState
    private lateinit var radioTransportController: RadioTransportFragmentController
    private lateinit var pagerHostState: RadioPagerHostState
    private lateinit var radioVisualizerState: RadioVisualizerState
    private lateinit var radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private var radioPagerChromeController: RadioPagerChromeFragmentController? = null
    private var radioQueueNavigationController: RadioQueueNavigationFragmentController? = null
    private var radioSleepTimerStripController: RadioSleepTimerStripFragmentController? = null
    private var radioPlaybackServiceController: RadioPlaybackServiceFragmentController? = null
    private var sharedMiniPodcastController: RadioSharedMiniPodcastFragmentController? = null
    private var radioArtworkController: RadioArtworkFragmentController? = null
    private var radioMiniPlayerHostController: RadioMiniPlayerHostController? = null
    private var radioThemeBackgroundController: RadioThemeBackgroundFragmentController? = null
    private var radioVisualizerController: RadioVisualizerFragmentController? = null

    // The host fragment seen as its concrete type.
    private val radioFragment: RadioFragment
        get() = this as RadioFragment

    /**
     * Yields an empty string when there is no artwork controller or it reports no station.
     */
    private fun currentActiveRadioStationId(): String {
        return radioArtworkController?.currentActiveStationId().orEmpty()
    }

    private fun currentBrowse3RadioFragment(): Browse3RadioFragment? {
        // pagerHostState is read before the isAdded check, so it must be initialised even while
        // the fragment is detached.
        val pager = pagerHostState.viewPager
        // Returns null when the fragment is detached, there is no pager, or the chrome controller
        // is absent.
        if (!isAdded || pager == null || radioPagerChromeController == null) {
            return null
        }

        // A mutable property is not smart-cast after its null check, hence the second ?.; a page
        // of any other type also yields null.
        val f = radioPagerChromeController?.getPagerFragment(pager.currentItem)
        return f as? Browse3RadioFragment
    }

    /**
     * An absent controller counts as not being in shared mini podcast mode.
     */
    private fun isSharedMiniPodcastMode(): Boolean {
        return sharedMiniPodcastController?.isSharedMiniPodcastMode() == true
    }

    /**
     * An absent controller counts as no podcast or audiobook playback.
     */
    private fun isCurrentSharedMiniPodcastPlayback(): Boolean {
        return sharedMiniPodcastController?.isCurrentPodcastOrAudiobookPlayback() == true
    }

    /**
     * The three state objects are read here and need to be assigned first. The service, isAdded,
     * the snapshot and radioPlaybackServiceController sit inside lambdas, so they are read on each
     * call rather than captured now.
     */
    private fun createRadioTransportController(): RadioTransportFragmentController {
        return RadioTransportFragmentController(
            radioFragment,
            "RadioFragment",
            RadioTransportControllerContext(
                RadioTransportUiStateContext(
                    miniPlayerViewState,
                    radioNowPlayingDialogLifecycleState,
                    radioNowPlayingRecordingRepeatController,
                    radioNowPlayingDialogStyleState
                ),
                RadioTransportPlaybackStateContext(
                    radioTransportInteractionState,
                    radioPlaybackCallbackState,
                    sharedMiniDialogState
                ),
                RadioTransportProviders(
                    { radioPlaybackServiceBinding.service },
                    { isAdded },
                    { isCurrentSharedMiniPodcastPlayback() },
                    { buildRadioNowPlayingSnapshot() }
                ),
                RadioTransportActions(
                    { radioMiniPlayerHostController?.clearPendingStation() },
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) }
                )
            )
        )
    }

    /**
     * Needs radioVisualizerState, radioTransportController and radioNowPlayingDialogController
     * already assigned. RadioNowPlayingRunnable and the callback take their controllers by value,
     * while the updateVisualizer lambda reads the dialog controller and its view on each call.
     * radioPagerChromeController is passed by its current value, so if it is still null here, this
     * task keeps the null even if the field is set later.
     */
    private fun createRadioVisualizerController(): RadioVisualizerFragmentController {
        return RadioVisualizerFragmentController(
            RadioVisualizerControllerContext(
                radioVisualizerState,
                RadioVisualizerHostContext(
                    handler,
                    { isAdded }
                ),
                RadioVisualizerRenderGates(
                    RadioLegacyBooleanSupplier(),
                    RadioTransportControllerCallback(radioTransportController, 0)
                ),
                RadioVisualizerUiActions(
                    { radioNowPlayingDialogController.updateVisualizer(radioNowPlayingDialogLifecycleState.view) },
                    RadioNowPlayingRunnable(radioNowPlayingDialogController, 3),
                    RadioPagerChromeTask(radioPagerChromeController, 5)
                )
            )
        )
    }

    /**
     * Needs radioTransportController assigned. The callback, the queue navigation controller and
     * the bound hideNowPlayingDialogForSharedMedia reference are all fixed at this point, so a
     * queue controller assigned later is not seen.
     */
    private fun createSharedMiniPodcastController(): RadioSharedMiniPodcastFragmentController {
        return RadioSharedMiniPodcastFragmentController(
            RadioSharedMiniPodcastControllerContext(
                RadioSharedMiniPodcastHostContext(radioFragment),
                RadioSharedMiniPodcastStateContext(miniPlayerViewState),
                RadioSharedMiniPodcastProviders(
                    { radioPlaybackServiceBinding.service }
                ),
                RadioSharedMiniPodcastTransportActions(
                    RadioTransportControllerCallback(radioTransportController, 1),
                    IndexedCallback(9, radioQueueNavigationController),
                    radioTransportController::hideNowPlayingDialogForSharedMedia
                )
            )
        )
    }

    /**
     * radioPagerChromeController and radioToolbarController are passed by value into five
     * wrappers, so whatever they hold now, including null, is kept. The visualizer and theme
     * background lambdas read their fields on each call instead.
     */
    private fun createThemeStudioController(): RadioThemeStudioFragmentController {
        return RadioThemeStudioFragmentController(
            RadioThemeStudioFragmentControllerContext(
                RadioThemeStudioHostStateContext(
                    radioFragment,
                    themeStudioState,
                    engagementPromoState,
                    toolbarActionState,
                    "radio_theme_studio_fragment"
                ),
                RadioThemeStudioHostActions(
                    { radioVisualizerController?.updateAnchor() },
                    RadioPagerChromeTask(radioPagerChromeController, 1),
                    RadioToolbarControllerAction(radioToolbarController, 1),
                    { radioThemeBackgroundController?.requestApply(false) }
                ),
                RadioThemeStudioTintActions(
                    RadioToolbarIntSlotAction(1, radioToolbarController),
                    ToolbarTintConsumer(radioToolbarController, 0),
                    ToolbarTintConsumer(radioToolbarController, 1)
                )
            )
        )
    }

    // Callbacks handed to the toolbar controller.
    private fun updatePagerTabContentPadding() {
        // Does nothing while no pager chrome controller is set.
        radioPagerChromeController?.updateTabContentPadding()
    }

    /**
     * Does nothing while no sleep timer strip controller is set.
     */
    private fun applySleepTimerStripCountdown() {
        radioSleepTimerStripController?.applyWithSleepCountdown()
    }

}

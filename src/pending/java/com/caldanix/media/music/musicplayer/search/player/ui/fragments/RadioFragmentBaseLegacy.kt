package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import android.util.LruCache
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentExternalHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentHostControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceBindingCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogReturnState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackCallbackState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportInteractionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRadioRequestState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostMenuController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState
import unnamed.RadioArtworkUiCallbackFactory
import unnamed.RadioPagerCallbackAdapter
import unnamed.RadioMetadataTraceLogger

/**
 * Abstract base that owns the radio screen's state holders and controllers and wires them together
 * at construction. Kotlin runs property initializers top to bottom, so each create call below sees
 * only the properties declared above it; any property declared further down still reads as null on
 * the JVM at that moment. Moving a declaration upward past something it passes along changes what
 * the factory receives.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    companion object {
        private const val TAG = "RadioFragment"

        private const val RADIO_DEBUG_TAG = "RADIO_DEBUG"
        private const val RADIO_NAV_TAG = "RADIO_NAV_TRACE"
        private const val RADIO_CONTEXT_TAG = "RADIO_CONTEXT"
        private const val RADIO_GESTURE_TAG = "RADIO_GESTURE_TRACE"
        private const val INSET_TAG = "INSET_TRACE"

        /**
         * Compile-time constant, so changing it takes a rebuild rather than a runtime switch.
         */
        private const val BANNER_ADS_ENABLED = false
        private const val TAG_THEME_STUDIO_FRAGMENT = "radio_theme_studio_fragment"

        /**
         * The three tab values are distinct and contiguous, from 0 to 2.
         */
        private const val TAB_GENRES = 0
        private const val TAB_FAVORITES = 1
        private const val TAB_HOME = 2

        private const val VERBOSE_RADIO_THEME_LOGS = false

        /**
         * Lives in the companion object, so one cache is shared by every instance of this fragment
         * and outlives any single one. LruCache with the default sizeOf counts entries, so the
         * limit is 96 strings. Adding a 97th entry evicts the least recently used one.
         */
        private val GLOBAL_RADIO_ARTWORK_URL_CACHE =
            LruCache<String, String>(96)
    }

    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    private val localMusicServiceBinding = RadioLocalMusicServiceBindingCoordinator()
    /**
     * Takes the binding coordinator declared just above, so the two must stay in this order. The
     * controller and this field share the same coordinator instance.
     */
    private val localMusicServiceController: RadioLocalMusicServiceFragmentController =
        RadioFragmentBootstrapControllerFactory.createLocalMusicServiceController(radioFragment, localMusicServiceBinding)

    private val miniPlayerViewState = RadioMiniPlayerViewState()

    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val radioNowPlayingDialogReturnState = RadioNowPlayingDialogReturnState()
    private val radioRecordingDialogState = RadioRecordingDialogState()
    private val engagementPromoState = RadioEngagementPromoState()
    private val themeStudioState = RadioThemeStudioState()
    private val themeSurfaceState = RadioThemeSurfaceState()
    private val toolbarActionState = RadioToolbarActionState()
    private val fixedShortcutState = RadioFixedShortcutState()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. If
     * that thread has no Looper, construction throws.
     */
    private val handler = Handler()

    private val radioNowPlayingRecordingSeekController: RadioNowPlayingRecordingSeekController =
        RadioFragmentBootstrapControllerFactory.createRecordingSeekController()
    private val radioNowPlayingRecordingRepeatController: RadioNowPlayingRecordingRepeatController =
        RadioFragmentBootstrapControllerFactory.createRecordingRepeatController()

    private val radioNowPlayingDialogRefreshState = RadioNowPlayingDialogRefreshState()
    private val radioRecordingDiscoveryHintController: RadioRecordingDiscoveryHintController =
        RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintController()
    /**
     * Receives the same hint controller instance as the field above, so both fields see the same
     * hint state.
     */
    private val radioRecordingDiscoveryHintUiController: RadioRecordingDiscoveryHintUiController =
        RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintUiController(radioRecordingDiscoveryHintController)
    private val radioMiniPlayerNavigationController: RadioMiniPlayerNavigationController =
        RadioFragmentBootstrapControllerFactory.createMiniPlayerNavigationController()
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()

    /**
     * Most state holders, including pagerHostState and metadataState, are declared further down.
     * They are still unassigned while this initializer runs.
     */
    private val radioRecordingDialogController: RadioRecordingDialogFragmentController = createRadioRecordingDialogController()

    /**
     * identityHashCode is not guaranteed unique, so two live fragments can get the same id. For
     * example, a hash of 255 gives "ff".
     */
    private val fragmentInstanceId: String = Integer.toHexString(System.identityHashCode(this))

    private val pagerHostState = RadioPagerHostState()
    private val radioLogicalTabController: RadioLogicalTabFragmentController = createRadioLogicalTabController()
    /**
     * radioLibraryTabState is declared on the next line, so it is still unassigned while this
     * scheduler is created.
     */
    private val radioLibraryTabRebindScheduler: RadioLibraryTabRebindScheduler = createRadioLibraryTabRebindScheduler()
    private val radioLibraryTabState = RadioLibraryTabState()
    private val radioChildTabsController: RadioChildTabsFragmentController = createRadioChildTabsController()
    private val radioTransportInteractionState = RadioTransportInteractionState()

    private val pendingMiniStationStore = RadioMiniPlayerPendingStationStore()

    private val sharedMiniDialogState = RadioSharedMiniDialogState()
    private val radioPlaybackCallbackState = RadioPlaybackCallbackState()
    private val radioTransportController: RadioTransportFragmentController = createRadioTransportController()
    private val radioMetadataTraceLogger = RadioMetadataTraceLogger().apply { lastTrace = "" }
    private val metadataState = RadioMetadataState()
    private val stripSubtitleState = RadioStripSubtitleState()
    private val artworkLookupState = RadioArtworkLookupState()
    private val radioMiniArtworkState = RadioMiniArtworkState()
    /**
     * The four states passed here are the same instances this class keeps. Changes made through
     * the controller show up in these fields and the reverse.
     */
    private val miniPlayerFragmentController: RadioMiniPlayerFragmentController =
        RadioFragmentBootstrapControllerFactory.createMiniPlayerController(
            miniPlayerViewState,
            pendingMiniStationStore,
            sharedMiniDialogState,
            radioMiniArtworkState
        )
    private val resolvedArtworkState = RadioResolvedArtworkState()
    private val sharedRadioRequestState = RadioSharedRadioRequestState()
    private val radioVisualizerState = RadioVisualizerState()
    /**
     * Declared after the visualizer, artwork and shared-request states it may need. It comes
     * before the pager padding and tab states, so those are still unassigned here.
     */
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController = createRadioNowPlayingDialogController()
    private val radioNowPlayingDialogTransportController: RadioNowPlayingDialogTransportFragmentController =
        createRadioNowPlayingDialogTransportController()
    private val pagerPaddingState = RadioPagerContentPaddingState()
    private val pagerTabState = RadioPagerTabState()
    private val radioAppBarState = RadioAppBarState()
    /**
     * themeRefreshState and metadataListenerState are declared below, so this initializer runs
     * before they exist.
     */
    private val radioToolbarController: RadioToolbarFragmentController = createRadioToolbarController()
    private val radioPagerChromeController: RadioPagerChromeFragmentController = createRadioPagerChromeController()
    private val radioQueueNavigationController: RadioQueueNavigationFragmentController = createRadioQueueNavigationController()
    private val radioNavigationController: RadioNavigationFragmentController = createRadioNavigationController()
    private val radioSharedRequestController: RadioSharedRequestFragmentController = createRadioSharedRequestController()

    private val themeRefreshState = RadioThemeRefreshState()

    private val metadataListenerState = RadioMetadataListenerState()
    private val radioMetadataController: RadioMetadataFragmentController = createRadioMetadataController()
    /**
     * The page-change callback comes from the chrome controller, which must be initialized first.
     * It is built once per fragment instance, so registering and unregistering should use this
     * same object.
     */
    private val pagerCallback: RadioPagerCallbackAdapter = radioPagerChromeController.createPageChangeCallback()

    private val reactiveSubscriptions = RadioFragmentReactiveSubscriptions()

    private val radioSleepTimerStripController: RadioSleepTimerStripFragmentController = createRadioSleepTimerStripController()
    /**
     * Assigned before the promo controller, so the host is already available when
     * createEngagementPromoController runs.
     */
    private val engagementPromoHost: RadioEngagementPromoCoordinator.Host = createEngagementPromoHost()
    private val engagementPromoController: RadioEngagementPromoFragmentController = createEngagementPromoController()
    private val themeStudioController: RadioThemeStudioFragmentController = createThemeStudioController()
    /**
     * All three controllers passed here are declared above. Declaring any of them below this line
     * would hand the factory null.
     */
    private val radioToolbarHostMenuController: RadioToolbarHostMenuController =
        RadioFragmentHostControllerFactory.createToolbarHostMenuController(
            radioToolbarController,
            radioNavigationController,
            themeStudioController
        )
    private val radioBackPressController: RadioBackPressFragmentController = createRadioBackPressController()
    private val radioFragmentLifecycleController: RadioFragmentLifecycleController = createRadioFragmentLifecycleController()
    private val radioPlaybackServiceController: RadioPlaybackServiceFragmentController = createRadioPlaybackServiceController()
    private val radioPlaybackUiCallbackController: RadioPlaybackUiCallbackFragmentController =
        createRadioPlaybackUiCallbackController()
    private val sharedMiniPodcastController: RadioSharedMiniPodcastFragmentController = createSharedMiniPodcastController()
    private val radioNowPlayingSnapshotController: RadioNowPlayingSnapshotController = createRadioNowPlayingSnapshotController()
    private val radioArtworkController: RadioArtworkFragmentController = createRadioArtworkController()
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController = createRadioMiniPlayerHostController()
    /**
     * The five controllers passed here are all initialized above. Each one must stay above this
     * declaration to reach the factory non-null.
     */
    private val radioPlaybackHostCallbackController: RadioPlaybackHostCallbackController =
        RadioFragmentHostControllerFactory.createPlaybackHostCallbackController(
            radioPlaybackServiceController,
            radioPlaybackUiCallbackController,
            radioQueueNavigationController,
            radioMiniPlayerHostController,
            radioTransportController
        )
    private val radioThemeBackgroundController: RadioThemeBackgroundFragmentController = createRadioThemeBackgroundController()
    private val radioThemeStudioHostController: RadioThemeStudioHostFragmentController =
        RadioFragmentHostControllerFactory.createThemeStudioHostController(
            themeStudioController,
            radioThemeBackgroundController
        )
    private val radioVisualizerController: RadioVisualizerFragmentController = createRadioVisualizerController()
    private val radioNowPlayingOverflowController: RadioNowPlayingOverflowFragmentController =
        createRadioNowPlayingOverflowController()
    private val radioNowPlayingDialogBindController: RadioNowPlayingDialogBindFragmentController =
        createRadioNowPlayingDialogBindController()
    /**
     * The create and view controllers are built after every state holder and controller they sit
     * beside. They are passed, with the lifecycle and back-press controllers, to the host callback
     * controller below.
     */
    private val radioFragmentCreateController: RadioFragmentCreateController = createRadioFragmentCreateController()
    private val radioFragmentViewController: RadioFragmentViewController = createRadioFragmentViewController()
    /**
     * Passes this while construction of the class is still running. A subclass's own properties
     * are not yet initialized at this point, so nothing here should call into subclass overrides
     * during construction.
     */
    private val radioFragmentHostCallbackController: RadioFragmentHostCallbackController =
        RadioFragmentHostControllerFactory.createFragmentHostCallbackController(
            this,
            radioFragmentCreateController,
            radioFragmentViewController,
            radioMiniPlayerHostController,
            radioVisualizerController,
            radioFragmentLifecycleController,
            radioBackPressController
        )
    /**
     * The last property, so every other property in this class is already assigned when it runs.
     * The artwork callback factory also receives this before any subclass initializer has run.
     */
    private val radioExternalHostController: RadioFragmentExternalHostController =
        RadioFragmentHostControllerFactory.createExternalHostController(
            radioChildTabsController,
            radioMiniPlayerHostController,
            radioNavigationController,
            radioToolbarController,
            engagementPromoController,
            radioPagerChromeController,
            RadioArtworkUiCallbackFactory(this, 18)
        )
}

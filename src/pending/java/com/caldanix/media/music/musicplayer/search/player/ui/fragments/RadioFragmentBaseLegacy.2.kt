package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.util.LruCache
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkMetadataStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPaletteProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPaletteStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkUiActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateCollaborators
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateConfig
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressPagerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressThemeStudioActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController

/**
 * Holds the per-fragment radio state and builds the controllers that act on it. The same state
 * instances, such as pagerHostState and metadataState, are handed to several controllers.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    /**
     * This initializer reads radioFragment and localMusicServiceBinding, so both must already be
     * set when this class's property initializers run.
     */
    private val localMusicServiceController = RadioFragmentBootstrapControllerFactory.createLocalMusicServiceController(
        radioFragment = radioFragment,
        localMusicServiceBinding = localMusicServiceBinding,
    )
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private val radioRecordingDiscoveryHintController = RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintController()
    /**
     * These fields have no initializer and are assigned once during construction. The create
     * functions below read them. Calling one of those functions before a field it uses is assigned
     * would see null on the JVM, despite the non-null type.
     */
    private val pagerHostState: RadioPagerHostState
    private val radioLogicalTabController: RadioLogicalTabFragmentController
    private val radioLibraryTabRebindScheduler: RadioLibraryTabRebindScheduler
    private val radioLibraryTabState: RadioLibraryTabState
    private val pendingMiniStationStore: RadioMiniPlayerPendingStationStore
    private val metadataState: RadioMetadataState
    private val artworkLookupState: RadioArtworkLookupState
    private val radioMiniArtworkState: RadioMiniArtworkState
    private val resolvedArtworkState: RadioResolvedArtworkState
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private val radioPagerChromeController: RadioPagerChromeFragmentController
    private val themeRefreshState: RadioThemeRefreshState
    private val radioMetadataController: RadioMetadataFragmentController
    private val radioSleepTimerStripController: RadioSleepTimerStripFragmentController
    private val themeStudioController: RadioThemeStudioFragmentController
    /**
     * Nullable. Every reader goes through ?. so a missing controller gives a null station name, a
     * false palette flag or a skipped theme-background call.
     */
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController?
    private val radioThemeBackgroundController: RadioThemeBackgroundFragmentController?
    private val radioVisualizerController: RadioVisualizerFragmentController

    /**
     * Lambda providers such as { radioPlaybackServiceBinding.service } and { isAdded } read their
     * value on every call, so a later bind or detach is seen. Bound method references such as
     * radioMetadataController::fetchCoverIfNeeded fix their receiver when this function runs.
     * Those controllers must therefore be assigned before the artwork controller is built.
     */
    private fun createRadioArtworkController(): RadioArtworkFragmentController {
        return RadioArtworkFragmentController(
            context = RadioArtworkControllerContext(
                stateContext = RadioArtworkStateContext(
                    hostContext = RadioArtworkHostContext(
                        radioFragment = radioFragment,
                        globalRadioArtworkUrlCache = GLOBAL_RADIO_ARTWORK_URL_CACHE,
                    ),
                    metadataState = RadioArtworkMetadataStateContext(
                        metadataState = metadataState,
                        artworkLookupState = artworkLookupState,
                    ),
                    paletteState = RadioArtworkPaletteStateContext(
                        radioMiniArtworkState = radioMiniArtworkState,
                        resolvedArtworkState = resolvedArtworkState,
                        themeRefreshState = themeRefreshState,
                    ),
                    dialogState = RadioArtworkDialogStateContext(
                        radioNowPlayingDialogLifecycleState = radioNowPlayingDialogLifecycleState,
                        pendingMiniStationStore = pendingMiniStationStore,
                    ),
                ),
                providers = RadioArtworkProviders(
                    contentProviders = RadioArtworkContentProviders(
                        playbackServiceProvider = { radioPlaybackServiceBinding.service },
                        nowPlayingSnapshotProvider = { buildRadioNowPlayingSnapshot() },
                        stationNameProvider = { radioMiniPlayerHostController?.currentSnapshotStationName() },
                        artworkLookupCallback = radioMetadataController::fetchCoverIfNeeded,
                        cleanStationNameProvider = radioMetadataController::metadataCleanStationName,
                    ),
                    paletteProviders = RadioArtworkPaletteProviders(
                        isFragmentAdded = { isAdded },
                        usesArtworkPaletteOnScreenProvider = {
                            radioMiniPlayerHostController?.shouldUseArtworkPaletteOnScreen() == true
                        },
                        usesArtworkPaletteForMiniPlayerProvider = {
                            radioMiniPlayerHostController?.shouldUseArtworkPaletteForMiniPlayer() == true
                        },
                    ),
                ),
                uiActions = RadioArtworkUiActions(
                    setStripSubtitle = { title, subtitle ->
                        radioSleepTimerStripController.setSubtitle(title, subtitle)
                    },
                    currentSongUrlProvider = radioMetadataController::currentSongUrl,
                    requestThemeBackgroundApply = { immediate ->
                        radioThemeBackgroundController?.requestApply(immediate)
                    },
                    applyThemeBackground = { radioThemeBackgroundController?.apply() },
                    miniArtworkRetry = radioNowPlayingDialogController::launchMiniArtworkUrlFetch,
                    unavailableArtworkRetry = radioNowPlayingDialogController::retryMiniArtworkDialog,
                ),
            ),
        )
    }

    /**
     * The back-press controller reads the same pagerHostState instance that the child-tabs
     * controller gets. Pager changes made through either one are therefore seen by both. Its tab,
     * destination and theme-studio hooks are method references bound to controllers assigned
     * before this call.
     */
    private fun createRadioBackPressController(): RadioBackPressFragmentController {
        return RadioBackPressFragmentController(
            context = RadioBackPressControllerContext(
                hostContext = RadioBackPressHostContext(
                    radioFragment = radioFragment,
                    tag = "RadioFragment",
                ),
                pagerContext = RadioBackPressPagerContext(
                    pagerHostState = pagerHostState,
                    defaultSection = 2,
                    pagerDestinationFragmentProvider = radioPagerChromeController::pagerDestinationFragment,
                ),
                themeStudioActions = RadioBackPressThemeStudioActions(
                    isOpenProvider = themeStudioController::isOpen,
                    closeAction = themeStudioController::close,
                ),
                navigationActions = RadioBackPressNavigationActions(
                    currentPrimaryTabProvider = radioPagerChromeController::currentPrimaryTab,
                    focusRadioSectionAction = { section -> radioPagerChromeController.focusRadioSection(section) },
                ),
            ),
        )
    }

    /**
     * Pager and library-tab state go in as shared instances, not copies of their current values.
     * Rebinds are requested through the shared radioLibraryTabRebindScheduler.
     */
    private fun createRadioChildTabsController(): RadioChildTabsFragmentController {
        return RadioChildTabsFragmentController(
            context = RadioChildTabsControllerContext(
                hostContext = RadioChildTabsHostContext(
                    radioFragment = radioFragment,
                    tag = "RadioFragment",
                    traceLabel = "RADIO_NAV_TRACE",
                ),
                stateContext = RadioChildTabsStateContext(
                    pagerHostState = pagerHostState,
                    radioLibraryTabState = radioLibraryTabState,
                ),
                actions = RadioChildTabsActions(
                    libraryTabRebindScheduler = radioLibraryTabRebindScheduler,
                ),
            ),
        )
    }

    /**
     * The primary tab here comes from radioLogicalTabController, while the back-press controller
     * asks radioPagerChromeController. The two providers are separate sources. ensureBound is
     * bound to localMusicServiceController, which is set in its own declaration above.
     */
    private fun createRadioFragmentCreateController(): RadioFragmentCreateController {
        return RadioFragmentCreateController(
            context = RadioFragmentCreateControllerContext(
                radioFragment = radioFragment,
                collaborators = RadioFragmentCreateCollaborators(
                    radioVisualizerController = radioVisualizerController,
                    radioRecordingDiscoveryHintController = radioRecordingDiscoveryHintController,
                ),
                config = RadioFragmentCreateConfig(
                    currentPrimaryTabProvider = radioLogicalTabController::currentPrimaryTab,
                ),
                actions = RadioFragmentCreateActions(
                    reconcileNowPlayingWithServiceState = radioNowPlayingDialogController::reconcileWithServiceState,
                    ensureBound = localMusicServiceController::ensureBound,
                ),
            ),
        )
    }

    companion object {
        /**
         * Lives in the companion object, so every instance of every subclass shares this one cache
         * for the life of the process. With the default sizeOf of 1 per entry, it keeps at most 96
         * string-to-string pairs. Adding a 97th evicts the least recently used pair.
         */
        private val GLOBAL_RADIO_ARTWORK_URL_CACHE = LruCache<String, String>(96)
    }
}

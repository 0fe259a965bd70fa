package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogArtworkFetchAction
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeRefreshActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeVisibilityActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationPagerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabArgumentKeys
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabIds
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import unnamed.RadioMetadataTraceLogger
import unnamed.RecordingInfo

/**
 * Holds the state objects shared by the radio controllers. Each factory below hands the same
 * instances to several controllers, so they all read and write one copy of that state.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {

    /**
     * Controllers receive a lambda that reads .service on each call rather than a captured
     * service. This lets them see whichever service is bound at the moment they act.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    /**
     * The same instance goes to the metadata controller and to the mini-player host controller, so
     * updates from one are visible to the other.
     */
    private val miniPlayerViewState = RadioMiniPlayerViewState()
    /**
     * This is passed only to the mini-player host controller, alongside the dialog controller's
     * open and dismiss actions.
     */
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    /**
     * The navigation context reads viewPager through a lambda, so a pager set after construction
     * is still picked up.
     */
    private val pagerHostState: RadioPagerHostState
    private val radioLogicalTabController: RadioLogicalTabFragmentController
    /**
     * The metadata controller receives this store inside its state context. Pending-station data
     * therefore lives here, outside either controller.
     */
    private val pendingMiniStationStore: RadioMiniPlayerPendingStationStore
    private val radioTransportController: RadioTransportFragmentController
    private val radioMetadataTraceLogger: RadioMetadataTraceLogger
    private val metadataState: RadioMetadataState
    private val stripSubtitleState: RadioStripSubtitleState
    private val artworkLookupState: RadioArtworkLookupState
    private val miniPlayerFragmentController: RadioMiniPlayerFragmentController
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private val radioPagerChromeController: RadioPagerChromeFragmentController
    private val radioQueueNavigationController: RadioQueueNavigationFragmentController
    /**
     * Every call on this controller and the next two goes through ?.. When one is null, the
     * navigation, artwork-fetch and theme-apply actions that depend on it do nothing instead of
     * failing.
     */
    private val radioNavigationController: RadioNavigationFragmentController?
    private val radioArtworkController: RadioArtworkFragmentController?
    private val radioThemeBackgroundController: RadioThemeBackgroundFragmentController?
    private val metadataListenerState: RadioMetadataListenerState
    /**
     * Other controllers take bound references to this one, such as resolveDialogArtworkUrl and
     * clearStripSubtitle. It has to be built before the mini-player host controller.
     */
    private val radioMetadataController: RadioMetadataFragmentController
    private val radioSleepTimerStripController: RadioSleepTimerStripFragmentController
    private val engagementPromoController: RadioEngagementPromoFragmentController

    /**
     * RadioLogicalTabIds gets the literals 2 and 0. The 2 is the same value repeated in the
     * navigation pager context, and the two must stay equal. pagerHostState must already be
     * assigned, because it is passed directly.
     */
    private fun createRadioLogicalTabController(): RadioLogicalTabFragmentController {
        return RadioLogicalTabFragmentController(
            RadioLogicalTabControllerContext(
                RadioLogicalTabHostContext(
                    getRadioFragment(),
                ),
                RadioLogicalTabStateContext(
                    pagerHostState,
                ),
                RadioLogicalTabArgumentKeys(
                    RadioFragmentBase.argEmbeddedSingleTabKey(),
                    RadioFragmentBase.argPinnedLogicalTabKey(),
                ),
                RadioLogicalTabIds(
                    2,
                    0,
                ),
            ),
        )
    }

    /**
     * The bound reference radioNowPlayingDialogController::updateIfVisible reads its receiver when
     * this method runs, so that field must already be assigned. The same holds for every state
     * object passed directly. The setSubtitle and artwork lambdas read their fields only when
     * invoked, so they do not depend on this order.
     */
    private fun createRadioMetadataController(): RadioMetadataFragmentController {
        // Service and active-station id are supplied as lambdas, so metadata lookups always use
        // the current values. The dialog update action is a bound reference fixed at construction.
        return RadioMetadataFragmentController(
            RadioMetadataControllerContext(
                RadioMetadataHostContext(
                    getRadioFragment(),
                    "RadioFragment",
                    radioMetadataTraceLogger,
                ),
                RadioMetadataStateContext(
                    metadataListenerState,
                    metadataState,
                    artworkLookupState,
                    stripSubtitleState,
                    miniPlayerViewState,
                    pendingMiniStationStore,
                ),
                RadioMetadataProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                ),
                RadioMetadataActions(
                    { title, subtitle ->
                        radioSleepTimerStripController.setSubtitle(title, subtitle)
                    },
                    RadioDialogArtworkFetchAction { stationName, streamTitle, genre ->
                        radioArtworkController?.fetchArtworkIfNeeded(stationName, streamTitle, genre)
                    },
                    radioNowPlayingDialogController::updateIfVisible,
                ),
            ),
        )
    }

    /**
     * Bound references here capture radioMetadataController, radioTransportController,
     * radioPagerChromeController, engagementPromoController and radioQueueNavigationController
     * when this method runs. Those fields, and miniPlayerFragmentController, must be assigned
     * before it is called. Lambdas such as the setSubtitle and theme-background ones read their
     * fields on each call instead.
     */
    private fun createRadioMiniPlayerHostController(): RadioMiniPlayerHostController {
        // Dialog open uses requireContext() inside a lambda, so the context is resolved only when
        // the action fires.
        return RadioMiniPlayerHostController(
            RadioMiniPlayerHostControllerContext(
                RadioMiniPlayerHostStateContext(
                    getRadioFragment(),
                    "RadioFragment",
                    miniPlayerFragmentController,
                    miniPlayerViewState,
                    radioNowPlayingDialogLifecycleState,
                ),
                RadioMiniPlayerContentProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                    radioMetadataController::resolveDialogArtworkUrl,
                    { isCurrentSharedMiniPodcastPlayback() },
                    radioTransportController::resolveTrackProvider,
                    { stationRow, stationLogoUrl ->
                        resolveStationLogoUrl(stationRow, stationLogoUrl)
                    },
                    radioMetadataController::clearStripSubtitle,
                ),
                RadioMiniPlayerChromeActions(
                    RadioMiniPlayerChromeVisibilityActions(
                        radioPagerChromeController::hasCurrentStation,
                        radioPagerChromeController::bottomAdChromeActive,
                        radioPagerChromeController::showMiniPlayer,
                        radioPagerChromeController::setFragmentMiniPlayerVisible,
                    ),
                    RadioMiniPlayerChromeRefreshActions(
                        engagementPromoController::syncUpgradeToProChromeFromStoredEntitlement,
                        { title, subtitle ->
                            radioSleepTimerStripController.setSubtitle(title, subtitle)
                        },
                        { updateSharedMiniPodcastControlsIfReady() },
                        { radioThemeBackgroundController?.requestApply(false) },
                    ),
                ),
                RadioMiniPlayerTransportActions(
                    radioTransportController::isPlaying,
                    radioTransportController::isStreamActive,
                    radioTransportController::buildCurrentTrackLabelValue,
                    radioTransportController::togglePlayPause,
                    radioTransportController::stop,
                ),
                RadioMiniPlayerNavigationActions(
                    { recording: RecordingInfo ->
                        radioNavigationController?.openRecordingSourceOrRecordings(recording)
                    },
                    { radioNowPlayingDialogController.dismiss(false) },
                    { radioNavigationController?.showPodcastNowPlayingDialog() },
                    { radioNowPlayingDialogController.open(requireContext()) },
                    { radioNavigationController?.openRadioBlacklist() },
                    radioQueueNavigationController::openEpisodeWithEngagement,
                    radioMetadataController::requestDialogArtworkUrlProvider,
                ),
            ),
        )
    }

    /**
     * The value 2 appears as a separate literal in the pager context and in both pager lambdas,
     * and RadioLogicalTabIds also receives 2. Any change has to update each literal.
     * radioLogicalTabController::openSearchHost and
     * radioNowPlayingDialogController::updateIfVisible are bound references, so both controllers
     * must exist before this runs.
     */
    private fun createRadioNavigationController(): RadioNavigationFragmentController {
        // "RADIO_NAV_TRACE" and "RadioFragment" are separate string literals from the tag used in
        // the other host contexts. Renaming one does not rename the others.
        return RadioNavigationFragmentController(
            RadioNavigationControllerContext(
                RadioNavigationHostContext(
                    getRadioFragment(),
                    "RADIO_NAV_TRACE",
                    "RadioFragment",
                ),
                RadioNavigationPagerContext(
                    2,
                    { pagerHostState.viewPager },
                    { radioPagerChromeController.resolvePagerPositionForLogicalTab(2) },
                    radioLogicalTabController::openSearchHost,
                    { radioPagerChromeController.focusRadioSection(2) },
                    { currentBrowse3RadioFragment() },
                ),
                RadioNavigationProviders(
                    { radioPlaybackServiceBinding.service },
                ),
                RadioNavigationDialogActions(
                    { radioNowPlayingDialogController.dismiss(false) },
                    radioNowPlayingDialogController::updateIfVisible,
                ),
            ),
        )
    }
}

package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisibilityPolicy
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerStationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueMiniNavigationStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationDestinationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationPagerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationServiceContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationStationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.google.android.material.tabs.TabLayout
import com.privelor.jukebox.RadioPlaybackService
import unnamed.RadioArtworkMetadataProvider
import unnamed.RadioArtworkPaletteProvider
import unnamed.RadioArtworkUiCallbackFactory
import unnamed.RadioDestinationCallback
import unnamed.RadioEngagementPromoSlotAction
import unnamed.RadioFragmentCallbackSlotAction
import unnamed.RadioFragmentIndexedTrigger
import unnamed.RadioFragmentSupplier
import unnamed.RadioNowPlayingRunnable
import unnamed.RadioPagerChromeTask
import unnamed.RadioStringCallback
import unnamed.ControllerRunnable
import unnamed.IntUnaryFunction
import unnamed.PlaybackUtils
import unnamed.StringUtils

/**
 * Base fragment that owns the radio screen's shared state objects and builds the playback-callback
 * and queue-navigation controllers from them. State lives here so both builders hand the same
 * instances to every controller.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    /**
     * Created with the fragment and never reassigned, so it is usable by both builders at any
     * point in the lifecycle.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    private val miniPlayerViewState = RadioMiniPlayerViewState()
    /**
     * Every lateinit field below must be assigned before either create method runs. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pendingMiniStationStore: RadioMiniPlayerPendingStationStore
    private lateinit var sharedMiniDialogState: RadioSharedMiniDialogState
    private lateinit var metadataState: RadioMetadataState
    private lateinit var stripSubtitleState: RadioStripSubtitleState
    private lateinit var artworkLookupState: RadioArtworkLookupState
    private lateinit var pagerTabState: RadioPagerTabState
    private lateinit var pagerHostState: RadioPagerHostState
    private lateinit var radioPagerChromeController: RadioPagerChromeFragmentController
    private lateinit var radioMetadataController: RadioMetadataFragmentController
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()
    private lateinit var radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()
    /**
     * Nullable, unlike the lateinit controllers. Every use in the companion goes through a safe
     * call, so work aimed at it is silently dropped while it is null.
     */
    private var radioArtworkController: RadioArtworkFragmentController? = null
    private var radioMiniPlayerHostController: RadioMiniPlayerHostController? = null
    private lateinit var radioSleepTimerStripController: RadioSleepTimerStripFragmentController
    private lateinit var radioTransportController: RadioTransportFragmentController
    private lateinit var engagementPromoController: RadioEngagementPromoFragmentController
    private lateinit var radioChildTabsController: RadioChildTabsFragmentController
    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none, so the fragment must be built on a Looper thread. Queued work runs on that
     * thread.
     */
    private val handler = Handler()
    /**
     * Built by the factory at construction, so the queue dialog context never sees it
     * uninitialized.
     */
    private val radioNowPlayingRecordingRepeatController =
        RadioFragmentBootstrapControllerFactory.createRecordingRepeatController()
    private val radioMiniPlayerNavigationController =
        RadioFragmentBootstrapControllerFactory.createMiniPlayerNavigationController()
    private var radioNavigationController: RadioNavigationFragmentController? = null

    /**
     * Must run only after sharedMiniDialogState, pendingMiniStationStore and the metadata,
     * now-playing dialog, pager chrome, child tabs and engagement promo controllers are assigned.
     * Callbacks built from a controller field keep the instance that was current at this call and
     * ignore later reassignment. Callbacks built from this read the fragment again on every call.
     */
    private fun createRadioPlaybackUiCallbackController(): RadioPlaybackUiCallbackFragmentController {
        return RadioPlaybackUiCallbackFragmentController(
            RadioPlaybackUiCallbackControllerContext(
                stateContext = RadioPlaybackUiCallbackStateContext(
                    miniPlayerViewState = miniPlayerViewState,
                    sharedMiniDialogState = sharedMiniDialogState,
                    pendingMiniStationStore = pendingMiniStationStore,
                    isAddedProvider = RadioArtworkPaletteProvider(this, 4),
                    radioPlaybackServiceProvider = RadioFragmentSupplier(
                        this,
                        7
                    ),
                    radioFavoritesIdsProvider = RadioArtworkMetadataProvider(1, radioMetadataController),
                    activeStationIdProvider = RadioFragmentSupplier(
                        this,
                        8
                    )
                ),
                metadataActions = RadioPlaybackUiMetadataActions(
                    metadataTitleCallback = MetadataTitleCallback(radioMetadataController),
                    metadataArtistCallback = MetadataArtistCallback(radioMetadataController),
                    refreshCurrentSongCallback = RadioFragmentIndexedTrigger(
                        this,
                        13
                    ),
                    updateNowPlayingDialogFavorite = RadioNowPlayingRunnable(
                        radioNowPlayingDialogController,
                        0
                    )
                ),
                miniPlayerActions = RadioPlaybackUiMiniPlayerActions(
                    chromeActions = RadioPlaybackUiMiniPlayerChromeActions(
                        setStripTitleCallback = PagerChromeTitleCallback(radioPagerChromeController),
                        setStripSubtitleCallback = PagerChromeSubtitleCallback(radioPagerChromeController),
                        setStripArtworkCallback = RadioPagerChromeTask(
                            radioPagerChromeController,
                            0
                        ),
                        clearStripArtworkCallback = RadioPagerChromeTask(
                            radioPagerChromeController,
                            4
                        )
                    ),
                    stationActions = RadioPlaybackUiMiniPlayerStationActions(
                        syncMiniPlayerFavoriteCallback = MetadataStationCallback(radioMetadataController),
                        isStationChangeCallback = RadioArtworkUiCallbackFactory(
                            this,
                            1
                        ),
                        cachePendingStationCallback = RadioArtworkUiCallbackFactory(
                            this,
                            2
                        ),
                        clearArtworkForStationSwitchCallback = RadioStringCallback(this, 0),
                        clearPendingStationCallback = RadioFragmentIndexedTrigger(
                            this,
                            12
                        )
                    )
                ),
                surfaceActions = RadioPlaybackUiSurfaceActions(
                    refreshViewPagerOnPlaybackStateCallback = ControllerRunnable(
                        radioChildTabsController,
                        0
                    ),
                    handleFirstTimeUserCallback = ControllerRunnable(radioChildTabsController, 3),
                    refreshGamificationCallback = RadioEngagementPromoSlotAction(
                        engagementPromoController,
                        7
                    ),
                    refreshSectionalStatePromoCallback = RadioEngagementPromoSlotAction(
                        engagementPromoController,
                        8
                    )
                )
            )
        )
    }

    /**
     * Needs radioPagerChromeController and radioTransportController assigned first.
     * getRadioFragment() is evaluated once here, and the handler is the same instance the fragment
     * uses, so posted work shares one queue.
     */
    private fun createRadioQueueNavigationController(): RadioQueueNavigationFragmentController {
        return RadioQueueNavigationFragmentController(
            RadioQueueNavigationControllerContext(
                stateContext = RadioQueueNavigationStateContext(
                    hostContext = RadioQueueNavigationHostContext(
                        radioFragment = getRadioFragment(),
                        requestCode = 0,
                        radioContext = "RADIO_CONTEXT",
                        handler = handler
                    ),
                    serviceContext = RadioQueueNavigationServiceContext(
                        playbackServiceProvider = RadioFragmentSupplier(this, 15)
                    ),
                    miniContext = RadioQueueMiniNavigationStateContext(
                        radioMiniPlayerNavigationController = radioMiniPlayerNavigationController,
                        miniPlayerViewState = miniPlayerViewState
                    ),
                    dialogState = RadioQueueDialogStateContext(
                        radioNowPlayingDialogStateController = radioNowPlayingDialogLifecycleState,
                        radioNowPlayingRecordingRepeatController = radioNowPlayingRecordingRepeatController,
                        radioNowPlayingDialogStyleStateController = radioNowPlayingDialogStyleState
                    )
                ),
                pagerActions = RadioQueueNavigationPagerActions(
                    chromeActions = RadioQueueNavigationChromeActions(
                        tabLayoutProvider = RadioFragmentSupplier(this, 16),
                        viewPagerProvider = RadioFragmentSupplier(this, 17),
                        tabIndexForSectionIdCallback = IntUnaryFunction(
                            0,
                            radioPagerChromeController
                        )
                    ),
                    destinationActions = RadioQueueNavigationDestinationActions(
                        openHomeCallback = RadioFragmentCallbackSlotAction(this, 17),
                        openFavoritesCallback = RadioFragmentCallbackSlotAction(this, 18),
                        focusRadioSectionCallback = RadioDestinationCallback(0, this)
                    ),
                    stationActions = RadioQueueNavigationStationActions(
                        getActiveRadioStationIdProvider = RadioFragmentSupplier(this, 18),
                        getCurrentRadioTabCallback = PagerTabCallback(radioPagerChromeController),
                        updatePagerContextualSubtitleCallback = PagerStationCallback(
                            radioPagerChromeController
                        )
                    )
                ),
                playbackActions = RadioQueueNavigationPlaybackActions(
                    setSleepSubtitleCallback = RadioArtworkUiCallbackFactory(this, 13),
                    uiUiCallback = TransportCallback(radioTransportController),
                    syncUiCallback = RadioFragmentCallbackSlotAction(this, 19),
                    clearUiCallback = RadioArtworkPaletteProvider(this, 10),
                    syncProgressCallback = TransportSeekCallback(radioTransportController),
                    updateQueueRadioCategoryCallback = RadioFragmentCallbackSlotAction(this, 16)
                )
            )
        )
    }

    /**
     * Each helper takes the fragment explicitly and reads its fields at the moment it is called,
     * so a nullable controller assigned or cleared later is seen as it is then.
     */
    private companion object {
        private fun hasView(fragment: RadioFragmentBaseLegacy): Boolean {
            // Follows the Fragment lifecycle: view is non-null only between view creation and view
            // destruction.
            return fragment.view != null
        }

        private fun isNowPlayingDialogShowing(fragment: RadioFragmentBaseLegacy): Boolean {
            // The policy decides visibility from whatever dialog the lifecycle state currently
            // holds. The fragment keeps no flag of its own.
            return RadioNowPlayingDialogVisibilityPolicy.isShowing(fragment.radioNowPlayingDialogLifecycleState.dialog)
        }

        private fun activeStationIdForService(fragment: RadioFragmentBaseLegacy): String {
            // Returns the same value as activeStationIdForUi and currentStationIdForQueue. Keep
            // the three in step if one changes.
            return fragment.currentActiveRadioStationId()
        }

        private fun refreshMiniPlayerSong(fragment: RadioFragmentBaseLegacy) {
            // Does nothing while the mini player host controller is null.
            fragment.radioMiniPlayerHostController?.refreshCurrentSong()
        }

        private fun isFragmentAdded(fragment: RadioFragmentBaseLegacy): Boolean {
            return fragment.isAdded
        }

        private fun getPlaybackService(fragment: RadioFragmentBaseLegacy): RadioPlaybackService? {
            // Null whenever the binding state holds no service, so callers must handle null.
            return fragment.radioPlaybackServiceBinding.service
        }

        private fun activeStationIdForUi(fragment: RadioFragmentBaseLegacy): String {
            return fragment.currentActiveRadioStationId()
        }

        private fun refreshMiniPlayerSongOnAdd(fragment: RadioFragmentBaseLegacy) {
            // Same call as refreshMiniPlayerSong, kept as a separate entry point. Also a no-op
            // without a host controller.
            fragment.radioMiniPlayerHostController?.refreshCurrentSong()
        }

        // True when the trimmed id is non-empty and differs from any of the three tracked station ids.
        private fun isStationChange(
            fragment: RadioFragmentBaseLegacy,
            stationId: String,
        ): Boolean {
            // All three tracked ids are read before comparing, so a mismatch in any one of them
            // counts as a change.
            val metadataStationId = fragment.metadataState.stationId
            val artworkStationId = fragment.artworkLookupState.stationId
            val stripStationId = fragment.stripSubtitleState.stationId
            // Worked example: " abc " trims to "abc". If metadata and artwork already hold "abc"
            // but the strip holds "xyz", the result is true. A blank or all-whitespace id trims to
            // empty and always gives false.
            val trimmedStationId = StringUtils.trim(stationId).toString()
            return trimmedStationId.isNotEmpty() &&
                (
                    !PlaybackUtils.objectsEqual(trimmedStationId, metadataStationId) ||
                        !PlaybackUtils.objectsEqual(trimmedStationId, artworkStationId) ||
                        !PlaybackUtils.objectsEqual(trimmedStationId, stripStationId)
                    )
        }

        private fun cachePendingStation(
            fragment: RadioFragmentBaseLegacy,
            stationId: String?,
            stationName: String?,
            stationLogoUrl: String?,
            source: String?,
        ) {
            // All four values are passed through unchanged, nulls included. They are dropped if no
            // host controller is present.
            fragment.radioMiniPlayerHostController?.cachePendingStation(
                stationId = stationId,
                stationName = stationName,
                stationLogoUrl = stationLogoUrl,
                source = source,
            )
        }

        private fun clearArtworkForStationSwitch(
            fragment: RadioFragmentBaseLegacy,
            stationId: String,
        ) {
            // No-op while the artwork controller is null, so the previous station's artwork is not
            // cleared in that case.
            fragment.radioArtworkController?.clearForStationSwitch(stationId)
        }

        private fun clearPendingStation(fragment: RadioFragmentBaseLegacy) {
            // No-op while the mini player host controller is null.
            fragment.radioMiniPlayerHostController?.clearPendingStation()
        }

        private fun getPlaybackServiceForQueue(fragment: RadioFragmentBaseLegacy): RadioPlaybackService? {
            // Reads the same binding as getPlaybackService and so is also null while unbound.
            return fragment.radioPlaybackServiceBinding.service
        }

        private fun getPagerTabs(fragment: RadioFragmentBaseLegacy): TabLayout? {
            // Nullable. Callers must cope with no tab layout being held.
            return fragment.pagerTabState.tabs
        }

        private fun getViewPager(fragment: RadioFragmentBaseLegacy): ViewPager2? {
            // Nullable. Callers must cope with no pager being held.
            return fragment.pagerHostState.viewPager
        }

        private fun openHomeNavigation(fragment: RadioFragmentBaseLegacy) {
            // No-op while the navigation controller is null.
            fragment.radioNavigationController?.openHome()
        }

        private fun openFavoritesNavigation(fragment: RadioFragmentBaseLegacy) {
            // No-op while the navigation controller is null.
            fragment.radioNavigationController?.openRadioFavorites()
        }

        private fun focusRadioSection(
            fragment: RadioFragmentBaseLegacy,
            sectionIndex: Int,
        ) {
            // Unlike the nullable controllers, this is lateinit and throws if called before it is
            // assigned. The section index is forwarded without range checking here.
            fragment.radioPagerChromeController.focusRadioSection(sectionIndex)
        }

        private fun currentStationIdForQueue(fragment: RadioFragmentBaseLegacy): String {
            return fragment.currentActiveRadioStationId()
        }

        private fun setSleepSubtitle(
            fragment: RadioFragmentBaseLegacy,
            subtitle: String,
            description: String,
        ) {
            // Lateinit controller: calling before assignment throws instead of being ignored.
            fragment.radioSleepTimerStripController.setSubtitle(subtitle, description)
        }
    }
}

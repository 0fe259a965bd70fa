package com.privelor.jukebox

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import unnamed.ActivePlaybackServiceAccess
import unnamed.AndroidAutoQueueSkipper
import unnamed.AndroidAutoSkipPolicy
import unnamed.ArtworkUpdater
import unnamed.CachedStrings
import unnamed.CallbackGroup
import unnamed.CancellationFlag
import unnamed.Closer
import unnamed.CounterHolder
import unnamed.IndexedCallback
import unnamed.LastError
import unnamed.ListenerRegistryController
import unnamed.LocalPlaybackState
import unnamed.MediaSourceFactoryProvider
import unnamed.MetadataAction
import unnamed.MetadataCallback
import unnamed.MetadataLifecycleController
import unnamed.NamedValue
import unnamed.NavigationPreferences
import unnamed.NavigationText
import unnamed.NotificationController
import unnamed.NotificationHelper
import unnamed.PauseResumeCallback
import unnamed.PauseResumeController
import unnamed.PlaybackDispatchController
import unnamed.PlaybackEventReasons
import unnamed.PlaybackIntentStore
import unnamed.PlaybackTrace
import unnamed.PlaybackVisibility
import unnamed.PlayerFactory
import unnamed.PlayerStateListener
import unnamed.PodcastRadioQueue
import unnamed.QueueRuntimeState
import unnamed.QueueUserActionController
import unnamed.RadioParams
import unnamed.RadioQueueController
import unnamed.RadioQueueController2
import unnamed.RetryLifecycleController
import unnamed.ServiceAction
import unnamed.ServiceCallback
import unnamed.ServiceTaskExecutor
import unnamed.StationIdText
import unnamed.StationSwitchState
import unnamed.StatusFlags
import unnamed.StopAndRemoveRequest
import unnamed.StopCallback
import unnamed.StopController
import unnamed.StopRequest
import unnamed.StreamErrors
import unnamed.StreamSource
import unnamed.StreamVariantRecovery

// Media session service for radio playback: pause and resume handling, retries, queue contexts,
// stop handling and listener registration.
abstract class RadioPlaybackService2 : MediaSessionService() {
    private var i: Int = 0
    @JvmField
    var mStation: Station? = null
    private var notificationHelper: NotificationHelper? = null
    @JvmField
    var player: ExoPlayer? = null
    private lateinit var queueRuntimeState: QueueRuntimeState
    private lateinit var currentQueue: List<Station>
    private lateinit var playbackNavigationState: RadioParams
    lateinit var currentStationState: CachedStrings
    private lateinit var retryState: CounterHolder
    private lateinit var streamUriVariantState: StreamSource
    private lateinit var mediaSourceFactoryProvider: MediaSourceFactoryProvider
    private lateinit var pauseState: StatusFlags
    private lateinit var stationSwitchState: StationSwitchState
    lateinit var playbackRuntimeState: Closer
    lateinit var streamErrorState: CancellationFlag
    private lateinit var retryLifecycleController: RetryLifecycleController
    lateinit var listenerRegistryController: ListenerRegistryController
    private lateinit var playbackDispatchController: PlaybackDispatchController
    private lateinit var queueUserActionController: QueueUserActionController
    private lateinit var notificationController: NotificationController
    private lateinit var serviceTaskExecutor: ServiceTaskExecutor
    private lateinit var lastPlaybackStreamErrorState: LastError
    private lateinit var playerLifecycleController: PlayerFactory
    private lateinit var pauseResumeController: PauseResumeController
    private lateinit var stopController: StopController
    private lateinit var metadataLifecycleController: MetadataLifecycleController
    private lateinit var failureRefreshLifecycleController: RadioQueueController
    private lateinit var queueLifecycleController: RadioQueueController2
    private lateinit var transportLifecycleController: PodcastRadioQueue

    /**
     * The radio owner is deactivated first, so the local owner is resumed only after radio effects
     * are released, and only while local playback is active.
     */
    fun releaseRadioAudioEffects() {
        val service = playerLifecycleController.service
        val coordinator = AppAudioEffectsCoordinator
        coordinator.deactivate(AppAudioEffectsCoordinator.Owner.RADIO)
        if (LocalPlaybackState.isActive()) {
            coordinator.resume(service, AppAudioEffectsCoordinator.Owner.LOCAL)
        }
    }

    // Blocks a station switch that comes less than 400 ms after the previous one.
    fun isRapidSwitchBlocked(): Boolean {
        val retryState = this.retryState
        val currentTimeMillis = System.currentTimeMillis()
        // A call that is blocked does not move lastSwitchTimeMs, so the window is measured from
        // the last allowed switch. With calls at 0, 300 and 600 ms, the 300 ms call is blocked and
        // the 600 ms call passes, since 600 − 0 ≥ 400.
        if (currentTimeMillis - retryState.lastSwitchTimeMs < 400L) {
            AppLog.d("RADIO_CONTEXT", "RAPID_SWITCH_BLOCKED")
            return true
        }
        retryState.lastSwitchTimeMs = currentTimeMillis
        return false
    }

    /**
     * The isLoaded flag carries the manual-pause state; resumeFromUser logs it as manualPause and
     * clears it.
     */
    fun setManualPause(manualPause: Boolean) {
        pauseState.isLoaded = manualPause
    }

    /**
     * Pause flags, attempts, per-station retry state and cancellation are cleared, and pending
     * retries are cancelled, before any recovery path runs. The player state is also published
     * before then, so none of the paths below starts from a paused or cancelled state.
     */
    fun retryFromUser() {
        val pauseState = this.pauseState
        pauseState.paused = false
        pauseState.isLoaded = false
        val retryState = this.retryState
        retryState.attempts = 0
        retryState.resetForStation(currentStationState.name)
        streamErrorState.cancelled = false
        this.retryLifecycleController.cancelPendingRetries()
        playbackRuntimeState.applyState(2, true, false)
        playbackDispatchController.publishPlayerState()
        updateMediaSessionPlaybackState()

        val stationId = currentStationState.name
        // Recovery is tried in order: alternate stream variant, then stale-stream refresh for the
        // queue position, then a fresh start. A plain return ends the method once a recovery
        // succeeds. return@run only leaves this block and falls through to startFresh.
        run {
            // A network error on this same station skips in-place recovery and falls through to a fresh start.
            if (stationId.length != 0) {
                val lastPlaybackStreamErrorState = this.lastPlaybackStreamErrorState
                if (StreamErrors.isNetworkError(
                        if (StationIdText.normalize(stationId) == lastPlaybackStreamErrorState.stationId) {
                            lastPlaybackStreamErrorState.error
                        } else {
                            null
                        }
                    )
                ) {
                    AppLog.d("RADIO_CONTEXT", "USER_RETRY_NETWORK_REPLAY_SAME_STATION station=$stationId")
                    return@run
                }
            }

            // This needs a non-empty station id and an active alternate variant. When
            // recoverWithAlternate returns false, the queue refresh is tried next.
            if (stationId.length > 0 && streamUriVariantState.isAlternate() && StreamVariantRecovery.recoverWithAlternate(
                    player,
                    mStation,
                    streamUriVariantState,
                    stationSwitchState,
                    streamErrorState,
                    mediaSourceFactoryProvider,
                    ServiceCallback(this, 10),
                    true,
                    ServiceAction(this, 8),
                    ServiceAction(this, 9)
                )
            ) {
                applyRestoredState()
                updateMediaSessionPlaybackState()
                return
            }

            // A negative queue index means there is no queue position, so the refresh is skipped.
            val queueIndex = queueRuntimeState.indexI
            if (queueIndex >= 0 && failureRefreshLifecycleController.refreshStaleStream(
                    queueIndex,
                    "USER_RETRY_STREAM_REFRESH",
                    true
                )
            ) {
                applyRestoredState()
                updateMediaSessionPlaybackState()
                return
            }
        }

        // Attempts and cancellation are cleared again through the controller's fields right before
        // startFresh, so the fresh start begins from zero whatever the recovery attempts above
        // left behind.
        val retryLifecycleController = this.retryLifecycleController
        retryLifecycleController.retryState.attempts = 0
        retryLifecycleController.streamErrorState.cancelled = false
        retryLifecycleController.cancelPendingRetries()
        retryLifecycleController.startFresh()
    }

    /**
     * This is synchronized with the other queue and transport methods, so the queue, index and
     * station passed here are read as one consistent snapshot.
     */
    @Synchronized
    fun skipAndroidAutoUnsupportedCurrent(classification: String): Boolean {
        return AndroidAutoQueueSkipper.skipUnsupportedAutoItem(
            classification,
            AndroidAutoSkipPolicy.skipToNext,
            playbackNavigationState.sourceType,
            currentQueue,
            queueRuntimeState.indexI,
            mStation,
            playbackRuntimeState.playWhenReady,
            playbackRuntimeState.isPlaying,
            ServiceCallback(this, 0),
            ServiceCallback(this, 3),
            ServiceAction(this, 2)
        )
    }

    /**
     * This passes no list and index -1 with the final flag true. prepareWithArg differs only in
     * passing false.
     */
    @Throws(Exception::class)
    fun prepare(station: Station) {
        queueLifecycleController.prepareEntry(station, null, -1, true)
    }

    @Throws(Exception::class)
    fun prepareWithArg(station: Station) {
        queueLifecycleController.prepareEntry(station, null, -1, false)
    }

    @Throws(Exception::class)
    fun prepare(station: Station, myList: List<Station>?, index: Int) {
        queueLifecycleController.prepareEntry(station, myList, index, true)
    }

    @Synchronized
    @Throws(Exception::class)
    fun prepareRecordingQueue(station: Station, myList: List<Station>, index: Int) {
        queueLifecycleController.playRecordings(station, myList, index)
    }

    /**
     * This overload always passes isResume = true.
     */
    @Throws(Exception::class)
    fun preparePodcastEpisode(station: Station, myList: List<Station>?, index: Int, singlePodcastEpisodeReshape: Boolean) {
        queueLifecycleController.prepareStation(station, myList, index, singlePodcastEpisodeReshape, true)
    }

    @Throws(Exception::class)
    fun preparePodcastEpisode(
        station: Station,
        myList: List<Station>?,
        index: Int,
        singlePodcastEpisodeReshape: Boolean,
        isResume: Boolean
    ) {
        queueLifecycleController.prepareStation(station, myList, index, singlePodcastEpisodeReshape, isResume)
    }

    /**
     * Metadata is polled every 20 s while playback is visible and every 90 s otherwise.
     */
    fun metadataPollIntervalMs(): Long = if (PlaybackVisibility.visible) {
        20000L
    } else {
        90000L
    }

    fun setI(value: Int) {
        this.i = value
    }

    fun setNotificationHelper(notificationHelper: NotificationHelper?) {
        this.notificationHelper = notificationHelper
    }

    fun getQueueIndex(): Int = queueRuntimeState.indexI

    fun runOnServiceExecutor(runnable: Runnable?) {
        serviceTaskExecutor.execute(runnable)
    }

    fun pauseForLocalPlayback() {
        pauseResumeController.pauseForLocal("pause_for_local_playback")
    }

    fun yieldToLocalPlayback(reason: String) {
        pauseResumeController.pauseForLocal(reason)
    }

    fun pauseFromUser() {
        val pauseResumeController = this.pauseResumeController
        val reasons = PlaybackEventReasons.reasons
        // The user-pause intent is recorded before the pause is applied.
        PlaybackIntentStore.getInstance(pauseResumeController.service).record("user_pause")
        pauseResumeController.pause("user_pause", true, true)
    }

    fun resumeFromUser() {
        val pauseResumeController = this.pauseResumeController
        val pauseState = pauseResumeController.pauseState
        val streamErrorState = pauseResumeController.streamErrorState
        val playbackRuntimeState = pauseResumeController.playbackRuntimeState
        val audioFocusState = pauseResumeController.audioFocusState
        // This captures the manual-pause flag before it is cleared below, so the log shows the
        // state on entry.
        val manualPause = "manualPause=" + pauseState.isLoaded
        pauseResumeController.logEvent.invoke("RESUME_ENTRY", manualPause)
        pauseResumeController.markStage.invoke("resume_entry")
        pauseResumeController.updatePlayIntent.invoke(true)
        pauseState.paused = false
        pauseState.isLoaded = false
        // While the stream is not cancelled and the state is neither 1 nor 2, resume goes through
        // audio focus. Otherwise playback is force-started without a focus request.
        if (!streamErrorState.cancelled && playbackRuntimeState.state != 2 && playbackRuntimeState.state != 1) {
            AppLog.d(
                "RADIO_HANDOFF",
                "RESUME_ENTRY -> requestAudioFocusIfNeeded, hasAudioFocusBefore=${audioFocusState.hasAudioFocus}, playWhenReady=${playbackRuntimeState.playWhenReady}"
            )
            // When focus is denied, the pause flags have already been cleared and the play intent
            // set to true, so only playback stays paused.
            if (!pauseResumeController.requestAudioFocusIfNeeded.invoke()) {
                AppLog.d("RADIO_HANDOFF", "RESUME_FROM_USER -> focus denied, staying paused")
                return
            }
            AppLog.d(
                "RADIO_HANDOFF",
                "RESUME_ENTRY -> focus granted, hasAudioFocusAfter=${audioFocusState.hasAudioFocus}, playWhenReadyBeforePlay=${playbackRuntimeState.playWhenReady}"
            )
            val resumeCallbacks = CallbackGroup(
                PauseResumeCallback(pauseResumeController, 2),
                IndexedCallback(25, pauseResumeController),
                PauseResumeCallback(pauseResumeController, 3),
                PauseResumeCallback(pauseResumeController, 4),
                17
            )
            pauseResumeController.dispatchResume.invoke(resumeCallbacks)
            return
        }
        pauseResumeController.markStage.invoke("resume_force_start_condition")
        pauseResumeController.forceStart.invoke()
    }

    fun forceStartCurrentStation() {
        forceStartCurrentStation(false)
    }

    fun stop() {
        val stopController = this.stopController
        PlaybackTrace.mark("radio_stop")
        // A plain stop is recorded as "user_pause" for both the stop reason and analytics.
        stopController.recordStopReason.invoke("user_pause")
        stopController.logStopAnalytics.invoke("user_pause", "RADIO_ANALYTICS")
        val stopRequest = StopRequest(
            StopCallback(stopController, 0),
            StopCallback(stopController, 7),
            stopController.streamErrorState,
            stopController.retryState,
            stopController.sessionState,
            stopController.pauseState,
            StopCallback(stopController, 8),
            StopCallback(stopController, 9),
            StopCallback(stopController, 10),
            StopCallback(stopController, 11),
            StopCallback(stopController, 12)
        )
        stopController.dispatch.invoke(stopRequest)
    }

    fun stopAndRemoveNotif() {
        val stopController = this.stopController
        PlaybackTrace.mark("radio_stop_and_remove")
        val stationId = stopController.currentStationState.name
        val state = stopController.playbackRuntimeState.state
        val playWhenReady = stopController.playbackRuntimeState.playWhenReady
        val isPlaying = stopController.playbackRuntimeState.isPlaying
        // The state is logged before the stop request is dispatched, because the dispatch changes
        // it.
        AppLog.d(
            "RADIO_HANDOFF",
            "STOP_AND_REMOVE -> stationId=$stationId, state=$state, playWhenReady=$playWhenReady, isPlaying=$isPlaying"
        )
        stopController.recordStopReason.invoke("audio_focus_loss")
        stopController.logStopAnalytics.invoke("app_background", "RADIO_ANALYTICS")
        val stopRequest = StopAndRemoveRequest(
            StopCallback(stopController, 13),
            StopCallback(stopController, 14),
            stopController.streamErrorState,
            stopController.retryState,
            stopController.sessionState,
            stopController.pauseState,
            StopCallback(stopController, 15),
            StopCallback(stopController, 1),
            StopCallback(stopController, 2),
            StopCallback(stopController, 3),
            StopCallback(stopController, 4),
            StopCallback(stopController, 5),
            StopCallback(stopController, 6)
        )
        stopController.dispatch.invoke(stopRequest)
    }

    @Synchronized
    fun playNext() {
        transportLifecycleController.next()
    }

    @Synchronized
    fun playPrevious() {
        transportLifecycleController.previous()
    }

    @Synchronized
    fun toggleRecordingSessionShuffle(): Boolean = queueUserActionController.toggleShuffle()

    @Synchronized
    fun toggleRecordingSessionRepeatMode(): Int = queueUserActionController.cycleRepeatMode()

    @Synchronized
    fun renameNamedRemoteQueue(isPodcast: Boolean, oldName: String, newName: String): NamedValue? =
        getRemoteQueueMemory().renameQueue(oldName, newName, isPodcast)

    @Synchronized
    fun restoreLastPodcastQueue(autoPlay: Boolean): Boolean =
        restoreRemoteQueue(getRemoteQueueMemory().lastPodcastQueue(), true, autoPlay)

    @Synchronized
    fun restoreLastRadioQueue(autoPlay: Boolean): Boolean =
        restoreRemoteQueue(getRemoteQueueMemory().lastRadioQueue(), false, autoPlay)

    /**
     * Every navigation field is reused from the current state, so only the list and index change.
     */
    @Synchronized
    fun updateQueueContext(myList: List<Station>?, index: Int) {
        beforeQueueContextUpdate()
        val queueLifecycleController = this.queueLifecycleController
        val navigationState = queueLifecycleController.navigationState
        queueLifecycleController.updateContext(
            myList,
            index,
            navigationState.sourceType,
            navigationState.genreId,
            navigationState.subGenreId,
            navigationState.targetType,
            navigationState.targetKey,
            navigationState.title,
            navigationState.subtitle,
            navigationState.filterId,
            navigationState.emptyMessage
        )
    }

    @Synchronized
    fun updateQueueContext(
        myList: List<Station>?,
        index: Int,
        sourceType: String?,
        genreId: String?,
        subGenreId: String?
    ) {
        // Target type and key are derived from the source type and genre ids. Title, subtitle,
        // filter and empty message are set to empty strings, which the resolveNavigation getters
        // skip in favour of the stored values.
        beforeQueueContextUpdate()
        val queueLifecycleController = this.queueLifecycleController
        queueLifecycleController.updateContext(
            myList,
            index,
            sourceType,
            genreId,
            subGenreId,
            NavigationText.targetTypeFor(sourceType),
            NavigationText.targetKeyFor(sourceType, genreId, subGenreId),
            "",
            "",
            "",
            ""
        )
    }

    @Synchronized
    fun updateQueueContext(
        myList: List<Station>?,
        index: Int,
        sourceType: String?,
        genreId: String?,
        subGenreId: String?,
        targetType: String?,
        targetKey: String?,
        title: String?,
        subtitle: String?,
        filterId: String?,
        emptyMessage: String?
    ) {
        beforeQueueContextUpdate()
        queueLifecycleController.updateContext(
            myList,
            index,
            sourceType,
            genreId,
            subGenreId,
            targetType,
            targetKey,
            title,
            subtitle,
            filterId,
            emptyMessage
        )
    }

    /**
     * Unlike the other getters, this returns the live source type untrimmed when it has non-blank
     * content. Otherwise it returns the stored value, which may be null. Preferences are loaded
     * even when the live value wins.
     */
    fun resolveNavigationSourceType(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val sourceType = playbackNavigationState.sourceType
        val storedContext = NavigationPreferences.load(preferences)
        if (NavigationText.trimOrEmpty(sourceType).length > 0) {
            return sourceType
        }
        return storedContext.sourceType as String?
    }

    /**
     * The same fallback pattern applies to the getters below. A live value that is empty after
     * trimming counts as absent, and the trimmed live value is returned in preference to the
     * stored one.
     */
    fun resolveNavigationTargetType(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val targetType = playbackNavigationState.targetType
        val storedTargetType = NavigationPreferences.load(preferences).targetType as String?
        val trimmed = NavigationText.trimOrEmpty(targetType)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTargetType
    }

    /**
     * Genre and sub-genre ids have no stored fallback and may be null.
     */
    fun resolveNavigationGenreId(): String? = playbackNavigationState.genreId

    fun resolveNavigationSubGenreId(): String? = playbackNavigationState.subGenreId

    fun resolveNavigationFilterId(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val filterId = playbackNavigationState.filterId
        val storedFilterId = NavigationPreferences.load(preferences).filterId as String?
        val trimmed = NavigationText.trimOrEmpty(filterId)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedFilterId
    }

    fun resolveNavigationTargetKey(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val targetKey = playbackNavigationState.targetKey
        val storedTargetKey = NavigationPreferences.load(preferences).targetKey as String?
        val trimmed = NavigationText.trimOrEmpty(targetKey)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTargetKey
    }

    fun resolveNavigationTitle(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val title = playbackNavigationState.title
        val storedTitle = NavigationPreferences.load(preferences).title as String?
        val trimmed = NavigationText.trimOrEmpty(title)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTitle
    }

    fun resolveNavigationSubtitle(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val subtitle = playbackNavigationState.subtitle
        val storedSubtitle = NavigationPreferences.load(preferences).subtitle as String?
        val trimmed = NavigationText.trimOrEmpty(subtitle)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedSubtitle
    }

    fun resolveNavigationEmptyMessage(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val emptyMessage = playbackNavigationState.emptyMessage
        val storedEmptyMessage = NavigationPreferences.load(preferences).emptyMessage as String?
        val trimmed = NavigationText.trimOrEmpty(emptyMessage)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedEmptyMessage
    }

    fun updateResolvedArtwork(
        stationUrl: String?,
        artwork: String?
    ) {
        val metadataLifecycleController = this.metadataLifecycleController
        ArtworkUpdater.applyResolvedArtwork(
            metadataLifecycleController.service,
            stationUrl,
            artwork,
            metadataLifecycleController.artworkState,
            metadataLifecycleController.metadataState,
            MetadataCallback(metadataLifecycleController, 0),
            MetadataAction(metadataLifecycleController, 1)
        )
    }

    fun notification(title: String, text: String?, playing: Boolean, bitmap: Bitmap?) {
        notificationController.show(title, text, playing, bitmap)
    }

    /**
     * This replaces the primary listener. The previous one is removed from the listener list, and
     * passing null only clears it without adding anything.
     */
    fun setOnChangePlayerStateListener(listener: PlayerStateListener?) {
        val listenerRegistryController = this.listenerRegistryController
        val previous = listenerRegistryController.primaryListener
        if (previous != null) {
            listenerRegistryController.listeners.remove(previous)
            // The primary slot is cleared only if it still holds the listener that was just
            // removed.
            if (previous === listenerRegistryController.primaryListener) {
                listenerRegistryController.primaryListener = null
            }
        }
        listenerRegistryController.primaryListener = listener
        if (listener != null) {
            listenerRegistryController.addListener(listener)
        }
    }

    /**
     * Removing a listener that is not the primary leaves the primary slot unchanged.
     */
    fun removeOnChangePlayerStateListener(listener: PlayerStateListener) {
        val listenerRegistryController = this.listenerRegistryController
        listenerRegistryController.listeners.remove(listener)
        if (listener === listenerRegistryController.primaryListener) {
            listenerRegistryController.primaryListener = null
        }
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again, instead of onBind.
     */
    override fun onUnbind(intent: Intent?): Boolean = true

    /**
     * These static entry points forward to ActivePlaybackServiceAccess, so callers can reach the
     * running service without holding a reference to it.
     */
    companion object {
        @JvmStatic
        fun baseCycleActivePodcastPlaybackSpeed(context: Context): Float =
            ActivePlaybackServiceAccess.cycleActivePodcastPlaybackSpeed(context)

        @JvmStatic
        fun baseGetActiveCurrentStationId(): String? = ActivePlaybackServiceAccess.getActiveCurrentStationId()

        @JvmStatic
        fun baseGetActiveDurationMs(): Long = ActivePlaybackServiceAccess.getActiveDurationMs()

        @JvmStatic
        fun baseGetActivePodcastPlaybackSpeed(context: Context): Float =
            ActivePlaybackServiceAccess.getActivePodcastPlaybackSpeed(context)

        @JvmStatic
        fun baseGetActivePositionMs(): Long = ActivePlaybackServiceAccess.getActivePositionMs()

        @JvmStatic
        fun baseGetActiveRecordingUrl(): String? = ActivePlaybackServiceAccess.getActiveRecordingUrl()

        @JvmStatic
        fun baseGetActiveService(): RadioPlaybackService? = ActivePlaybackServiceAccess.getActiveService()

        @JvmStatic
        fun baseGetLastRadioMiniSnapshot(context: Context): Station? =
            ActivePlaybackServiceAccess.getLastRadioMiniSnapshot(context)

        @JvmStatic
        fun baseIsActiveAudiobookEpisode(): Boolean = ActivePlaybackServiceAccess.isActiveAudiobookEpisode()

        @JvmStatic
        fun baseIsActivePlaybackSeekable(): Boolean = ActivePlaybackServiceAccess.isActivePlaybackSeekable()

        @JvmStatic
        fun baseIsActivePodcastEpisode(): Boolean = ActivePlaybackServiceAccess.isActivePodcastEpisode()

        @JvmStatic
        fun baseIsActiveRecordingPlayback(): Boolean = ActivePlaybackServiceAccess.isActiveRecordingPlayback()

        @JvmStatic
        fun baseIsActiveStationBuffering(): Boolean = ActivePlaybackServiceAccess.isActiveStationBuffering()

        @JvmStatic
        fun baseIsActiveStationPlaying(): Boolean = ActivePlaybackServiceAccess.isActiveStationPlaying()

        @JvmStatic
        fun baseIsActiveStationSession(): Boolean = ActivePlaybackServiceAccess.isActiveStationSession()

        @JvmStatic
        fun baseMatchesActiveStation(station: Station): Boolean =
            ActivePlaybackServiceAccess.matchesActiveStation(station)

        @JvmStatic
        fun baseRequestStartFromUser(context: Context): Boolean =
            ActivePlaybackServiceAccess.requestStartFromUser(context)

        @JvmStatic
        fun baseSetActivePodcastPlaybackSpeed(context: Context, speed: Float): Float =
            ActivePlaybackServiceAccess.setActivePodcastPlaybackSpeed(context, speed)

        @JvmStatic
        fun baseSetAndroidAutoConnected(connected: Boolean) {
            ActivePlaybackServiceAccess.setAndroidAutoConnected(connected)
        }

        @JvmStatic
        fun baseToggleActivePlaybackFromUser(): Boolean = ActivePlaybackServiceAccess.toggleActivePlaybackFromUser()
    }
}

package com.privelor.jukebox

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import java.util.ArrayList
import java.util.Objects
import unnamed.ActionCallback2
import unnamed.Analytics
import unnamed.AnimatorAttributes
import unnamed.AppUtils3
import unnamed.CancellationFlag
import unnamed.ConnectivityUtils
import unnamed.CurrentStationState
import unnamed.ForceStartController
import unnamed.ListenerRegistryController
import unnamed.MediaSessionLifecycleController
import unnamed.MediaUiUtils
import unnamed.NamedValue
import unnamed.NotificationHelper
import unnamed.PauseResumeController
import unnamed.PlaybackDispatchController
import unnamed.PlaybackQueueStore
import unnamed.PlaybackRuntimeState
import unnamed.PlaybackStateRestorer
import unnamed.PlayerFactory
import unnamed.PlayerStateListener
import unnamed.PlayerUtils
import unnamed.PodcastLifecycleController
import unnamed.QueueClampResult
import unnamed.QueueEntitlement
import unnamed.QueueLifecycleController
import unnamed.QueueRuntimeState
import unnamed.QueueSourceChecks
import unnamed.QueueUserActionController
import unnamed.RadioNotificationController
import unnamed.RadioParams
import unnamed.RadioPlaylistRepo
import unnamed.RadioQuarantineStore
import unnamed.RecordingUtils
import unnamed.ShuttleUtils
import unnamed.StationPlaybackController
import unnamed.StationSourceChecks
import unnamed.StationUtils
import unnamed.StreamErrorAnalytics
import unnamed.StreamErrorLifecycleController
import unnamed.Strings
import unnamed.TimeUtils
import unnamed.UriUtils
import unnamed.WatchdogLifecycleController

abstract class RadioPlaybackService2 : MediaSessionService() {

    // ============ Player ============================================================
    @JvmField
    var mStation: Station? = null
    lateinit var currentStationState: CurrentStationState
    lateinit var playbackRuntimeState: PlaybackRuntimeState
    // ============ Queue ============================================================
    @UnstableApi
    private lateinit var queueRuntimeState: QueueRuntimeState
    @UnstableApi
    private lateinit var currentQueue: MutableList<Station>
    private val remoteQueueMemory: PlaybackQueueStore by lazy { PlaybackQueueStore(applicationContext) }
    // ============ Media Session Lifecycle =========================================
    @UnstableApi
    private lateinit var mediaSessionLifecycleController: MediaSessionLifecycleController
    private var firstTime: Boolean = false

    // ============ Queue User Action Lifecycle ======================================
    @UnstableApi
    private lateinit var queueUserActionController: QueueUserActionController
    // ============ Repositories =================================================
    @UnstableApi
    private var playlistRepository: RadioPlaylistRepo? = null
    private var quarantineRepository: RadioQuarantineStore? = null
    // ============ Notification Lifecycle =========================================
    @UnstableApi
    private lateinit var notificationController: RadioNotificationController
    lateinit var podcastLifecycleController: PodcastLifecycleController

    // ============ Restore Lifecycle ======================================
    @UnstableApi
    private lateinit var restoreLifecycleController: PlaybackStateRestorer

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    lateinit var streamErrorState: CancellationFlag
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    lateinit var listenerRegistryController: ListenerRegistryController



    @androidx.media3.common.util.UnstableApi
    private lateinit var playerLifecycleController: PlayerFactory

    // ============ Stream Error Lifecycle =================================
    @androidx.media3.common.util.UnstableApi
    private lateinit var streamErrorLifecycleController: StreamErrorLifecycleController
    // ============ Playback Utilities =================================
    private lateinit var playbackDispatchController: PlaybackDispatchController
    private lateinit var stationPlaybackController: StationPlaybackController
    private lateinit var forceStartController: ForceStartController

    // ============ Navigation State ========================================
    @UnstableApi
    private lateinit var playbackNavigationState: RadioParams
    // ============ Pause Resume Lifecycle =================================
    private lateinit var pauseResumeController: PauseResumeController

    // ============ Watchdog Lifecycle =====================================
    private lateinit var watchdogLifecycleController: WatchdogLifecycleController

    // ============ Queue Lifecycle ========================================
    private lateinit var queueLifecycleController: QueueLifecycleController



    /**
     * Publishes the current playback state and the allowed actions to the MediaSession.
     */

    fun updateMediaSessionPlaybackState() {
        val mediaSessionLifecycleController = this.mediaSessionLifecycleController
        val mediaSession = mediaSessionLifecycleController.mediaSession
        val playWhenReady = mediaSessionLifecycleController.playbackRuntimeState.playWhenReady
        val playbackState = mediaSessionLifecycleController.playbackRuntimeState.playbackState
        val isSeekable = mediaSessionLifecycleController.isSeekable()
        val positionMs = mediaSessionLifecycleController.currentPositionMs().toLong()
        if (mediaSession == null) {
            return
        }
        // Seekable content additionally allows rewind, fast-forward and seek.
        val builder = PlaybackStateCompat.Builder().setActions(if (isSeekable) 895L else 567L)
        // Maps the player state (1 idle, 2 buffering, 3 ready, 4 ended) to a session state.
        var state = 2
        // Buffering without playWhenReady, and ready without playWhenReady, both keep the default
        // state 2.
        if (playbackState == 2) {
            if (playWhenReady) {
                state = 6
            }
        } else if (playWhenReady && playbackState == 3) {
            state = 3
        } else if (playbackState == 4 || playbackState == 1) {
            state = 1
        }
        // Non-seekable content reports position -1 instead of the player position, at a fixed
        // speed of 1.0.
        mediaSession.setPlaybackState(builder.setState(state, if (!isSeekable) -1L else positionMs, 1.0f).build())
    }
    /**
     * Activates the app's audio effects for the radio player's audio session
     * when the player is playing or about to play.
     */

    fun applyRadioEqualizer() {
        val playerLifecycleController = this.playerLifecycleController
        val playbackService = playerLifecycleController.playbackService
        // With no player on the service, no effects are applied.
        val player = playerOf(playerLifecycleController.serviceRef.service) ?: return

        val sessionId = player.audioSessionId
        // Effects are attached only to a positive audio session id. Zero or a negative id skips
        // them.
        if (sessionId <= 0) {
            AppLog.d(
                "RADIO_CONTEXT",
                "RADIO_EQ_SKIP_NO_SESSION"
            )
            return
        }

        val playbackState = player.playbackState
        // Active means playing now, or wanting to play while ready or buffering, so effects can be
        // attached before audio starts.
        val isActive = player.isPlaying || (
            player.playWhenReady &&
                (playbackState == androidx.media3.common.Player.STATE_READY ||
                    playbackState == androidx.media3.common.Player.STATE_BUFFERING)
            )
        if (!isActive) {
            AppLog.d(
                "RADIO_CONTEXT",
                "RADIO_EQ_SKIP_INACTIVE session=$sessionId, playWhenReady=${player.playWhenReady}, state=$playbackState, isPlaying=${player.isPlaying}"
            )
            return
        }

        AppAudioEffectsCoordinator.activate(
            playbackService,
            AppAudioEffectsCoordinator.Owner.RADIO,
            sessionId
        )

        AppLog.d(
            "RADIO_CONTEXT",
            "RADIO_EQ_APPLY session=$sessionId state=$playbackState"
        )
    }

    /**
     * This only logs and never changes the queue or index.
     */
    fun validateQueueIndex(caller: String) {
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex

        if (currentQueue == null) {
            AppLog.e("RADIO_DEBUG", "ERROR: currentQueue is NULL in $caller")
            AppLog.e("RADIO_CONTEXT", "ERROR: currentQueue is NULL")
            return
        }

        // Only the upper bound is checked, so a negative index is not reported.
        if (currentIndex >= currentQueue.size) {
            AppLog.e("RADIO_DEBUG", "ERROR: currentIndex OUT OF BOUNDS in $caller index=$currentIndex, size=${currentQueue.size}")
            AppLog.e("RADIO_CONTEXT", "ERROR: index invalid")
        }
    }
    /** Clamps the existing queue to the 5-station limit for non-premium users on restricted sources. */
    fun clampQueueToEntitlement() {
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex

        val playbackNavigationState = this.playbackNavigationState
        val isPremium = ShuttleUtils.isPremiumUser()
        val stationMatches = QueueEntitlement.requiresRestrictedQueue(
            playbackNavigationState.source,
            playbackNavigationState.genreId,
            playbackNavigationState.sourceKind
        )
        val source = playbackNavigationState.source

        val clampResult: QueueClampResult
        // Only restricted sources for non-premium users with more than five stations get trimmed.
        // For example, 8 stations at index 6 keep the first 5 at index 4, and index 2 stays 2.
        if (stationMatches && !isPremium && currentQueue.size > 5) {
            // The sublist is copied before the clear below because subList is a view backed by
            // currentQueue, and clearing the backing list would invalidate it.
            val limitedQueue = ArrayList<Station>(currentQueue.subList(0, 5))
            val lastIndex = if (currentIndex >= limitedQueue.size) {
                limitedQueue.size - 1
            } else {
                currentIndex
            }
            // limitedQueue always holds five stations here, so a negative index becomes 0.
            val clampedIndex = if (lastIndex >= 0 || limitedQueue.isEmpty()) lastIndex else 0
            clampResult = QueueClampResult(limitedQueue, clampedIndex, true)
        } else {
            clampResult = QueueClampResult(currentQueue, currentIndex, false)
        }

        var validIndex = clampResult.index
        if (clampResult.clamped) {
            // The same list object is emptied and refilled rather than replaced.
            currentQueue.clear()
            currentQueue.addAll(clampResult.queue as List<Station>)
            AppLog.d(
                "RADIO_CONTEXT",
                "QUEUE_ENTITLEMENT_CLAMP source=$source, size=${currentQueue.size}, index=${clampResult.index}"
            )
            validIndex = clampResult.index
        }

        // This runs even when nothing was trimmed, so the unchanged index is written back too.
        updateCurrentIndex(validIndex)
    }
    fun releasePlayerResources() {
        this.playerLifecycleController.releasePlayer()
    }


    fun getServiceStatePreferences(): SharedPreferences {
        return getSharedPreferences(
            "radio_service_state",
            Context.MODE_PRIVATE
        )
    }

    fun replaceQueueWithStation(station: Station) {
        val currentQueue = this.currentQueue
        val playbackNavigationState = this.playbackNavigationState

        var matchedIndex = 0
        // A station already in the queue keeps the queue and moves the index to it. Otherwise the
        // queue becomes just this station at index 0 and its origin is persisted.
        if (currentQueue.isEmpty() || StationUtils.indexOfStation(currentQueue, station).also {
                matchedIndex = it
            } < 0) {
            currentQueue.clear()
            currentQueue.add(station)
            MediaUiUtils.persistQueueOrigin(playbackNavigationState.source, playbackNavigationState.genreId, playbackNavigationState.sourceKey, currentQueue)
            matchedIndex = 0
        }

        updateCurrentIndex(matchedIndex)
    }

    fun saveRestoredState() {
        val restoreLifecycleController = this.restoreLifecycleController
        val prefs = restoreLifecycleController.serviceRef.service.getServiceStatePreferences()
        val stationId = restoreLifecycleController.currentStationState.stationId
        val navigationState = restoreLifecycleController.navigationState
        val backgroundExecutor = restoreLifecycleController.backgroundExecutor

        val source = navigationState.source
        val genreId = navigationState.genreId
        val sourceKey = navigationState.sourceKey

        // Nothing is saved when the station id or source is empty, or when the source is
        // favorites.
        if (stationId.length == 0 || source.length == 0 || source == "favorites") {
            return
        }

        // On the main thread the write goes to the background executor while it is still running.
        if (Looper.myLooper() == Looper.getMainLooper() && !backgroundExecutor.isShutdown.get()) {
            backgroundExecutor.execute {
                PlayerUtils.saveOriginSource(prefs, stationId, source, genreId, sourceKey)
            }
            return
        }

        // Off the main thread, or once the executor is shut down, the write happens on the calling
        // thread.
        PlayerUtils.saveOriginSource(prefs, stationId, source, genreId, sourceKey)
    }

    fun resumeFromSnapshot(): Boolean {
        val currentQueue = this.currentQueue
        // A non-empty queue counts as already resumed, and no snapshot is read.
        if (currentQueue.isNotEmpty()) {
            return true
        }

        val stateSnapshot = restoreLifecycleController.readSnapshot()
        val stateIndex = stateSnapshot.index
        val stationList = stateSnapshot.stations
        // The snapshot is used only when its index points inside its station list. Otherwise the
        // last-station fallback below applies.
        if (stationList.isNotEmpty() && stateIndex >= 0 && stateIndex < stationList.size) {
            AppUtils3.restoreQueue(
                stateSnapshot,
                currentStationState,
                playbackNavigationState,
                this.currentQueue,
                ActionCallback2(
                    this,
                    12
                )
            )
            // Order matters: the queue is restored, then the station is selected and restored
            // state applied, and only then playback is dispatched.
            val station = stationList[stateIndex] as Station
            selectStation(station, stateIndex)
            applyRestoredState()
            playbackDispatchController.dispatchPlayback()
            AppLog.d(
                "RADIO_CONTEXT",
                "FORCE_START_RESTORE_QUEUE -> stationId=${stateSnapshot.stationId}, source=${stateSnapshot.source}, index=$stateIndex, queueSize=${stationList.size}"
            )
            return true
        }

        // This returns false only when neither a queue snapshot nor a last station exists. The
        // fallback builds a one-station queue but does not dispatch playback.
        val savedStation = AnimatorAttributes.lastStationSnapshot() ?: return false
        replaceQueueWithStation(savedStation)
        AppLog.d(
            "RADIO_CONTEXT",
            "FORCE_START_SNAPSHOT_FALLBACK -> stationId=${savedStation.stationIdProperty}, queueSize=${currentQueue.size}"
        )
        return true
    }

    fun applyRestoredState() {
        restoreLifecycleController.applyRestoredState()
    }

    /**
     * This shares the service monitor with the queue methods, so a station start never overlaps a
     * queue change.
     */
    @Synchronized
    fun startStationPlayback(
        fromRemoteDevice: Boolean,
        index: Int,
        shouldRestart: Boolean,
        shouldStart: Boolean
    ) {
        stationPlaybackController.playCurrentStation(fromRemoteDevice, index, shouldRestart, shouldStart)
    }

    fun updateBufferWatchdog(trigger: String) {
        val stationId = this.currentStationState.stationId
        val stationPlayer = playerLifecycleController.getPlayer()
        val playbackRuntimeState = this.playbackRuntimeState
        // Without a station id neither the runtime state nor the watchdog is touched.
        if (stationId.isNotEmpty()) {
            val playbackState = stationPlayer.playbackState
            val playWhenReady = stationPlayer.playWhenReady
            val isPlaying = stationPlayer.isPlaying
            // Runtime state is refreshed from the player before the watchdog decision.
            playbackRuntimeState.update(
                stationPlayer.playbackState,
                stationPlayer.playWhenReady,
                stationPlayer.isPlaying
            )
            // While playback waits on buffering, the watchdog is re-armed. It is cancelled only
            // once ready, wanting to play and actually playing; any other state leaves it as it
            // is.
            if (playWhenReady && playbackState == androidx.media3.common.Player.STATE_BUFFERING) {
                AppLog.d(
                    "RADIO_CONTEXT",
                    "STARTUP_BUFFER_WATCHDOG_REARM reason=${trigger} station=${stationId} token=${playbackRuntimeState.watchdogToken}"
                )
                watchdogLifecycleController.armStartupBufferWatchdog()
                return
            }
            if (playbackState == androidx.media3.common.Player.STATE_READY && playWhenReady && isPlaying) {
                watchdogLifecycleController.cancelStartupBufferWatchdog()
            }
        }
    }

    fun showPlaybackNotification() {
        notificationController.showNotification()
    }
    fun hidePlaybackNotification() {
        notificationController.hideNotification()
    }
    fun checkAutoResume() {
        val pauseResumeController = this.pauseResumeController
        val notificationHelper: NotificationHelper? = pauseResumeController.notificationHelper()
        val playbackRuntimeState = pauseResumeController.playbackRuntimeState
        val pauseMarker = pauseResumeController.pauseMarker
        val nowMs = System.currentTimeMillis()
        // Without a notification helper nothing is resumed.
        if (notificationHelper != null) {
            val playWhenReady = playbackRuntimeState.playWhenReady
            val playbackState = playbackRuntimeState.playbackState
            // Nothing happens when the player already wants to play and is ready or buffering.
            if (playWhenReady && (playbackState == 3 || playbackState == 2)) {
                return
            }
            // Resumes only within five minutes of the pause.
            if (TimeUtils.isWithin(pauseMarker.pausedAtMs, nowMs, 300_000L)) {
                pauseResumeController.startPlayback()
                return
            }
        }
    }
    /**
     * Returns the lazily-initialized [RadioPlaylistRepo] bound to this service.
     */
    @androidx.media3.common.util.UnstableApi
    fun getPlaylistRepository(): RadioPlaylistRepo {
        // The repository is created on the first call and reused afterwards.
        val existing = this.playlistRepository
        if (existing != null) return existing
        val fresh = RadioPlaylistRepo(Objects.requireNonNull(this.applicationContext))
        this.playlistRepository = fresh
        return fresh
    }

    fun getPlayer(): ExoPlayer? {
        return this.playerLifecycleController.getPlayer()
    }

    @androidx.media3.common.util.UnstableApi
    fun getQuarantineRepository(): RadioQuarantineStore {
        // The store is created on the first call and reused afterwards.
        val existing = quarantineRepository
        if (existing != null) return existing
        val fresh = RadioQuarantineStore(Objects.requireNonNull(this.applicationContext))
        quarantineRepository = fresh
        return fresh
    }

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun getStreamErrorReason(): String? {
        return streamErrorLifecycleController.currentStreamUri()
    }

    fun obtainRemoteQueueMemory(): PlaybackQueueStore {
        return remoteQueueMemory
    }

    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun getStreamErrorDetail(): String? {
        return streamErrorLifecycleController.contentType()
    }

    @Synchronized
    fun activateNamedRemoteQueue(isRadioService: Boolean, name: String): Boolean {
        ensureRemoteQueuesLoaded()
        val currentQueue = obtainRemoteQueueMemory().findQueue(name, isRadioService)
        if (currentQueue == null) {
            return false
        }
        // The active queue changes only after its snapshot applies, so a failed apply leaves the
        // previous queue active.
        if (!applyRemoteQueueSnapshot(currentQueue, isRadioService, false, false)) {
            return false
        }
        obtainRemoteQueueMemory().setActiveQueue(name, isRadioService)
        return true
    }

    @Synchronized
    fun activeNamedRemoteQueueId(playbackService: Boolean): String? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().activeQueueId(playbackService)
    }

    @Synchronized
    fun activeNamedRemoteQueueName(playbackService: Boolean): String? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().activeQueueName(playbackService)
    }

    fun addOnChangePlayerStateListener(listener: PlayerStateListener) {
        this.listenerRegistryController.addListener(listener)
    }

    fun isCurrentStationSourceMatched(): Boolean {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        val station = stationOf(streamErrorLifecycleController.stationServiceRef.service)
        val navigationState = streamErrorLifecycleController.navigationState
        return StationSourceChecks.matchesSource(station, navigationState.source, navigationState.sourceName)
    }

    @Synchronized
    fun buildCurrentPodcastShowSnapshot(): Station {
        return this.podcastLifecycleController.buildCurrentShowSnapshot()
    }

    @Synchronized
    fun isCurrentQueueStationFromSource(): Boolean {
        val playbackNavigationState = this.playbackNavigationState
        val source = playbackNavigationState.source
        val sourceKey = playbackNavigationState.sourceKey
        val genreId = playbackNavigationState.genreId
        val mStation = this.mStation
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex
        return QueueSourceChecks.isQueueSourceStation(
            source,
            sourceKey,
            genreId,
            if (currentIndex >= 0 && currentIndex < currentQueue.size) currentQueue[currentIndex] else mStation
        )
    }

    @Synchronized
    fun canPlayNext(): Boolean {
        return this.queueLifecycleController.canPlayNext()
    }

    @Synchronized
    fun canPlayPrevious(): Boolean {
        return this.queueLifecycleController.canPlayPrevious()
    }

    fun clearFirstTime() {
        this.firstTime = false // Se resetea a false
    }

    @Synchronized
    fun clearQueueFromUserKeepingCurrentStation(): Boolean {
        return this.queueUserActionController.clearQueueKeepingCurrentStation()
    }

    @androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
    @Synchronized
    fun createNamedRemoteQueue(isRadioService: Boolean, name: String, isPodcastService: Boolean): NamedValue? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().createQueue(name, isRadioService, isPodcastService)
    }
    fun currentStationSnapshot(): Station? {
        return this.mStation
    }

    fun isSourceMatchedOrForced(): Boolean {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        val forced = streamErrorLifecycleController.forceMatch()
        val station = stationOf(streamErrorLifecycleController.stationServiceRef.service)
        val navigationState = streamErrorLifecycleController.navigationState
        val source = navigationState.source
        val sourceName = navigationState.sourceName
        return forced || StationSourceChecks.matchesSource(station, source, sourceName)
    }

    fun deleteNamedRemoteQueue(isRadioService: Boolean, name: String): Boolean {
        // This locks the same monitor as the @Synchronized methods, so queue edits and playback
        // starts never interleave.
        synchronized(this) {
            ensureRemoteQueuesLoaded()
            val activeId = obtainRemoteQueueMemory().activeQueueId(isRadioService)
            // The fallback is picked before deleting and only when the active queue is the one
            // removed. It is the first other queue, and if none exists nothing replaces it.
            val fallbackQueue = if (activeId == name) {
                obtainRemoteQueueMemory().listQueues(isRadioService).firstOrNull { it.id != name }
            } else {
                null
            }

            if (!obtainRemoteQueueMemory().deleteQueue(name, isRadioService)) {
                return false
            }

            if (fallbackQueue != null) {
                // The apply result is ignored, so the fallback becomes active even if its snapshot
                // was not applied.
                applyRemoteQueueSnapshot(fallbackQueue.snapshot, isRadioService, false, false)
                obtainRemoteQueueMemory().setActiveQueue(fallbackQueue.id, isRadioService)
            }

            return true
        }
    }

    @Synchronized
    fun duplicateNamedRemoteQueue(activeDeviceId: Boolean, name: String): NamedValue? {
        return obtainRemoteQueueMemory().duplicateQueue(name, activeDeviceId)
    }

    @Synchronized
    fun isCurrentRecording(): Boolean {
        val source = playbackNavigationState.source
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex
        // The source must equal recordings ignoring case, and the station at the current index
        // must carry a recording id.
        return "recordings".equals(source, ignoreCase = true) && currentIndex >= 0 && currentIndex < currentQueue.size &&
            RecordingUtils.isRecordingId(currentQueue[currentIndex].stationIdProperty)
    }

    fun exit() {
        stopSelf()
    }

    fun reportTerminalStreamError(error: PlaybackException?, reason: String) {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        // The error is recorded first, so the state read below already reflects it.
        streamErrorLifecycleController.onStreamError(error, reason)
        val resolvedStream = streamErrorLifecycleController.resolvedStream
        // The resolved URI counts only when it belongs to the current station. Otherwise the
        // current stream URI is used.
        val resolvedUri = if (Strings.normalize(streamErrorLifecycleController.currentStationState.stationId) == resolvedStream.stationId) {
            resolvedStream.uri
        } else {
            ""
        }
        val streamUri = streamErrorLifecycleController.currentStreamUri()
        val contentType = streamErrorLifecycleController.contentType()
        val player = activePlayerOf(streamErrorLifecycleController.playerServiceRef.service)
        val playbackRuntimeState = streamErrorLifecycleController.playbackRuntimeState
        val currentStationState = streamErrorLifecycleController.currentStationState
        val source = streamErrorLifecycleController.navigationState.source
        val station = stationOf(streamErrorLifecycleController.stationServiceRef.service)
        val networkType = ConnectivityUtils.networkType(streamErrorLifecycleController.playbackService)
        val retryCount = streamErrorLifecycleController.retryCount().toInt()
        val currentIndex = streamErrorLifecycleController.queueRuntimeState.currentIndex
        val normalizedResolvedUri = Strings.normalize(resolvedUri)
        val uri = if (normalizedResolvedUri.length == 0) Strings.normalize(streamUri) else normalizedResolvedUri
        val stationId = currentStationState.stationId
        val bundle = StreamErrorAnalytics.buildBundle(
            error,
            uri,
            "terminal",
            reason,
            player,
            playbackRuntimeState,
            currentStationState,
            source,
            station,
            networkType,
            retryCount,
            currentIndex,
            contentType
        )
        // Any content type other than audiobook or podcast is logged as a radio error.
        val eventName = if (contentType == "audiobook") {
            "audiobook_stream_error"
        } else if (contentType == "podcast") {
            "podcast_stream_error"
        } else {
            "radio_stream_error"
        }
        Analytics.logEvent(bundle, eventName)
        // The logged URI is redacted, while the analytics bundle receives it unredacted.
        val redactedUri = UriUtils.redact(uri)
        // When no exception is passed, the logged code is -1.
        val errorCode = if (error != null) error.errorCode else -1
        AppLog.w(
            "RADIO_CONTEXT",
            "TERMINAL_STREAM_ERROR event=$eventName reason=$reason stationId=$stationId uri=$redactedUri errorCode=$errorCode"
        )
    }

    @androidx.media3.common.util.UnstableApi
    fun forceStartCurrentStation(forceStartPlayback: Boolean) {
        val forceStartController = this.forceStartController
        val queue = queueOf(forceStartController.serviceRef.service)
        val size = queue.size
        val entryDetails =
            "queueSize=$size, currentIndex=${forceStartController.currentIndex().toInt()}, forceSameStationReplay=$forceStartPlayback"
        forceStartController.logEvent("FORCE_START_ENTRY", entryDetails)
        val markMilestone = forceStartController.markMilestone
        markMilestone("force_start_entry")
        // An empty queue still proceeds when a station snapshot exists.
        if (queue.isEmpty() && !forceStartController.hasStationSnapshot()) {
            AppLog.w("RADIO_CONTEXT", "FORCE_START_EMPTY_QUEUE -> no station snapshot available")
            markMilestone("force_start_empty_queue")
            return
        }
        var index = forceStartController.currentIndex().toInt()
        // An out-of-range index, including any index into an empty queue, starts from 0.
        if (index < 0 || index >= queue.size) {
            AppLog.w(
                "RADIO_CONTEXT",
                "FORCE_START_FALLBACK_INDEX -> currentIndex=$index, queueSize=${queue.size}, using=0"
            )
            index = 0
        }
        // Preparation runs before the station at the chosen index is played.
        forceStartController.prepareForStart()
        markMilestone("force_start_before_playStationAtIndex")
        forceStartController.playStationAtIndex(index, true, true, forceStartPlayback)
    }

    fun getCurrentGenreId(): String? {
        return this.playbackNavigationState.genreId
    }

    fun getCurrentIndex(): Int {
        return this.queueRuntimeState.currentIndex
    }

    @OptIn(UnstableApi::class)
    fun getCurrentPlaybackState(): Int {
        // After a terminal stream error this reports 1 (idle) whatever the player state is.
        return if (this.streamErrorState.hasTerminalError) {
            1
        } else {
            this.playbackRuntimeState.playbackState
        }
    }

    @Synchronized
    @OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
    fun getCurrentQueueSize(): Int {
        // Reading the size can trim the queue first, so restricted non-premium sources never
        // report more than five stations.
        clampQueueToEntitlement()
        return this.queueRuntimeState.queue.size
    }
}

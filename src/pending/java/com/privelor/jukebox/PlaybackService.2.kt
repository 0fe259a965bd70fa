package com.privelor.jukebox

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.IBinder
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import unnamed.ActivePlayerRegistry
import unnamed.AnalyticsLifecycleController
import unnamed.AnalyticsTracker
import unnamed.ApiCallCoordinator
import unnamed.ArtworkUrlResolver
import unnamed.CancellationFlag
import unnamed.Closer
import unnamed.CurrentStationState
import unnamed.DestroyController
import unnamed.Entitlements
import unnamed.ForegroundStartupController
import unnamed.ListenerCleanup
import unnamed.MediaSessionLifecycleController
import unnamed.MetadataLifecycleController
import unnamed.NamedRemoteQueue
import unnamed.NotificationController
import unnamed.NotificationHelper
import unnamed.PlaybackBinder
import unnamed.PlaybackEventFlow
import unnamed.PlaybackNavigationState
import unnamed.PlaybackStateStore
import unnamed.PlaybackUiStateFlow
import unnamed.PlaybackUtils
import unnamed.PreferencesTask
import unnamed.QueueHistory
import unnamed.QueueLifecycleController
import unnamed.QueueOrdering
import unnamed.QueueRuntimeState
import unnamed.RemoteQueueSnapshot
import unnamed.RemoteQueueStore
import unnamed.RepeatState
import unnamed.StartCommandController
import unnamed.StartupStateController
import unnamed.StartupTask
import unnamed.StationMatcher
import unnamed.StatusFlags
import unnamed.TaskRemovedController
import unnamed.TransportLifecycleController

abstract class PlaybackService : MediaSessionService() {

    var i: Int = 0
        private set
    var notificationHelper: NotificationHelper? = null
        private set
    @JvmField
    var player: ExoPlayer? = null
    private val binder: IBinder = PlaybackBinder()
    private val playbackStateStore: PlaybackStateStore
    private val queueRuntimeState: QueueRuntimeState
    private val currentQueue: MutableList<Station>
    private val recordingSessionState: RepeatState
    private val playbackNavigationState: PlaybackNavigationState
    @JvmField
    val currentStationState: CurrentStationState
    private val resolvedArtworkState: ApiCallCoordinator
    private val pauseState: StatusFlags
    private val foregroundStartupController: ForegroundStartupController
    @JvmField
    val playbackRuntimeState: Closer
    private val mediaSessionLifecycleController: MediaSessionLifecycleController
    @JvmField
    val streamErrorState: CancellationFlag
    private val notificationController: NotificationController
    private val startupStateController: StartupStateController
    private val analyticsLifecycleController: AnalyticsLifecycleController
    private val metadataLifecycleController: MetadataLifecycleController
    private val destroyController: DestroyController
    private val taskRemovedController: TaskRemovedController
    private val startCommandController: StartCommandController
    private val queueLifecycleController: QueueLifecycleController
    private val transportLifecycleController: TransportLifecycleController

    @get:Synchronized
    val currentQueueSnapshot: List<Station>
        get() {
            ensureQueueState()
            val queueRuntimeState = this.queueRuntimeState
            // Returns a copy under the service lock, so callers can iterate it while the live
            // queue changes.
            return ArrayList(queueRuntimeState.stations)
        }

    val currentResolvedArtworkUrl: String?
        get() = ArtworkUrlResolver.resolve(resolvedArtworkState.artworkSource, contentResolver)

    val currentSourceType: String?
        get() = playbackNavigationState.sourceType

    val currentStationId: String?
        get() = currentStationState.stationId

    val currentStationLogo: String?
        get() = currentStationState.logo

    val currentStationSubtitle: String?
        get() = currentStationState.subtitle

    val currentStationTitle: String?
        get() = currentStationState.title

    val currentSubGenreId: String?
        get() = playbackNavigationState.subGenreId

    val manualPause: Boolean
        get() = pauseState.manualPause

    val playbackEvents: PlaybackEventFlow
        get() = playbackStateStore.events

    val playbackUiState: PlaybackUiStateFlow
        get() = playbackStateStore.uiState

    @get:Synchronized
    val recordingSessionRepeatMode: Int
        get() = recordingSessionState.repeatMode

    @get:Synchronized
    val recordingSessionShuffleEnabled: Boolean
        get() = recordingSessionState.shuffleEnabled

    fun hasStreamError(): Boolean {
        return streamErrorState.cancelled
    }

    fun refreshMetadata() {
        metadataLifecycleController.metadataUpdater.refresh()
    }

    /** Restores a saved remote queue; returns false when the snapshot has no station at its index. */
    fun restoreRemoteQueue(
        snapshot: RemoteQueueSnapshot?,
        isPodcast: Boolean,
        autoPlay: Boolean,
        updateContext: Boolean
    ): Boolean {
        if (snapshot != null) {
            val sourceQuery = snapshot.sourceQuery
            val sourceSort = snapshot.sourceSort
            val sourceFilter = snapshot.sourceFilter
            val sourceSubtitle = snapshot.sourceSubtitle
            val sourceCategory = snapshot.sourceCategory
            val sourceTitle = snapshot.sourceTitle
            val subGenreId = snapshot.subGenreId
            val sourceId = snapshot.sourceId
            val sourceType = snapshot.sourceType
            val stations = snapshot.stations
            val index = snapshot.index
            // getOrNull returns null for a negative or too-large index, so such a snapshot
            // restores nothing and the method returns false.
            val station = stations.getOrNull(index)
            if (station != null) {
                // With updateContext false the context is applied through the queue controller
                // instead of updateQueueContext.
                if (updateContext) {
                    updateQueueContext(
                        stations, snapshot.index, sourceType, sourceId, subGenreId, sourceTitle,
                        sourceCategory, sourceSubtitle, sourceFilter, sourceSort, sourceQuery
                    )
                } else {
                    queueLifecycleController.applyQueueContext(
                        stations, snapshot.index, sourceType, sourceId, subGenreId, sourceTitle,
                        sourceCategory, sourceSubtitle, sourceFilter, sourceSort, sourceQuery
                    )
                }
                if (isPodcast) {
                    preparePodcastEpisode(station, stations, snapshot.index, true, autoPlay)
                } else if (autoPlay) {
                    prepare(station, stations, index)
                } else {
                    prepareWithArg(station)
                }
                val type = if (isPodcast) "podcast" else "radio"
                AppLog.d(
                    "RADIO_CONTEXT",
                    "REMOTE_QUEUE_RESTORED type=$type size=${stations.size} index=$index autoPlay=$autoPlay"
                )
                return true
            }
        }
        return false
    }

    fun isPlayWhenReadyState(): Boolean {
        return !streamErrorState.cancelled && playbackRuntimeState.playWhenReady
    }

    fun isPlaybackRequestedOrPlaying(): Boolean {
        // A stream error overrides every play flag. Besides the runtime state, the player's own
        // playWhenReady also counts as requested.
        if (!streamErrorState.cancelled) {
            val playbackRuntimeState = this.playbackRuntimeState
            val player = this.player
            if (playbackRuntimeState.isPlaying || playbackRuntimeState.playWhenReady ||
                player != null && player.playWhenReady
            ) {
                return true
            }
        }
        return false
    }

    fun isPlaying(): Boolean {
        return !streamErrorState.cancelled && playbackRuntimeState.isPlaying
    }

    @Synchronized
    fun isRecordingSessionActiveForCurrentQueue(): Boolean {
        return isRecordingSessionActive()
    }

    @Synchronized
    fun isRecordingSessionShuffleEnabled(): Boolean {
        return recordingSessionState.shuffleEnabled
    }

    /** Saves the current queue and index as a remote queue snapshot (recordings are never saved). */
    fun persistRemoteQueue() {
        if (!currentQueue.isEmpty()) {
            val size = currentQueue.size
            val index = queueRuntimeState.currentIndex
            // Queues whose source type is "recordings" are never saved as remote queues.
            if (index >= 0 && index < size && playbackNavigationState.sourceType != "recordings") {
                val store = remoteQueueStore()
                val podcast = isPodcastPlayback()
                val currentQueue = this.currentQueue
                val currentIndex = queueRuntimeState.currentIndex
                val playbackNavigationState = this.playbackNavigationState
                synchronized(store) {
                    // The queue and index were read outside the lock and may have changed since;
                    // check again here so a snapshot is never built from an empty queue or an
                    // out-of-range index.
                    if (currentQueue.isEmpty() || currentIndex < 0 || currentIndex >= currentQueue.size) {
                        return
                    }
                    // Reuse a stored snapshot that already matches this queue and index; a new one
                    // copies the queue so later edits to currentQueue do not change what was
                    // saved.
                    var snapshot = RemoteQueueStore.findSnapshot(
                        if (podcast) store.podcastQueues else store.radioQueues,
                        currentQueue,
                        currentIndex
                    )
                    if (snapshot == null) {
                        snapshot = RemoteQueueSnapshot(
                            ArrayList(currentQueue), currentIndex, playbackNavigationState.sourceType,
                            playbackNavigationState.sourceId, playbackNavigationState.subGenreId,
                            playbackNavigationState.sourceTitle, playbackNavigationState.sourceCategory,
                            playbackNavigationState.sourceSubtitle, playbackNavigationState.sourceFilter,
                            playbackNavigationState.sourceSort, playbackNavigationState.sourceQuery
                        )
                    }
                    // The snapshot is saved in the store first and then persisted, both under the
                    // store lock, so concurrent callers cannot interleave the two steps.
                    store.save(podcast, snapshot)
                    store.persist(podcast, snapshot)
                }
            }
        }
    }

    @Synchronized
    fun canSkipNext(): Boolean {
        return transportLifecycleController.canSkipNext()
    }

    @Synchronized
    fun canSkipPrevious(): Boolean {
        return transportLifecycleController.canSkipPrevious()
    }

    fun logMiniPlayerPlayDiagnostics(reason: String) {
        val analyticsLifecycleController = this.analyticsLifecycleController
        val service = analyticsLifecycleController.service
        val currentStationId = analyticsLifecycleController.currentStationState.stationId
        val currentIndex = analyticsLifecycleController.currentIndex()
        val queue = analyticsLifecycleController.queue
        val activeStation = analyticsLifecycleController.stationRef.service.currentStation
        val player = analyticsLifecycleController.playerRef.service.player
        val streamVariants = analyticsLifecycleController.streamVariants
        val runtimeState = analyticsLifecycleController.playbackRuntimeState
        val errorState = analyticsLifecycleController.streamErrorState
        val pause = analyticsLifecycleController.pauseState
        val audioFocus = analyticsLifecycleController.audioFocusState
        // Diagnostics must never throw into the caller; missing values are logged as empty strings
        // and a missing player as state -1.
        try {
            val queueStation = queue.getOrNull(currentIndex)
            val mediaUri = player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
            // The identity hash tells apart service instances in the log.
            val serviceId = Integer.toHexString(System.identityHashCode(service))
            val queueSize = queue.size
            val queueStationId = queueStation?.stationIdProperty ?: ""
            val queueUriString = queueStation?.uriString ?: ""
            val firstUri: Uri? = queueStation?.uriArrayList?.firstOrNull()
            val queueUriArrayFirst = firstUri?.toString() ?: ""
            val activeStationId = activeStation?.stationIdProperty ?: ""
            val activeStationUri = activeStation?.uriString ?: ""
            val variantCount = streamVariants.variants.size
            val variantIndex = streamVariants.index
            val state = runtimeState.state
            val currentPlayWhenReady = runtimeState.playWhenReady
            val playerState = player?.playbackState ?: -1
            val playerPlayWhenReady = player?.playWhenReady ?: false
            AppLog.d(
                "RADIO_CONTEXT",
                "MINI_PLAY_DIAG reason=$reason service=$serviceId currentStationId=$currentStationId" +
                    " currentIndex=$currentIndex queueSize=$queueSize queueStationId=$queueStationId" +
                    " queueUriString=$queueUriString queueUriArrayFirst=$queueUriArrayFirst" +
                    " mStationId=$activeStationId mStationUri=$activeStationUri mediaUri=$mediaUri" +
                    " variants=$variantCount variantIndex=$variantIndex state=$state" +
                    " currentPlayWhenReady=$currentPlayWhenReady playerState=$playerState" +
                    " playerPlayWhenReady=$playerPlayWhenReady isPlaying=${runtimeState.isPlaying}" +
                    " streamError=${errorState.cancelled} manualPause=${pause.manualPause}" +
                    " hasAudioFocus=${audioFocus.hasAudioFocus}"
            )
        } catch (e: Exception) {
            AppLog.w("RADIO_CONTEXT", "MINI_PLAY_DIAG_FAILED reason=$reason", e)
        }
    }

    fun updateCurrentIndex(index: Int) {
        queueRuntimeState.currentIndex = index
        // Every index change is persisted immediately; an index outside the queue saves nothing.
        persistRemoteQueue()
    }

    @Synchronized
    fun namedRemoteQueues(podcast: Boolean): List<NamedRemoteQueue> {
        // Save the current queue first so the returned list includes it.
        persistRemoteQueue()
        return remoteQueueStore().namedQueues(podcast)
    }

    fun notification(message: String, alert: Boolean) {
        val notificationController = this.notificationController
        notificationController.show(message, null, alert, null)
    }

    /** Replaces the current queue with the arranged list, dropping null entries. */
    fun replaceQueue(station: Station?, stations: List<Station?>, index: Int) {
        val currentQueue = this.currentQueue
        val playbackNavigationState = this.playbackNavigationState
        val premium = Entitlements.isPremium()
        val ordered = QueueOrdering.isOrderedSource(
            playbackNavigationState.sourceType,
            playbackNavigationState.sourceId,
            playbackNavigationState.sourceCategory
        )
        val sourceType = playbackNavigationState.sourceType
        val sourceId = playbackNavigationState.sourceId
        val subGenreId = playbackNavigationState.subGenreId
        // Copy the list when the caller passed the live queue itself, because currentQueue.clear()
        // below would otherwise empty the list that is being arranged.
        val arranged = QueueOrdering.arrange(
            if (stations === currentQueue) ArrayList(stations) else stations,
            index,
            ordered,
            premium
        )
        val arrangedStations = arranged.stations
        currentQueue.clear()
        val size = arrangedStations.size
        for (position in 0 until size) {
            val item = arrangedStations[position]
            if (item != null) {
                currentQueue.add(item)
            }
        }
        val newIndex: Int
        if (currentQueue.isEmpty()) {
            // An empty queue is stored as index -1, which persistRemoteQueue's range check treats
            // as nothing to save.
            newIndex = -1
        } else {
            var arrangedIndex = arranged.index
            // Dropping null entries can shift positions or shorten the list, so an arranged index
            // outside the filtered queue falls back to finding the given station by match.
            if (arrangedIndex < 0 || arrangedIndex >= currentQueue.size) {
                arrangedIndex = StationMatcher.indexOf(currentQueue, station)
            }
            // If the station is not found either, playback starts from the first entry rather than
            // leaving a non-empty queue with no current index.
            newIndex = if (arrangedIndex >= 0) arrangedIndex else 0
            // History is recorded only for a non-empty queue.
            QueueHistory.record(sourceType, sourceId, subGenreId, currentQueue)
        }
        // Goes through updateCurrentIndex so the new queue is also saved as a remote snapshot.
        updateCurrentIndex(newIndex)
    }

    override fun onBind(intent: Intent?): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        val startupStateController = this.startupStateController
        startupStateController.registerActiveService()
        startupStateController.clearAudioFocus()
        AppLog.d("RADIO_HANDOFF", "SERVICE_CREATE -> activeService ready, hasAudioFocus=false")
        val taskHost = startupStateController.taskHost
        // Both startup tasks and both preferences tasks are posted to the task host before
        // notifications, player and session are set up.
        val firstTask = StartupTask(startupStateController, 0)
        val service = taskHost.service
        service.postTask(firstTask)
        service.postTask(StartupTask(startupStateController, 1))
        val owner = startupStateController.serviceRef.service
        val preferences: SharedPreferences = owner.appPreferences()
        service.postTask(PreferencesTask(preferences, 0))
        val preferences1: SharedPreferences = owner.appPreferences()
        service.postTask(PreferencesTask(preferences1, 1))
        startupStateController.initNotifications()
        startupStateController.initPlayer()
        // The session activity intent is created before the session exists and applied only after
        // initSession.
        val sessionActivity: PendingIntent = startupStateController.createSessionActivity()
        startupStateController.initSession()
        startupStateController.applySessionActivity(sessionActivity)
        startupStateController.initReceivers()
        startupStateController.initNetworkMonitor()
        startupStateController.initCast()
        startupStateController.initWidgets()
        // State is restored only after player, session, receivers, cast and widgets have been set
        // up.
        startupStateController.restoreState()
        startupStateController.initAnalytics()
        // Marked started only after every init step has run.
        startupStateController.markStarted()
    }

    override fun onDestroy() {
        val destroyController = this.destroyController
        AnalyticsTracker.from(destroyController.context).track("service_destroy")
        // Marked as destroying before any cancellation or release below.
        destroyController.setDestroying(true)
        destroyController.cancelReconnect()
        destroyController.cancelSleepTimer()
        destroyController.setForegroundActive(false)
        destroyController.cancelBufferingWatchdog()
        destroyController.cancelProgressUpdates()
        destroyController.cancelMetadataPolling()
        val backgroundExecutor = destroyController.backgroundExecutor
        // The stopped flag is set before shutdownNow so tasks that check it stop even if they
        // ignore interruption.
        backgroundExecutor.stopped.set(true)
        backgroundExecutor.executor.shutdownNow()
        ListenerCleanup.unregisterAll(destroyController.listeners)
        destroyController.preferencesRef.service.appPreferences().edit().putBoolean("serviceAlive", false).apply()
        val stationId = destroyController.currentStationState.stationId
        val lastPlayed = destroyController.lastPlayed
        val now = System.currentTimeMillis()
        val state = destroyController.playbackRuntimeState.state
        val playWhenReady = destroyController.playbackRuntimeState.playWhenReady
        val isPlaying = destroyController.playbackRuntimeState.isPlaying
        val pauseFlags = destroyController.pauseState
        val pausedByUser = pauseFlags.pausedByUser
        val pausedByFocusLoss = pauseFlags.pausedByFocusLoss
        // "recentlyPlayed" means within the last five minutes
        AppLog.d(
            "RADIO_HANDOFF",
            "SERVICE_DESTROY_ENTRY -> stationId=$stationId, recentlyPlayed=" +
                PlaybackUtils.isWithin(lastPlayed.lastPlayedAt, now, 300000L) +
                ", lastPlayedDeltaMs=" + lastPlayed.deltaMs(now) +
                ", state=$state, playWhenReady=$playWhenReady, isPlaying=$isPlaying" +
                ", pausedByUser=$pausedByUser, pausedByFocusLoss=$pausedByFocusLoss"
        )
        destroyController.flushAnalytics("app_background")
        destroyController.endAnalyticsSession("app_background", "RADIO_ANALYTICS")
        // Runs on the calling thread because the background executor has already been shut down.
        destroyController.saveStateTask.run()
        destroyController.cancelBufferingWatchdog()
        destroyController.cancelProgressUpdates()
        destroyController.cancelMetadataPolling()
        destroyController.unregisterReceivers()
        destroyController.releaseMediaSession()
        destroyController.releaseCast()
        val setPlayer = destroyController.setPlayer
        val player = destroyController.playerRef.service.player
        if (player != null) {
            try {
                // Clear the shared active-player reference only if it still points to this player,
                // so a player registered by another instance is left alone.
                synchronized(ActivePlayerRegistry.lock) {
                    if (ActivePlayerRegistry.activePlayer == player) {
                        ActivePlayerRegistry.activePlayer = null
                    }
                }
                // Errors from release are swallowed so the rest of teardown, including clearing
                // the player and cancelling the scope, still runs.
                player.release()
            } catch (e: Exception) {
            }
        }
        setPlayer(null)
        destroyController.clearNotification()
        val audioFocusState = destroyController.audioFocusState
        val reconnectState = destroyController.reconnectState
        val playbackRuntimeState = destroyController.playbackRuntimeState
        audioFocusState.hasAudioFocus = false
        AppLog.d("RADIO_HANDOFF", "SERVICE_DESTROY -> activeService cleared, hasAudioFocus=false")
        val job = reconnectState.job
        if (job != null) {
            PlaybackUtils.cancel(job)
        }
        reconnectState.job = null
        playbackRuntimeState.reset()
        // The scope is cancelled last, after reconnect work and runtime state are cleared, and
        // before super.onDestroy.
        PlaybackUtils.cancel(destroyController.scope)
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSessionLifecycleController.session
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val foregroundStartupController = this.foregroundStartupController
        // Foreground start happens before super.onStartCommand and before any command is handled,
        // and only once per service instance.
        if (foregroundStartupController.needsForegroundStart() && !foregroundStartupController.isForegroundStarted()) {
            try {
                foregroundStartupController.prepareNotification()
                foregroundStartupController.enterForeground()
                foregroundStartupController.markForegroundStarted()
            } catch (e: RuntimeException) {
                foregroundStartupController.onForegroundStartFailed()
                foregroundStartupController.reportForegroundStartError(e)
                // If entering the foreground fails, the service stops itself for this start and
                // returns START_NOT_STICKY so the system does not restart it into the same
                // failure.
                stopSelf(startId)
                return Service.START_NOT_STICKY
            }
        }
        super.onStartCommand(intent, flags, startId)
        val startCommandController = this.startCommandController
        val logEvent = startCommandController.logEvent
        // A null intent or a missing "cmd" extra both log as command -1.
        val command = if (intent != null) intent.getIntExtra("cmd", -1) else -1
        logEvent("SERVICE_START", "startId=$startId, flags=$flags, command=$command")
        startCommandController.traceEntry("onStartCommand")
        // A null intent, as on a sticky restart, skips command handling but still returns
        // START_STICKY.
        if (intent != null) {
            try {
                startCommandController.handleCommand(intent.getIntExtra("cmd", -1))
            } catch (e: Exception) {
                // Command failures are caught so one bad command does not end onStartCommand
                // without a return value.
                startCommandController.onCommandError(e)
            }
        }
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val taskRemovedController = this.taskRemovedController
        val player = taskRemovedController.playerRef.service.requirePlayer()
        val lastPlayed = taskRemovedController.lastPlayed
        val now = System.currentTimeMillis()
        val isPlaying = player.isPlaying
        val playWhenReady = player.playWhenReady
        val playbackState = player.playbackState
        // Playback counts as active while playing or about to play (ready or buffering).
        val active = isPlaying || playWhenReady &&
            (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)
        // Same five-minute window as the destroy log; used only for logging here.
        val recentlyPlayed = PlaybackUtils.isWithin(lastPlayed.lastPlayedAt, now, 300000L)
        val playerState = player.playbackState
        val currentPlayWhenReady = player.playWhenReady
        val currentlyPlaying = player.isPlaying
        val lastPlayedDeltaMs = lastPlayed.deltaMs(now)
        AppLog.d(
            "RADIO_HANDOFF",
            "ON_TASK_REMOVED -> active=$active, playerState=$playerState, playWhenReady=$currentPlayWhenReady" +
                ", isPlaying=$currentlyPlaying, recentlyPlayed=$recentlyPlayed, lastPlayedDeltaMs=$lastPlayedDeltaMs"
        )
        // While playback is active the method returns before super.onTaskRemoved, so removing the
        // task from recents leaves playback running.
        if (active) {
            return
        }
        taskRemovedController.handleTaskRemoved()
        super.onTaskRemoved(rootIntent)
    }
}

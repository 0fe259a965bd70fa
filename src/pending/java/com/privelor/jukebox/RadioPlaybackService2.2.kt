package com.privelor.jukebox

import android.app.PendingIntent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity
import com.privelor.jukebox.model.Station
import unnamed.AppLogger
import unnamed.ArtworkInfo
import unnamed.ArtworkUrlResolver
import unnamed.AudioFocusManager
import unnamed.AutoSkipSession
import unnamed.CachedStrings
import unnamed.CancellableJob
import unnamed.CancellationFlag
import unnamed.Closer
import unnamed.ContextUtils
import unnamed.ControllerRecord
import unnamed.CoreUtils
import unnamed.CoroutineTask
import unnamed.IndexedAction
import unnamed.IndexedCondition
import unnamed.IndexedCoroutine
import unnamed.IndexedRunnable
import unnamed.IndexedTask
import unnamed.MainThreadDispatcher
import unnamed.MainThreadRunner
import unnamed.MediaSessionCallback2
import unnamed.MediaSessionLifecycle
import unnamed.NotificationHelper
import unnamed.PairedAction
import unnamed.PauseResumeController
import unnamed.PausedNotificationRefresher
import unnamed.PendingIntentChecks
import unnamed.PlaybackQueueState
import unnamed.PlaybackSnapshot
import unnamed.PlaybackStateReporter
import unnamed.PlaybackStateRestorer
import unnamed.PlaybackTracker
import unnamed.PlayerBase
import unnamed.PlayerCallback
import unnamed.PlayerCallbackController
import unnamed.PlayerEventBridge
import unnamed.PlayerFactory
import unnamed.PlayerImpl
import unnamed.PodcastRadioContext
import unnamed.RadioParams
import unnamed.RadioQueueController
import unnamed.RadioSession
import unnamed.RadioStateListener
import unnamed.RepeatState
import unnamed.RestoreStep
import unnamed.RetryController
import unnamed.Scopes
import unnamed.ServiceTask
import unnamed.SessionAction
import unnamed.SessionActivityCommand
import unnamed.SessionBuilder
import unnamed.SleepTimerController
import unnamed.StartupReporter
import unnamed.StateListeners
import unnamed.StationPlayTask
import unnamed.StationPlaybackTracker
import unnamed.StationSelectionController
import unnamed.StringUtil
import unnamed.TaskHandle
import unnamed.TaskScope
import unnamed.UriLabels

/**
 * Companion helpers take the service instance and reach into its lateinit controllers. Calling one
 * before the matching property is set throws UninitializedPropertyAccessException.
 */
abstract class RadioPlaybackService2 : MediaSessionService() {
    private var audioManager: AudioManager? = null
    private var currentIndex = 0
    @JvmField
    var mStation: Station? = null
    private var notificationHelper: NotificationHelper? = null
    @JvmField
    var player: ExoPlayer? = null
    lateinit var mainThreadDispatcher: MainThreadDispatcher
    lateinit var mainThreadRunner: MainThreadRunner
    private lateinit var pausedNotificationRefreshController: PausedNotificationRefresher
    private lateinit var queueRuntimeState: PlaybackQueueState
    private lateinit var currentQueue: List<Station>
    private lateinit var recordingSessionState: RepeatState
    private lateinit var playbackNavigationState: RadioParams
    lateinit var currentStationState: CachedStrings
    private lateinit var resolvedArtworkState: ArtworkInfo
    lateinit var playbackRuntimeState: Closer
    private lateinit var mediaSessionLifecycleController: MediaSessionLifecycle
    lateinit var streamErrorState: CancellationFlag
    private lateinit var retryLifecycleController: RetryController
    private lateinit var playbackDispatchController: PlaybackStateReporter
    private lateinit var audioFocusLifecycleController: AudioFocusManager
    private lateinit var navigationSkipState: AutoSkipSession
    lateinit var podcastLifecycleController: PodcastRadioContext
    private lateinit var restoreLifecycleController: PlaybackStateRestorer
    private lateinit var sleepLifecycleController: SleepTimerController
    private lateinit var playerLifecycleController: PlayerFactory
    private lateinit var namedAnalyticsController: StationPlaybackTracker
    private lateinit var pauseResumeController: PauseResumeController
    private lateinit var analyticsLifecycleController: PlaybackTracker
    private lateinit var watchdogLifecycleController: RadioSession
    private lateinit var currentStationSelectionController: StationSelectionController
    private lateinit var failureRefreshLifecycleController: RadioQueueController
    private lateinit var radioStateListener: RadioStateListener
    private lateinit var playerCallbackLifecycleController: PlayerCallbackController

    companion object {
        @JvmField
        @Volatile
        var activeService: RadioPlaybackService2? = null

        @JvmStatic
        fun setPodcastEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.podcastLifecycleController.setEnabled(enabled)
        }

        @JvmStatic
        fun flushNamedAnalytics(service: RadioPlaybackService2) {
            service.namedAnalyticsController.flush()
        }

        @JvmStatic
        fun reportPlaybackError(service: RadioPlaybackService2, error: PlaybackException?, reason: String) {
            service.playbackDispatchController.reportError(error, reason)
        }

        @JvmStatic
        fun ensurePlayerCreated(service: RadioPlaybackService2) {
            service.playerLifecycleController.getPlayer()
        }

        @JvmStatic
        fun startWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }

        @JvmStatic
        fun cancelPodcastLoad(service: RadioPlaybackService2) {
            // Cancels any running load before clearing the reference, so a later call sees no job
            // and does nothing. A null loadJob just leaves the field null.
            val session = service.podcastLifecycleController.session
            // Throws ClassCastException if loadJob holds something other than a TaskHandle.
            val job: CancellableJob? = session.loadJob as TaskHandle?
            if (job != null) {
                job.cancel(null)
            }
            session.loadJob = null
        }

        @JvmStatic
        fun restartWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        @JvmStatic
        fun recordPeakLevel(service: RadioPlaybackService2, level: Int) {
            // Updates only while the startup event is active, and never lowers the value: with
            // maxLevel 7, a level of 3 leaves it at 7.
            val event = service.analyticsLifecycleController.startupEvent
            if (event.isActive()) {
                event.maxLevel = Math.max(event.maxLevel, level)
            }
        }

        @JvmStatic
        fun initAudioManager(service: RadioPlaybackService2) {
            // The cast yields null if getSystemService returns null, and throws ClassCastException
            // if it returns another type.
            service.audioManager = service.getSystemService("audio") as AudioManager?
        }

        @JvmStatic
        fun flushPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        @JvmStatic
        fun setSleepEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.sleepLifecycleController.setEnabled(enabled)
        }

        @JvmStatic
        fun updatePodcastEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.podcastLifecycleController.setEnabled(enabled)
        }

        /**
         * The count is read up front, but maxIndex only grows while the startup event is active.
         * When uri is null, host and label keep whatever values they had before; only maxIndex is
         * raised.
         */
        @JvmStatic
        fun recordArtworkUri(service: RadioPlaybackService2, uri: Uri?) {
            val analytics = service.analyticsLifecycleController
            val event = analytics.startupEvent
            val count = analytics.counter.count
            val station = stationOf(analytics.owner.service)
            if (event.isActive()) {
                if (uri != null) {
                    val host = UriLabels.hostOf(uri)
                    val label = UriLabels.labelOf(uri, station)
                    // Keeps the running maximum: with maxIndex 4 and count 2, it stays 4.
                    event.maxIndex = Math.max(event.maxIndex, count)
                    event.uriHost = host
                    event.uriLabel = label
                } else {
                    event.maxIndex = Math.max(event.maxIndex, count)
                }
            }
        }

        /**
         * Builds the media3 session around the player from playerLifecycleController, then a
         * separate MediaSessionCompat that carries the play, pause, next and previous callback.
         * Both are stored on the lifecycle only at the end, so if any earlier step throws,
         * lifecycle.session and lifecycle.compatSession keep their previous values.
         */
        @JvmStatic
        fun createMediaSession(service: RadioPlaybackService2, sessionActivity: PendingIntent) {
            val lifecycle = service.mediaSessionLifecycleController
            val player = service.playerLifecycleController.getPlayer()
            val context = lifecycle.context
            // Indices 0 to 3 must line up with the order of MediaSessionCallback2's parameters:
            // play, pause, next, previous.
            val playAction = SessionAction(lifecycle, 0)
            val pauseAction = SessionAction(lifecycle, 1)
            val nextAction = SessionAction(lifecycle, 2)
            val previousAction = SessionAction(lifecycle, 3)
            val customAction = IndexedAction(24, lifecycle)
            val callback = MediaSessionCallback2(playAction, pauseAction, nextAction, previousAction, customAction)
            val builder = SessionBuilder(context.applicationContext, player)
            builder.id = "radio_playback"
            val session = builder.build()
            // The activity check on sessionActivity runs only on API 31 and later. Below that, any
            // PendingIntent is accepted.
            if (Build.VERSION.SDK_INT >= 31) {
                CoreUtils.require(PendingIntentChecks.isActivity(sessionActivity))
            }
            val impl = session.impl
            impl.sessionActivity = sessionActivity
            val stub = impl.stub
            val controllers = stub.connections.controllers()
            // Hand the new session activity to every connected controller that understands it.
            for (i in 0 until controllers.size) {
                val controller = controllers.get(i) as ControllerRecord
                // Controllers below interface version 3, or ones no longer connected, are skipped
                // and never receive the session activity.
                if (controller.interfaceVersion >= 3 && stub.connections.isConnected(controller)) {
                    impl.dispatchToController(controller, SessionActivityCommand(sessionActivity))
                    if (impl.isLegacyController(controller)) {
                        // A RemoteException from the legacy stub is only logged, so one failing
                        // legacy controller does not stop the loop from reaching the rest.
                        try {
                            impl.legacyStub.compat.setActivity(0, sessionActivity)
                        } catch (e: RemoteException) {
                            AppLogger.logWarning("Exception in using media1 API", e)
                        }
                    }
                }
            }
            // This compat session is separate from the media3 session built above, and gets its
            // own callback and session activity.
            val compat = MediaSessionCompat(context, "RadioPlaybackSession")
            compat.setCallback(callback)
            compat.setSessionActivity(sessionActivity)
            compat.setActive(true)
            compat.setPlaybackToLocal(3)
            lifecycle.session = session
            lifecycle.compatSession = compat
        }

        /**
         * Cancels the job already in the slot before launching a new one, so this slot never holds
         * more than one watchdog job. The skip state is reset to the current station id with
         * skipped = false before the launch, so the new task starts from a clean state.
         */
        @JvmStatic
        fun scheduleWatchdog(service: RadioPlaybackService2) {
            val watchdog = service.watchdogLifecycleController
            val slot = watchdog.jobSlot
            val skipState = watchdog.skipState
            val stationId = watchdog.params.id
            val task = IndexedTask(22, watchdog)
            // The cast accepts null, but throws ClassCastException if slot.job holds anything
            // other than a TaskHandle.
            val previous: CancellableJob? = slot.job as TaskHandle?
            if (previous != null) {
                previous.cancel(null)
            }
            skipState.stationId = stationId
            skipState.skipped = false
            // slot.scope must be a TaskScope, or this cast throws.
            slot.job = AppLogger.launchTask(slot.scope as TaskScope, null, null, IndexedCoroutine(slot, task, null, 22), 3)
        }

        @JvmStatic
        fun cancelRetry(service: RadioPlaybackService2) {
            service.retryLifecycleController.cancel()
        }

        @JvmStatic
        fun clearPodcastLoad(service: RadioPlaybackService2) {
            val session = service.podcastLifecycleController.session
            val job: CancellableJob? = session.loadJob as TaskHandle?
            if (job != null) {
                job.cancel(null)
            }
            session.loadJob = null
        }

        @JvmStatic
        fun refreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshOnFailure(code, message, autoRefresh)
        }

        @JvmStatic
        fun createNotificationHelper(service: RadioPlaybackService2) {
            service.notificationHelper = NotificationHelper(service)
        }

        @JvmStatic
        fun stopWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stop()
        }

        @JvmStatic
        fun dispatchOnMainThread(service: RadioPlaybackService2, runnable: Runnable) {
            service.mainThreadDispatcher.dispatch(runnable)
        }

        @JvmStatic
        fun retryAfterFailure(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.retryOnFailure(code, message, autoRefresh)
        }

        @JvmStatic
        fun registerStateListener(service: RadioPlaybackService2) {
            StateListeners.register(service.radioStateListener)
        }

        @JvmStatic
        fun checkWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        /**
         * Only changes playWhenReady on the player; the player itself is not released or stopped
         * here.
         */
        @JvmStatic
        fun pausePlayer(service: RadioPlaybackService2) {
            (service.playerLifecycleController.getPlayer() as PlayerBase).applyPlayWhenReady(false)
        }

        @JvmStatic
        fun shouldRefreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String): Boolean {
            return service.failureRefreshLifecycleController.shouldRefresh(code, message)
        }

        /**
         * The old scope is cancelled and the field cleared before a new one is made. If creating
         * the new scope throws, timer.scope stays null rather than pointing at a cancelled scope.
         */
        @JvmStatic
        fun restartSleepTimer(service: RadioPlaybackService2) {
            val sleep = service.sleepLifecycleController
            val timer = sleep.timer
            val onTick = IndexedAction(26, sleep)
            val oldScope = timer.scope
            if (oldScope != null) {
                Scopes.cancel(oldScope)
            }
            timer.scope = null
            // Each restart gets a fresh supervisor, so work from the previous scope cannot share a
            // parent with the new tick task.
            val scope = Scopes.create(ContextUtils.combine(CoreUtils.newSupervisor(), timer.config.dispatcher))
            timer.scope = scope
            AppLogger.launchTask(scope, null, null, CoroutineTask(onTick, null, 16), 3)
        }

        @JvmStatic
        fun abandonAudioFocus(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.abandon()
        }

        @JvmStatic
        fun resumePlayer(service: RadioPlaybackService2) {
            (service.playerLifecycleController.getPlayer() as PlayerBase).applyPlayWhenReady(true)
        }

        @JvmStatic
        fun playerOf(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        /**
         * All six callbacks are bound to the same controller. The listener is added first, and the
         * runtime state is then seeded from the player's current values, so state that existed
         * before registration is still captured.
         */
        @JvmStatic
        fun registerPlayerCallbacks(service: RadioPlaybackService2) {
            val callbacks = service.playerCallbackLifecycleController
            val player = service.playerLifecycleController.getPlayer()
            val runtimeState = callbacks.runtimeState
            val stateCallback = PlayerCallback(callbacks)
            val errorCallback = PlayerCallback(callbacks)
            val metadataCallback = PlayerCallback(callbacks)
            val playingCallback = PlayerCallback(callbacks)
            val positionCallback = PlayerCallback(callbacks)
            val mediaCallback = PlayerCallback(callbacks)
            val listener = PlayerEventBridge(
                player, stateCallback, errorCallback, metadataCallback,
                playingCallback, positionCallback, mediaCallback
            )
            // The player must be both a PlayerImpl and a PlayerBase, otherwise these casts throw
            // ClassCastException.
            val impl = player as PlayerImpl
            impl.listeners.add(listener)
            runtimeState.update(impl.getPlaybackState(), impl.playWhenReadyFlag(), (player as PlayerBase).isActivelyPlaying())
        }

        @JvmStatic
        fun finishAnalytics(service: RadioPlaybackService2, reason: String) {
            service.analyticsLifecycleController.finish(reason)
        }

        @JvmStatic
        fun cancelWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stop()
        }

        @JvmStatic
        fun assignPlayer(service: RadioPlaybackService2, player: ExoPlayer) {
            service.player = player
        }

        /**
         * Posts the restore work only when the condition is false. If it already holds, the call
         * does nothing.
         */
        @JvmStatic
        fun restorePlaybackState(service: RadioPlaybackService2) {
            val restorer = service.restoreLifecycleController
            val restored = IndexedCondition(1, restorer)
            val primary = restorer.primaryAction
            val secondary = restorer.secondaryAction
            val onRestored = RestoreStep(restorer)
            val onFailed = RestoreStep(restorer)
            val finish = IndexedTask(19, restorer)
            if (!restored.get()) {
                val runnable = IndexedRunnable(onRestored, restored, secondary, finish, onFailed, 7)
                primary.service.postTask(runnable)
            }
        }

        @JvmStatic
        fun trackedStation(service: RadioPlaybackService2): Station? {
            return service.analyticsLifecycleController.currentStation()
        }

        @JvmStatic
        fun logNamedEvent(service: RadioPlaybackService2, name: String, source: String) {
            service.namedAnalyticsController.logEvent(name, source)
        }

        /**
         * Cancels the previous refresh before launching a new one, so only the latest refresh job
         * is ever referenced.
         */
        @JvmStatic
        fun refreshPausedNotification(service: RadioPlaybackService2) {
            val refresher = service.pausedNotificationRefreshController
            val job = refresher.refreshJob
            if (job != null) {
                job.cancel(null)
            }
            refresher.refreshJob = AppLogger.launchTask(refresher.scope, null, null, CoroutineTask(refresher, null, 14), 3)
        }

        @JvmStatic
        fun currentStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun publishServiceCreated(service: RadioPlaybackService2) {
            service.playbackDispatchController.publish("service_create")
        }

        @JvmStatic
        fun reportTimeout(service: RadioPlaybackService2) {
            val analytics = service.analyticsLifecycleController
            analytics.end(null, "timeout")
        }

        @JvmStatic
        fun releaseAudioEffects(service: RadioPlaybackService2) {
            AppAudioEffectsCoordinator.release(AppAudioEffectsCoordinator.Owner.RADIO)
        }

        @JvmStatic
        fun stopRetry(service: RadioPlaybackService2) {
            service.retryLifecycleController.cancel()
        }

        @JvmStatic
        fun currentPlayer(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        @JvmStatic
        fun queueOf(service: RadioPlaybackService2): List<Station> {
            return service.currentQueue
        }

        @JvmStatic
        fun updatePeakLevel(service: RadioPlaybackService2, level: Int) {
            val event = service.analyticsLifecycleController.startupEvent
            if (event.isActive()) {
                event.maxLevel = Math.max(event.maxLevel, level)
            }
        }

        /**
         * Identity checks make sure a newer service instance that has already replaced this one in
         * either slot is not cleared.
         */
        @JvmStatic
        fun clearActiveService(service: RadioPlaybackService2) {
            if (activeService === service) {
                activeService = null
            }
            if (MainActivity.myServiceEngine === service) {
                MainActivity.myServiceEngine = null
            }
        }

        @JvmStatic
        fun releaseAudioFocus(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.abandon()
        }

        /**
         * Locks on the service instance, so concurrent starts from different threads run one after
         * another.
         */
        @JvmStatic
        fun startPodcastRadio(service: RadioPlaybackService2, station: Station?, itemId: String?, voiceId: String?) {
            synchronized(service) {
                service.podcastLifecycleController.start(station, itemId, voiceId)
            }
        }

        @JvmStatic
        fun navigationHeadline(service: RadioPlaybackService2): String? {
            return service.playbackNavigationState.headline
        }

        @JvmStatic
        fun refreshOnStreamFailure(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshOnFailure(code, message, autoRefresh)
        }

        @JvmStatic
        fun logAnalyticsEvent(service: RadioPlaybackService2, eventName: String, source: String) {
            service.analyticsLifecycleController.logEvent(eventName, source)
        }

        @JvmStatic
        fun flushDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        @JvmStatic
        fun logPlaybackEvent(service: RadioPlaybackService2, eventName: String, source: String) {
            service.analyticsLifecycleController.logEvent(eventName, source)
        }

        @JvmStatic
        fun logAnalyticsMetric(service: RadioPlaybackService2, key: String, value: String) {
            val analytics = service.analyticsLifecycleController
            analytics.logStationEvent(null, key, value)
        }

        @JvmStatic
        fun requestAudioFocus(service: RadioPlaybackService2): Boolean {
            return service.audioFocusLifecycleController.request()
        }

        @JvmStatic
        fun flushDispatchedState(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        @JvmStatic
        fun canRefreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String): Boolean {
            return service.failureRefreshLifecycleController.shouldRefresh(code, message)
        }

        @JvmStatic
        fun logTrackedEvent(service: RadioPlaybackService2, eventName: String, source: String?) {
            service.analyticsLifecycleController.logEvent(eventName, source)
        }

        @JvmStatic
        fun pauseForAutoUnsupported(service: RadioPlaybackService2) {
            // Pauses with the fixed reason "android_auto_unsupported", so analytics can tell this
            // pause apart from user pauses.
            service.pauseResumeController.pause("android_auto_unsupported", false, false)
        }

        @JvmStatic
        fun reportPlaybackIssue(service: RadioPlaybackService2, reason: String) {
            service.playbackDispatchController.reportError(null, reason)
        }

        @JvmStatic
        fun resetNavigationSkip(service: RadioPlaybackService2) {
            service.navigationSkipState.reset()
        }

        /**
         * Playback of the station is posted through postTask rather than run inline. The success
         * and failure tasks are paired into one callback, and userInitiated and resume are passed
         * through unchanged.
         */
        @JvmStatic
        fun playStation(service: RadioPlaybackService2, index: Int, station: Station, userInitiated: Boolean, resume: Boolean) {
            val applicationContext = service.applicationContext
            val runner = service.mainThreadRunner
            val onStarted = ServiceTask(service, 2)
            val onSuccess = ServiceTask(service, 10)
            val onFailure = ServiceTask(service, 11)
            val callbacks = PairedAction(onSuccess, onFailure, 7)
            service.postTask(StationPlayTask(applicationContext, station, index, runner, onStarted, callbacks, userInitiated, resume))
        }

        @JvmStatic
        fun selectStation(service: RadioPlaybackService2, station: Station): Boolean {
            return service.currentStationSelectionController.select(station)
        }

        @JvmStatic
        fun recordFailure(service: RadioPlaybackService2, code: Int, message: String) {
            service.failureRefreshLifecycleController.recordFailure(code, message)
        }

        @JvmStatic
        fun enablePodcastRadio(service: RadioPlaybackService2) {
            service.podcastLifecycleController.setEnabled(true)
        }

        @JvmStatic
        fun applyPodcastEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.podcastLifecycleController.setEnabled(enabled)
        }

        @JvmStatic
        fun assignStation(service: RadioPlaybackService2, mStation: Station) {
            service.mStation = mStation
        }

        @JvmStatic
        fun flushPlaybackState(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        /**
         * Ends the session with "user_changed_station" only when a session has started (startedAt
         * > 0) with a non-empty station id, and the new station's id is non-empty and different.
         * An empty or missing new id never ends the session.
         */
        @JvmStatic
        fun checkStationChanged(service: RadioPlaybackService2, station: Station) {
            val analytics = service.analyticsLifecycleController
            val session = analytics.session
            // A startedAt of 0 means no session has started.
            if (session.startedAt > 0L && session.stationId.length > 0) {
                val stationId = station.getStationIdProperty()
                if (!TextUtils.isEmpty(stationId) && !TextUtils.equals(session.stationId, stationId)) {
                    analytics.finish("user_changed_station")
                }
            }
        }

        @JvmStatic
        fun endAnalyticsSession(service: RadioPlaybackService2, reason: String, station: Station?) {
            service.analyticsLifecycleController.end(station, reason)
        }

        /**
         * An error state overrides the live runtime state. While streamErrorState.errored is set,
         * playing and buffering are forced false and playbackState is forced to 1, whatever the
         * player reports.
         */
        @JvmStatic
        fun buildPlaybackSnapshot(service: RadioPlaybackService2, reason: String): PlaybackSnapshot {
            val errored = service.streamErrorState.errored
            val playing = !errored && service.playbackRuntimeState.playing
            val playbackState = if (errored) 1 else service.playbackRuntimeState.playbackState
            val buffering = !errored && service.playbackRuntimeState.buffering
            val canPlayPrevious = service.canPlayPrevious()
            val canPlayNext = service.canPlayNext()
            val stationState = service.currentStationState
            val id = stationState.id
            val title = stationState.title
            val subtitle = stationState.subtitle
            val description = stationState.description
            val artworkUrl = ArtworkUrlResolver.resolve(service.resolvedArtworkState.artwork, service.contentResolver)
            val navigation = service.playbackNavigationState
            val headline = navigation.headline
            val subline = navigation.subline
            val caption = navigation.caption
            val queue = service.queueRuntimeState
            val queueIndex = queue.index
            // The queue size comes from queueRuntimeState.stations, not from currentQueue, so the
            // two can report different sizes.
            val queueSize = queue.stations.size
            val extra = stationState.extra
            val recording = service.recordingSessionState
            val progress = recording.progress
            val recordingActive = recording.active
            val busy = service.isBusy()
            return PlaybackSnapshot(
                playing, playbackState, buffering, canPlayPrevious, canPlayNext,
                id, title, subtitle, description, artworkUrl,
                headline, subline, caption, queueIndex, queueSize, extra,
                errored, progress, recordingActive, busy, reason
            )
        }

        @JvmStatic
        fun activeStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        /**
         * Null station ids are turned into "" and so ignored. A change is only logged as an event
         * here; the session is not finished.
         */
        @JvmStatic
        fun checkNamedStationChanged(service: RadioPlaybackService2, station: Station) {
            val tracker = service.namedAnalyticsController
            val session = tracker.session
            if (session.isActive()) {
                val stationId = StringUtil.orEmpty(station.getStationIdProperty())
                if (stationId.length != 0 && stationId != session.stationId) {
                    tracker.logEvent("user_changed_station", "RADIO_ANALYTICS")
                }
            }
        }

        @JvmStatic
        fun logStationMetric(service: RadioPlaybackService2, station: Station?, key: String, value: String) {
            service.analyticsLifecycleController.logStationEvent(station, key, value)
        }

        /**
         * Reports a failure only for an active startup event that carries a non-empty station id.
         * Otherwise the error is dropped.
         */
        @JvmStatic
        fun logStartupFailure(service: RadioPlaybackService2, error: PlaybackException, reason: String) {
            val analytics = service.analyticsLifecycleController
            val event = analytics.startupEvent
            if (event.isActive() && event.stationId.length > 0) {
                StartupReporter.report(event, "failed", error, reason)
            }
        }

        @JvmStatic
        fun flushPendingState(service: RadioPlaybackService2) {
            service.playbackDispatchController.flush()
        }

        @JvmStatic
        fun refreshIfFailed(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshOnFailure(code, message, autoRefresh)
        }

        @JvmStatic
        fun dispatchPlaybackError(service: RadioPlaybackService2, error: PlaybackException?, reason: String) {
            service.playbackDispatchController.reportError(error, reason)
        }
    }
}

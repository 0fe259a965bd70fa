/*
 * Runs radio, podcast and recording playback as a media session service whose state lives in small
 * holder objects that the constructor shares by reference among many controllers, so a change made
 * by one is seen by all. Public methods mostly gather that state, log and delegate to one
 * controller. onCreate posts restore tasks and then builds notifications, player, session and
 * receivers in order; onStartCommand enters the foreground before it dispatches the "cmd" extra;
 * onDestroy releases everything and cancels the coroutine scope last. The companion object holds
 * static entry points, among them the player error decision loop, podcast seek restoration and
 * analytics bookkeeping.
 */
package com.privelor.jukebox

import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionCallback2
import unnamed.ActionHost
import unnamed.ActivePlayerRegistry
import unnamed.Analytics
import unnamed.AnalyticsText
import unnamed.AndroidAutoQueueSkipper
import unnamed.ArtworkInfo
import unnamed.ArtworkUpdater
import unnamed.AudioFocusManager
import unnamed.BooleanFlag2
import unnamed.BroadcastAction
import unnamed.CachedStrings
import unnamed.CallbackGroup
import unnamed.CancellationFlag
import unnamed.Check2
import unnamed.CloseCommandRunnable
import unnamed.CloseCommandStep
import unnamed.CodeUtils
import unnamed.CoroutineTask
import unnamed.CurrentStationSelectionController
import unnamed.DelayedRefresher
import unnamed.DestroyController
import unnamed.ElapsedTimeTracker
import unnamed.ErrorReporter
import unnamed.FadeController
import unnamed.FontLoader
import unnamed.ForceStartController
import unnamed.ForegroundServiceHelper
import unnamed.ForegroundStartupController
import unnamed.ForegroundState
import unnamed.ForwardingListener
import unnamed.JukeboxCommandDispatcher
import unnamed.JukeboxPlayerAction
import unnamed.LastError
import unnamed.ListenerController
import unnamed.ListenerRegistry
import unnamed.LoggedStreamFailureCoordinator
import unnamed.MainThreadExecutor
import unnamed.MapHolder
import unnamed.TransportActionsSessionCallback
import unnamed.MediaSessionController
import unnamed.MediaUiUtils
import unnamed.MediaUtils2
import unnamed.MetadataCallback
import unnamed.MetadataLifecycleController
import unnamed.MetadataProbeCoordinator
import unnamed.MetadataState
import unnamed.NamedValue
import unnamed.NavigationSkipState
import unnamed.NotificationArtwork
import unnamed.NotificationChromeController
import unnamed.NotificationControls
import unnamed.NotificationHelper
import unnamed.PairedAction
import unnamed.PauseAction
import unnamed.PauseResumeCallback
import unnamed.PauseResumeController
import unnamed.PlaybackAnalyticsSession
import unnamed.PlaybackErrorUtils
import unnamed.PlaybackNavigationState
import unnamed.PlaybackQueueStore
import unnamed.PlaybackRuntimeState
import unnamed.PlaybackStateReporter
import unnamed.PlaybackStateRestorer
import unnamed.PlaybackStateStore
import unnamed.PlaybackStatusEvent
import unnamed.PlaybackTracker
import unnamed.PlaybackVisibility
import unnamed.PlayerActionSupplier
import unnamed.PlayerCallback
import unnamed.PlayerCallbackLifecycleController
import unnamed.PlayerCommand
import unnamed.PlayerCommandThunk
import unnamed.PlayerEventBridge
import unnamed.PlayerFactory
import unnamed.PlayerStateListener
import unnamed.PlayerUtils
import unnamed.PodcastPrewarmer
import unnamed.PodcastRadioContext
import unnamed.PodcastRadioQueue
import unnamed.PodcastSeekAction
import unnamed.PodcastSeekDecision
import unnamed.PodcastShowFeedResolveState
import unnamed.PodcastTransientState
import unnamed.RadioStateRestorer
import unnamed.Provider2
import unnamed.QuarantinePlaybackController
import unnamed.QuarantineState
import unnamed.QueueClampResult
import unnamed.QueueRuntimeState
import unnamed.QueueSnapshot
import unnamed.RadioNotificationController
import unnamed.RadioPlaybackFailureHandler
import unnamed.RadioPlaybackServiceMainThreadDispatcher
import unnamed.RadioPlaylistRepo
import unnamed.RadioQuarantineStore
import unnamed.RadioQueueController
import unnamed.RadioQueueLifecycleController
import unnamed.RadioServiceBinding
import unnamed.RadioSession
import unnamed.RadioStateListener
import unnamed.SleepTimerFlows
import unnamed.RadioStationStore
import unnamed.RadioStationUtils
import unnamed.RepeatState
import unnamed.RetryController
import unnamed.RetryState
import unnamed.RoomTransactionRunner
import unnamed.ScreenStateHolder
import unnamed.SelectionAction
import unnamed.ServiceAction
import unnamed.ServiceCommandAction
import unnamed.ServiceStep
import unnamed.ServiceTask
import unnamed.ServiceTaskExecutor
import unnamed.SessionAction
import unnamed.SessionComponent
import unnamed.SessionHolder
import unnamed.ShuttleUtils
import unnamed.SleepPauseState
import unnamed.SleepTimerController
import unnamed.StartCommandController
import unnamed.StartupAttempt
import unnamed.StartupStateController
import unnamed.StartupTask
import unnamed.StationAction
import unnamed.StationPlayTask
import unnamed.StationPlaybackController
import unnamed.StationPlaybackTracker
import unnamed.StationRetryTask
import unnamed.StationSwitchState
import unnamed.StationUtils
import unnamed.StatusFlags
import unnamed.StopAndRemoveRequest
import unnamed.StopCallback
import unnamed.StopController
import unnamed.StopRequest
import unnamed.StreamDiagnostics
import unnamed.StreamErrorAction
import unnamed.StreamErrorDecision
import unnamed.StreamErrorEvent
import unnamed.StreamErrorLifecycleController
import unnamed.StreamRequestFactory
import unnamed.StreamSource
import unnamed.StreamVariantRecovery
import unnamed.SynchronizedSetHolder
import unnamed.TagCache
import unnamed.TaskRemovedController
import unnamed.TaskRunnable
import unnamed.TaskRunnable5
import unnamed.ThrottleState
import unnamed.Transform
import unnamed.TransportController
import unnamed.UsageStats
import unnamed.UserSkipState
import unnamed.ValueSupplier2
import unnamed.ValueSupplier3
import unnamed.VolatileFlag

/**
 * Part of the radio playback service. This section sets up the service's
 * state holders, controllers and callbacks in its constructor.
 */
abstract class RadioPlaybackService2 : MediaSessionService() {
    private var currentIndex: Int = 0

    /**
     * Coroutine scope for the service's timers, probes, retries and refreshes. SupervisorJob keeps
     * a failing child from cancelling its siblings, and Dispatchers.Main.immediate runs a launch
     * at once when the caller is already on the main thread instead of posting it. The scope is
     * handed to DestroyController, and onDestroy cancels destroyController.scope as its last step
     * before super.onDestroy, which ends any coroutine still running.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Collector of the sleep timer countdown, started by restartSleepTimer. It is kept so that a
     * restart can cancel the previous collector before launching a new one; it stays null until
     * the first restart.
     */
    private var sleepTimerTickJob: kotlinx.coroutines.Job? = null

    /**
     * Routes callbacks to the main thread on serviceScope. The companion's dispatchOnMainThread,
     * runOnMainThread and runOnMainThreadNow all go through it, and cancelPendingMainThreadTasks
     * drains its pendingTasks list and cancels each entry.
     */
    val mainThreadDispatcher = RadioPlaybackServiceMainThreadDispatcher(serviceScope)

    @JvmField
    val mainThreadRunner: MainThreadExecutor = ActionCallback2(this, 13)

    /**
     * A second executor of the same type, built with another constructor argument; only
     * metadataLifecycleController receives it, next to mainThreadRunner.
     */
    private val mainThreadPoster: MainThreadExecutor = ActionCallback2(this, 0)

    /**
     * Holds the flows exposed as playbackEvents (stream errors as a SharedFlow) and
     * playbackUiState (the latest status as a StateFlow). playbackDispatchController receives it
     * and publishes into it, so those getters read what the dispatcher last emitted.
     */
    private val playbackStateStore = PlaybackStateStore()

    /**
     * Work run by pausedNotificationRefreshController when its delay ends.
     */
    private val pausedNotificationRefreshRunnable: Runnable = ServiceStep(this, 4)

    /**
     * Delayed refresher for the paused notification. refreshPausedNotification cancels the pending
     * job before launching a new one and cancelPausedNotificationRefresh only cancels, so at most
     * one refresh started through these paths waits at a time. handlePlayerError cancels it on
     * every error it handles.
     */
    private val pausedNotificationRefreshController =
        DelayedRefresher(serviceScope, pausedNotificationRefreshRunnable)

    /**
     * Owns the station queue and the current index. currentQueue below names the same list object,
     * so edits through either name are seen by both, and getCurrentIndex, getQueueIndex and
     * buildPlaybackSnapshot all read currentIndex from here.
     */
    private val queueRuntimeState = QueueRuntimeState()

    /**
     * Alias of queueRuntimeState.queue passed to many controllers. It is a val, so the list is
     * never replaced: code here changes it in place with clear, add and addAll, which keeps every
     * controller's reference pointed at the live queue.
     */
    private val currentQueue: ArrayList<Station> = queueRuntimeState.queue

    /**
     * Store of saved radio and podcast queues, built on first access by the lazy delegate and
     * cached afterwards. ensureRemoteQueuesLoaded only touches this property, which is enough to
     * trigger construction; persistRemoteQueue locks on the store itself while it updates a
     * snapshot.
     */
    private val remoteQueueMemory by lazy { Provider2(this, 0).invoke() as PlaybackQueueStore }

    /**
     * Shuffle, repeat, progress and active state for recording sessions. The synchronized toggle
     * methods change it, while isRecordingSessionActive, the recordingSession getters and
     * buildPlaybackSnapshot read it.
     */
    private val recordingSessionState = RepeatState()

    /**
     * Describes where the current queue came from: source type, genre and sub-genre ids, target
     * type and key, title, subtitle, filter id and empty message, next to the current, previous
     * and next entry ids, which start as empty strings. restoreRemoteQueue and persistRemoteQueue
     * copy the source fields in and out of queue snapshots, and most resolveNavigation methods
     * fall back to stored preferences when a field is empty.
     */
    private val playbackNavigationState = PlaybackNavigationState().apply {
        currentId = ""
        currentTitle = ""
        currentUrl = ""
        previousId = ""
        previousTitle = ""
        previousUrl = ""
        nextId = ""
        nextTitle = ""
        nextUrl = ""
    }

    /**
     * Current station as plain strings, read by the currentStation getters: the station id lives
     * in name, the display title in title, the subtitle in artist, the artwork URI in album and
     * cached now-playing metadata in path, which buildPlaybackSnapshot sends as the description.
     * All fields start empty, so before any selection they read as empty strings.
     */
    @JvmField
    val currentStationState = CachedStrings().apply {
        name = ""
        title = ""
        artist = ""
        album = ""
        path = ""
    }

    /**
     * Volume state for the sleep fade, starting at full volume 1.0. sleepFadeController and
     * sleepLifecycleController share it, and the pause/resume and metadata controllers receive it
     * as well.
     */
    private val sleepPauseState = SleepPauseState().apply { volume = 1.0f }

    /**
     * Artwork URL last used for the notification, starting empty; shared with the notification
     * controller.
     */
    private val notificationArtworkState = NotificationArtwork().apply { url = "" }

    /**
     * Artwork resolved for the current stream. buildPlaybackSnapshot prefers its url and falls
     * back to the logo in currentStationState.album when the url is empty, and
     * currentResolvedArtworkUrl resolves it through the content resolver.
     */
    private val resolvedArtworkState = ArtworkInfo().apply { url = "" }

    /**
     * Three text fields shared by the selection and metadata controllers; all start empty.
     */
    private val artworkLookupState = TagCache().apply {
        primaryText = ""
        secondaryText = ""
        tertiaryText = ""
    }

    /**
     * Podcast bookkeeping that outlives a single call; ids of -1 mean no episode or feed.
     * restorePodcastPosition reads and clears its auto-fresh and manual-fresh episode ids, and
     * prefetchNextPodcastIfNeeded stores the playback token of its last prewarm request here.
     */
    private val podcastTransientState = PodcastTransientState().apply {
        episodeId = -1L
        feedId = -1L
        episodeTitle = ""
        feedTitle = ""
    }

    /**
     * Retry counters: a legacy count, per-station counts in stationRetryCounts keyed by station
     * id, and lastSwitchTimeMs, the time of the last allowed station switch that
     * isRapidSwitchBlocked compares against. handlePlayerError writes the per-station map while
     * holding this object's lock.
     */
    private val retryState = RetryState()

    /**
     * Map from station id to metadata strings, shared with the selection and metadata controllers;
     * updateCurrentStation reads cached metadata from its registry by station id.
     */
    private val nowPlayingMetadataCache = MapHolder()

    /**
     * Stream URI variants for the current station and the index of the one in use.
     * handlePlayerError moves to the next variant on network and IO errors, retryFromUser tries an
     * alternate one, and matchesCurrentStationInternal compares against the whole set.
     */
    private val streamUriVariantState = StreamSource()

    /**
     * Builds stream requests; the player factory, station playback, the failure handler and the
     * variant recovery in retryFromUser all receive this one instance.
     */
    private val mediaSourceFactoryProvider = StreamRequestFactory()

    /**
     * Callbacks handed only to stationPlaybackController.
     */
    private val resolvedStationPlaybackCallbacks = ErrorReporter(
        ActionCallback2(this, 2),
        ActionCallback2(this, 3),
        ActionCallback2(this, 4),
        ActionCallback2(this, 2),
        ServiceStep(this, 7),
        ActionCallback2(this, 7),
        ServiceStep(this, 1),
        ServiceStep(this, 6),
        ServiceStep(this, 8),
        ServiceStep(this, 12),
        ServiceStep(this, 13),
        ServiceStep(this, 14),
    )

    /**
     * Pause flags: isLoaded is the manual pause read by manualPause and set by setManualPause, and
     * isSelected is logged by onDestroy as pause by focus loss. The player error handler's variant
     * and stale refresh paths use the inverse of its pauseState.isEnabled as their autoPlay value.
     * retryFromUser, resumeFromUser and prepareForceStart clear isEnabled and isLoaded together.
     */
    private val pauseState = StatusFlags()

    /**
     * Probes stream metadata on serviceScope; the metadata controller drives it and
     * cancelMetadataProbe resets it.
     */
    private val metadataProbeCoordinator = MetadataProbeCoordinator(serviceScope, this)

    /**
     * switching is true while a station change is in progress; isBusy reads it, and several
     * controllers share it.
     */
    private val stationSwitchState = StationSwitchState()

    /**
     * Foreground and posting bookkeeping. foregroundStartupController reads and sets its
     * foreground flag through the method references passed below, and markNotificationPosted
     * stamps lastPostedAt with elapsedRealtime.
     */
    private val notificationPostState = ForegroundState()

    /**
     * Decides whether onStartCommand must enter the foreground and performs it. Its
     * foreground-active flag is the one in notificationPostState, which the notification
     * controller also receives, so both see the same value.
     */
    private val foregroundStartupController = ForegroundStartupController(
        ValueSupplier3(20),
        notificationPostState::isForegroundActive,
        SessionComponent(this, 19),
        notificationPostState::markForegroundActive,
        SessionComponent(this, 24),
        notificationPostState::markForegroundInactive,
        Transform(0),
    )

    private val notificationRefreshState = ThrottleState().apply { lastKey = "" }

    /**
     * Cooldown timer for notification refreshes on serviceScope.
     */
    private val notificationRefreshCooldownController = SessionHolder(serviceScope)

    private val mediaSessionMetadataState = MetadataState().apply { lastKey = "" }

    /**
     * Mirror of the player's state: playbackState, playWhenReady and playing, plus the playback
     * token, the watchdog token and the enabled flag that isPodcastMode reads. It starts at
     * playbackState 1, idle in the Player numbering. Many methods read it instead of the player,
     * so it must be updated from the player, as registerPlayerCallbacks and updateBufferWatchdog
     * do; the session and the status events show whatever it holds.
     */
    @JvmField
    val playbackRuntimeState = PlaybackRuntimeState().apply { playbackState = 1 }

    /**
     * Holds the media3 session and the compat session, both created by createMediaSession and
     * released by releaseMediaSession. updateMediaSessionPlaybackState publishes through the
     * compat session and onGetSession returns the media3 one.
     */
    private val mediaSessionLifecycleController = MediaSessionController(
        this,
        playbackRuntimeState,
        JukeboxPlayerAction(this, 9),
        JukeboxPlayerAction(this, 13),
        JukeboxPlayerAction(this, 22),
        BroadcastAction(this, 2),
        Transform(1),
        ValueSupplier3(24),
        ValueSupplier3(25),
    )

    /**
     * Fades the volume for the sleep timer on serviceScope, reading sleepPauseState and
     * playbackRuntimeState.
     */
    private val sleepFadeController = FadeController(
        serviceScope,
        sleepPauseState,
        playbackRuntimeState,
        ActionCallback2(this, 1),
        ServiceStep(this, 5),
    )

    /**
     * flag is true while audio focus is held. onDestroy and clearAudioFocus set it false,
     * baseHasActiveAudioFocus reads it for other components, and resumeFromUser logs it before and
     * after its focus request.
     */
    @JvmField
    internal val audioFocusState = VolatileFlag()

    /**
     * cancelled marks a terminal stream error. While it is set, isPlaying, isPlayWhenReadyState
     * and isPlaybackRequestedOrPlaying return false, getCurrentPlaybackState and
     * buildPlaybackSnapshot report state 1, and resumeFromUser takes the force-start path.
     * retryFromUser and prepareForceStart clear it.
     */
    @JvmField
    val streamErrorState = CancellationFlag()

    /**
     * Schedules and cancels retries on serviceScope. Its retrySignal goes to the player error
     * handler, beforeQueueContextUpdate cancels its pending retries, and retryFromUser ends by
     * calling startFresh on it.
     */
    private val retryLifecycleController = RetryController(
        serviceScope,
        retryState,
        streamErrorState,
        PlayerCommand(this, 17),
        PlayerCommand(this, 22),
        PlayerActionSupplier(this, 1),
        Check2(this, 20),
        JukeboxCommandDispatcher(this, 24),
    )

    /**
     * Player-state listeners plus one primary listener. setOnChangePlayerStateListener swaps the
     * primary, removeOnChangePlayerStateListener clears it, and playbackDispatchController
     * receives the same listeners list to notify.
     */
    @JvmField
    val listenerRegistryController = ListenerController(
        mainThreadRunner as ActionCallback2,
        playbackRuntimeState,
        currentStationState,
        playbackNavigationState,
        PlayerActionSupplier(this, 27),
        PlayerActionSupplier(this, 28),
        PlayerActionSupplier(this, 29),
    )

    /**
     * Publishes player state, station selection, queue state, now-playing metadata and stream
     * errors to the listeners and to playbackStateStore. Many companion methods are thin calls
     * into it under different names.
     */
    private val playbackDispatchController = PlaybackStateReporter(
        this,
        playbackStateStore,
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        mainThreadRunner as ActionCallback2,
        listenerRegistryController.listeners,
        JukeboxCommandDispatcher(this, 25),
        Provider2(this, 1),
        Provider2(this, 2),
        Provider2(this, 3),
        Check2(this, 23),
    )

    /**
     * Timestamp of last playback in startTime, 0 when unset. checkAutoResume, onTaskRemoved and
     * onDestroy treat a startTime no older than 300000 ms as recent.
     */
    private val lastPlayedState = ElapsedTimeTracker()

    /**
     * Requests and abandons audio focus. requestAudioFocus and every abandon or release helper in
     * the companion go through it; it shares audioFocusState, pauseState and lastPlayedState with
     * the service.
     */
    private val audioFocusLifecycleController = AudioFocusManager(
        Provider2(this, 4),
        audioFocusState,
        playbackRuntimeState,
        pauseState,
        lastPlayedState,
        Provider2(this, 5),
        Provider2(this, 6),
        Provider2(this, 7),
        JukeboxCommandDispatcher(this, 26),
        Provider2(this, 8),
        Provider2(this, 9),
        Provider2(this, 10),
    )

    /**
     * Handles user actions on the queue: clearing it while keeping the current station, toggling
     * shuffle and cycling the repeat mode for recordings.
     */
    private val queueUserActionController = StationPlaybackController(
        recordingSessionState,
        currentQueue as ArrayList<Station>,
        Provider2(this, 12),
        Provider2(this, 13),
        Provider2(this, 14),
        Provider2(this, 15),
        SelectionAction(this, 5),
        JukeboxCommandDispatcher(this, 27),
        ValueSupplier3(29),
        Provider2(this, 16),
        Provider2(this, 17),
        Provider2(this, 19),
        Provider2(this, 20),
        Provider2(this, 21),
    )

    /**
     * Supplies the notification's content intent and control state: podcast or radio mode, the
     * ongoing and keep-alive flags, the runtime state and the current station id.
     */
    private val notificationChromeController = NotificationChromeController(
        this,
        playbackRuntimeState,
        currentStationState,
        Provider2(this, 22),
        Provider2(this, 23),
        Provider2(this, 24),
    )

    /**
     * Shows, hides and updates the playback notification and enters the foreground with it; it
     * receives most state holders directly instead of asking the service.
     */
    private val notificationController = RadioNotificationController(
        this,
        Provider2(this, 25),
        mainThreadRunner as ActionCallback2,
        Provider2(this, 26),
        Provider2(this, 27),
        notificationRefreshCooldownController,
        notificationPostState,
        notificationRefreshState,
        mediaSessionMetadataState,
        currentStationState,
        resolvedArtworkState,
        lastPlayedState,
        playbackRuntimeState,
        pauseState,
        stationSwitchState,
        notificationArtworkState,
        Provider2(this, 29),
        ValueSupplier2(0),
        PlayerCommandThunk(this, 0),
        JukeboxCommandDispatcher(this, 28),
    )

    /**
     * User skip flag, logged by the player error handler and shared with the playback, stop and
     * queue controllers.
     */
    private val userSkipState = UserSkipState()

    /**
     * Skip state used when moving through the queue; resetNavigationSkip resets it, and its
     * station id starts empty.
     */
    private val navigationSkipState = NavigationSkipState().apply { stationId = "" }

    /**
     * Background executor behind postTask and runOnServiceExecutor. It is also handed to
     * DestroyController, whose backgroundExecutor onDestroy marks stopped and shuts down.
     */
    private val serviceTaskExecutor = ServiceTaskExecutor()

    /**
     * renewPlaybackToken clears its synced set each time a new token is made, so entries in it
     * last for one playback token only.
     */
    private val staleStreamRefreshState = ListenerRegistry()

    private val podcastShowFeedResolveState = PodcastShowFeedResolveState()

    /**
     * Podcast context: loading shows and episodes, prefetch scheduling, the enabled and playing
     * flags, and the current episode and station. The companion's setEnabled wrappers and
     * startPodcastRadio all go through it.
     */
    val podcastLifecycleController = PodcastRadioContext(
        this,
        serviceScope,
        PlayerCommandThunk(this, 1),
        currentQueue as ArrayList<Station>,
        PlayerCommandThunk(this, 2),
        PlayerCommandThunk(this, 3),
        stationSwitchState,
        playbackRuntimeState,
        playbackNavigationState,
        currentStationState,
        podcastShowFeedResolveState,
        PlayerCommandThunk(this, 4),
        PlayerCommandThunk(this, 5),
        ValueSupplier2(1),
        ActionCallback2(this, 2),
        ActionCallback2(this, 5),
        PlayerCommandThunk(this, 7),
        PlayerCommandThunk(this, 8),
    )

    /**
     * Reads and writes the saved queue state. resumeFromSnapshot and restorePlaybackState apply
     * what restoreState returns through applySnapshot, and applyRestoredState and
     * saveRestoredState write through it.
     */
    private val restoreLifecycleController = PlaybackStateRestorer(
        this,
        PlayerCommandThunk(this, 9),
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        pauseState,
        streamErrorState,
        currentQueue as ArrayList<Station>,
        PlayerCommandThunk(this, 10),
        JukeboxCommandDispatcher(this, 29),
        serviceTaskExecutor,
        ActionCallback2(this, 2),
        ActionCallback2(this, 6),
        Check2(this, 24),
        BooleanFlag2(this, 0),
        BooleanFlag2(this, 1),
        PlayerCommandThunk(this, 11),
        PlayerCommandThunk(this, 12),
        PlayerCommandThunk(this, 13),
        PlayerCommandThunk(this, 14),
    )

    /**
     * Set of stream failures already logged. loadLoggedStreamFailures fills it from the
     * radio_telemetry_state preferences and saveLoggedStreamFailures writes a copy back under
     * logged_stream_failures; both lock the set itself.
     */
    private val loggedStreamFailureState = SynchronizedSetHolder()

    private val loggedStreamFailureCoordinator = LoggedStreamFailureCoordinator(
        loggedStreamFailureState,
        ServiceStep(this, 9),
    )

    /**
     * Runs the onCreate steps and owns the active-service registration and the network monitor
     * that onDestroy releases.
     */
    private val startupStateController = StartupStateController(
        this,
        PlayerCommandThunk(this, 15),
        ActionCallback2(this, 2),
        PlayerCommandThunk(this, 18),
        PlayerCommandThunk(this, 24),
        PlayerCommandThunk(this, 29),
        ServiceCommandAction(this, 9),
        ServiceCommandAction(this, 17),
        ServiceCommandAction(this, 24),
        SessionComponent(this, 7),
        JukeboxCommandDispatcher(this, 1),
        SessionComponent(this, 21),
        SessionComponent(this, 28),
        JukeboxPlayerAction(this, 12),
        JukeboxPlayerAction(this, 17),
        JukeboxPlayerAction(this, 25),
        BroadcastAction(this, 5),
        BroadcastAction(this, 15),
    )

    /**
     * Last playback error with the station id and stream URI it happened on; recordStreamError
     * writes it. retryFromUser only trusts the error when its stationId equals the trimmed current
     * station id.
     */
    private val lastPlaybackStreamErrorState = LastError().apply {
        stationId = ""
        message = ""
    }

    private val sleepTimerPlaybackCoordinator = ScreenStateHolder()

    /**
     * Sleep timer handling. onTimerExpired is called with reason timer by the countdown collector
     * and with other reasons by handleSleepCommand and onSleepEvent; restoreVolume gets the flag
     * inverted from setSleepEnabled and as given from updateSleepState and setSleepTimerActive.
     */
    private val sleepLifecycleController = SleepTimerController(
        sleepPauseState,
        currentStationState,
        BroadcastAction(this, 20),
        BroadcastAction(this, 26),
        sleepTimerPlaybackCoordinator,
        sleepFadeController,
    )

    /**
     * Builds and releases the ExoPlayer. Several methods call createPlayer on it, which returns a
     * non-null player, where others read the nullable player field.
     */
    private val playerLifecycleController = PlayerFactory(
        this,
        PlayerCommand(this, 6),
        JukeboxCommandDispatcher(this, 16),
        mediaSourceFactoryProvider,
        ActionCallback2(this, 2),
    )

    /**
     * Per-play analytics session; kind starts as radio and the other fields empty.
     */
    private val playbackAnalyticsSessionState = PlaybackAnalyticsSession().apply {
        sessionId = ""
        id = ""
        name = ""
        feedUrl = ""
        kind = "radio"
        source = ""
    }

    /**
     * Details of the current startup attempt; startedAtElapsed -1 means none has begun.
     * getMaxRetryCount reads its attemptCount.
     */
    private val startupAttemptState = StartupAttempt().apply {
        startedAtElapsed = -1L
        stationId = ""
        stationName = ""
        streamUrl = ""
        resolvedUrl = ""
        mimeType = ""
        codec = ""
        bitrate = ""
        country = ""
        errorMessage = ""
    }

    /**
     * Resolves the current stream URI, content type and error message and handles stream errors.
     * reportTerminalStreamError, getStreamErrorReason and reportStreamRetryAttempt read it.
     */
    private val streamErrorLifecycleController = StreamErrorLifecycleController(
        this,
        PlayerCommand(this, 21),
        PlayerCommand(this, 26),
        currentQueue as ArrayList<Station>,
        PlayerActionSupplier(this, 6),
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        streamUriVariantState,
        lastPlaybackStreamErrorState,
        loggedStreamFailureCoordinator,
        PlayerActionSupplier(this, 14),
        PlayerActionSupplier(this, 24),
        Check2(this, 22),
    )

    /**
     * Named station play tracking on serviceScope; its pausePlayback and endPlayback are reached
     * through several companion wrappers.
     */
    private val namedAnalyticsController = StationPlaybackTracker(serviceScope)

    /**
     * Starts playback of a queue entry. startStationPlayback and playStationAtIndex call it while
     * holding the service lock.
     */
    private val stationPlaybackController = ActionHost(
        Provider2(this, 11),
        Provider2(this, 18),
        Provider2(this, 28),
        PlayerCommandThunk(this, 6),
        currentStationState,
        playbackRuntimeState,
        ActionCallback2(this, 2),
        mainThreadRunner as ActionCallback2,
        retryState,
        streamErrorState,
        stationSwitchState,
        audioFocusState,
        podcastTransientState,
        userSkipState,
        this,
        streamUriVariantState,
        pauseState,
        mediaSourceFactoryProvider,
        resolvedStationPlaybackCallbacks,
        BooleanFlag2(this, 2),
        Check2(this, 25),
        BooleanFlag2(this, 3),
        PlayerCommandThunk(this, 16),
        PlayerCommandThunk(this, 17),
        StationAction(this, 4),
        BooleanFlag2(this, 4),
        BooleanFlag2(this, 5),
        BooleanFlag2(this, 6),
        BooleanFlag2(this, 7),
        SelectionAction(this, 6),
        Check2(this, 26),
        SelectionAction(this, 7),
        Check2(this, 27),
        Check2(this, 28),
        BooleanFlag2(this, 8),
        PlayerCommandThunk(this, 19),
        BooleanFlag2(this, 9),
        PlayerCommandThunk(this, 20),
        PlayerCommandThunk(this, 21),
        PlayerCommandThunk(this, 22),
        PlayerCommandThunk(this, 23),
        SelectionAction(this, 8),
    )

    /**
     * Pause and resume logic; pauseFromUser, resumeFromUser, checkAutoResume and the local
     * playback handoff go through it.
     */
    private val pauseResumeController = PauseResumeController(
        this,
        sleepPauseState,
        pauseState,
        userSkipState,
        lastPlayedState,
        playbackRuntimeState,
        streamErrorState,
        audioFocusState,
        currentStationState,
        PlayerCommandThunk(this, 25),
        BooleanFlag2(this, 10),
        BooleanFlag2(this, 11),
        PlayerCommandThunk(this, 26),
        PlayerCommandThunk(this, 27),
        BooleanFlag2(this, 12),
        PlayerCommandThunk(this, 28),
        BooleanFlag2(this, 13),
        ServiceCommandAction(this, 0),
        ServiceCommandAction(this, 1),
        ServiceCommandAction(this, 2),
        ServiceCommandAction(this, 3),
        ServiceCommandAction(this, 4),
        ServiceCommandAction(this, 5),
        ServiceCommandAction(this, 6),
        ServiceCommandAction(this, 7),
        ServiceCommandAction(this, 8),
        ServiceCommandAction(this, 10),
        ServiceCommandAction(this, 11),
        PauseAction(this, 1),
        BooleanFlag2(this, 14),
        ServiceCommandAction(this, 12),
        ServiceCommandAction(this, 13),
    )

    /**
     * Parts of the force start; forceStartCurrentStation reads the queue through its service
     * reference.
     */
    private val forceStartController = ForceStartController(
        ServiceCommandAction(this, 14),
        ServiceCommandAction(this, 15),
        ServiceCommandAction(this, 16),
        ServiceCommandAction(this, 18),
        PauseAction(this, 0),
        BooleanFlag2(this, 15),
        StationAction(this, 5),
    )

    /**
     * Stop logic; stop and stopAndRemoveNotif build their requests from its state and callbacks.
     */
    private val stopController = StopController(
        streamErrorState,
        retryState,
        userSkipState,
        pauseState,
        playbackRuntimeState,
        currentStationState,
        ServiceCommandAction(this, 19),
        BooleanFlag2(this, 16),
        ServiceCommandAction(this, 20),
        ServiceCommandAction(this, 21),
        ServiceCommandAction(this, 22),
        ServiceCommandAction(this, 23),
        SessionComponent(this, 0),
        SessionComponent(this, 1),
        SessionComponent(this, 2),
        SessionComponent(this, 3),
        SessionComponent(this, 4),
        JukeboxCommandDispatcher(this, 0),
        Check2(this, 0),
    )

    /**
     * Quarantine state for failing stations, starting with an empty station id, shared by
     * analytics and station selection.
     */
    private val quarantinePlaybackController = QuarantinePlaybackController(
        QuarantineState().apply { stationId = "" }
    )

    /**
     * Playback analytics: startup attempts, play sessions, podcast progress, the play context and
     * the station play record. Many companion methods log through it.
     */
    private val analyticsLifecycleController = PlaybackTracker(
        this,
        this,
        SessionComponent(this, 5),
        SessionComponent(this, 6),
        currentQueue as ArrayList<Station>,
        SessionComponent(this, 8),
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        audioFocusState,
        streamUriVariantState,
        streamErrorState,
        pauseState,
        playbackAnalyticsSessionState,
        startupAttemptState,
        namedAnalyticsController,
        quarantinePlaybackController,
        SessionComponent(this, 9),
        SessionComponent(this, 10),
        SessionComponent(this, 11),
        SessionComponent(this, 12),
        SessionComponent(this, 13),
        SessionComponent(this, 14),
    )

    /**
     * Startup buffer watchdog and related timeouts on serviceScope. updateBufferWatchdog arms and
     * cancels it, and several companion methods start, stop and restart it.
     */
    private val watchdogLifecycleController = RadioSession(
        serviceScope,
        this,
        SessionComponent(this, 15),
        SessionComponent(this, 16),
        playbackRuntimeState,
        currentStationState,
        playbackNavigationState,
        navigationSkipState,
        userSkipState,
        pauseState,
        retryState,
        streamErrorState,
        namedAnalyticsController,
        SessionComponent(this, 17),
        SessionComponent(this, 18),
        JukeboxCommandDispatcher(this, 2),
        SessionComponent(this, 20),
        SelectionAction(this, 0),
        Check2(this, 1),
        Check2(this, 2),
        JukeboxCommandDispatcher(this, 3),
        SessionComponent(this, 22),
        ValueSupplier3(21),
        ValueSupplier3(22),
    )

    /**
     * Makes a station current; updateCurrentStation reads its fields and calls its hooks in order,
     * and the selectStation wrappers delegate to it.
     */
    private val currentStationSelectionController = CurrentStationSelectionController(
        this,
        SessionComponent(this, 23),
        serviceTaskExecutor,
        currentStationState,
        playbackNavigationState,
        resolvedArtworkState,
        artworkLookupState,
        notificationRefreshState,
        mediaSessionMetadataState,
        quarantinePlaybackController,
        nowPlayingMetadataCache,
        Check2(this, 3),
        SessionComponent(this, 25),
        SessionComponent(this, 26),
        Check2(this, 4),
        SessionComponent(this, 27),
        SessionComponent(this, 29),
        JukeboxPlayerAction(this, 0),
    )

    /**
     * Now-playing metadata: probing, caching, artwork and refreshes. scheduleMetadataProbe and
     * updateResolvedArtwork reach into its prober, query cache and state.
     */
    private val metadataLifecycleController = MetadataLifecycleController(
        this,
        metadataProbeCoordinator,
        nowPlayingMetadataCache,
        currentStationState,
        sleepPauseState,
        notificationRefreshState,
        mediaSessionMetadataState,
        artworkLookupState,
        resolvedArtworkState,
        JukeboxPlayerAction(this, 1),
        JukeboxCommandDispatcher(this, 4),
        Check2(this, 5),
        JukeboxCommandDispatcher(this, 5),
        ActionCallback2(this, 2),
        mainThreadRunner as ActionCallback2,
        mainThreadPoster as ActionCallback2,
        JukeboxPlayerAction(this, 2),
        JukeboxPlayerAction(this, 3),
        JukeboxPlayerAction(this, 4),
        JukeboxPlayerAction(this, 5),
        JukeboxPlayerAction(this, 6),
    )

    /**
     * Refreshes stale streams and episodes and skips failed stations; retryFromUser,
     * skipToNextStation and the refresh wrappers in the companion call it.
     */
    private val failureRefreshLifecycleController = RadioQueueController(
        this,
        currentQueue as ArrayList<Station>,
        JukeboxPlayerAction(this, 7),
        currentStationState,
        playbackNavigationState,
        staleStreamRefreshState,
        streamUriVariantState,
        lastPlaybackStreamErrorState,
        streamErrorState,
        userSkipState,
        navigationSkipState,
        JukeboxPlayerAction(this, 8),
        JukeboxCommandDispatcher(this, 6),
        JukeboxPlayerAction(this, 10),
        JukeboxCommandDispatcher(this, 7),
        ActionCallback2(this, 2),
        mainThreadRunner as ActionCallback2,
        JukeboxPlayerAction(this, 11),
        Check2(this, 6),
        Check2(this, 7),
        StationAction(this, 0),
        Check2(this, 8),
        StationAction(this, 1),
    )

    /**
     * Broadcast receiver that registerStateListener registers for ACTION_AUDIO_BECOMING_NOISY; it
     * is also handed to DestroyController.
     */
    private val radioStateListener = RadioStateListener(this)

    /**
     * Holds what onDestroy needs: the scope, the background executor, the receiver and state
     * holders, plus callbacks for each teardown step.
     */
    private val destroyController = DestroyController(
        this,
        ServiceStep(this, 2),
        serviceScope,
        serviceTaskExecutor,
        radioStateListener,
        currentStationState,
        lastPlayedState,
        playbackRuntimeState,
        pauseState,
        audioFocusState,
        sleepTimerPlaybackCoordinator,
        JukeboxPlayerAction(this, 14),
        JukeboxPlayerAction(this, 15),
        JukeboxCommandDispatcher(this, 8),
        JukeboxPlayerAction(this, 16),
        JukeboxCommandDispatcher(this, 9),
        JukeboxPlayerAction(this, 18),
        JukeboxPlayerAction(this, 19),
        JukeboxCommandDispatcher(this, 10),
        JukeboxPlayerAction(this, 20),
        JukeboxPlayerAction(this, 21),
        JukeboxPlayerAction(this, 23),
        JukeboxPlayerAction(this, 24),
        JukeboxCommandDispatcher(this, 11),
        Check2(this, 9),
        JukeboxPlayerAction(this, 26),
        JukeboxPlayerAction(this, 27),
    )

    /**
     * Steps and closers that dispatchCloseCommand assembles into one close command.
     */
    private val closeCommandController = ForegroundServiceHelper(
        this,
        mainThreadRunner as ActionCallback2,
        playbackRuntimeState,
        streamErrorState,
        retryState,
        pauseState,
        userSkipState,
        JukeboxPlayerAction(this, 28),
        JukeboxPlayerAction(this, 29),
        BroadcastAction(this, 0),
        BroadcastAction(this, 1),
        BroadcastAction(this, 3),
        BroadcastAction(this, 4),
        BroadcastAction(this, 6),
    )

    /**
     * Handles task removal when playback is not active; it shares lastPlayedState.
     */
    private val taskRemovedController = TaskRemovedController(
        BroadcastAction(this, 7),
        lastPlayedState,
        BroadcastAction(this, 8),
    )

    /**
     * Pause, play, close, next, previous and favourite actions, chosen by code in
     * dispatchTransportCommand.
     */
    private val transportController = TransportController(
        BroadcastAction(this, 9),
        BroadcastAction(this, 10),
        BroadcastAction(this, 11),
        BroadcastAction(this, 12),
        BroadcastAction(this, 13),
        BroadcastAction(this, 14),
    )

    /**
     * Handles the int command from onStartCommand's "cmd" extra and reports errors from it.
     */
    private val startCommandController = StartCommandController(
        Check2(this, 10),
        JukeboxCommandDispatcher(this, 12),
        JukeboxCommandDispatcher(this, 13),
        Transform(2),
    )

    /**
     * Assigns queues and prepares stations, recordings and podcast episodes, and answers hasNext
     * and hasPrevious for canPlayNext, canSkipNext and the status snapshot.
     */
    private val queueLifecycleController = RadioQueueLifecycleController(
        this,
        currentQueue as ArrayList<Station>,
        playbackNavigationState,
        recordingSessionState,
        podcastTransientState,
        BroadcastAction(this, 16),
        BroadcastAction(this, 17),
        ValueSupplier3(23),
        BroadcastAction(this, 18),
        BroadcastAction(this, 19),
        Check2(this, 11),
        BroadcastAction(this, 21),
        BroadcastAction(this, 22),
        SelectionAction(this, 1),
        JukeboxCommandDispatcher(this, 14),
        StationAction(this, 2),
        ActionCallback2(this, 2),
        BroadcastAction(this, 23),
        BroadcastAction(this, 24),
        BroadcastAction(this, 25),
    )

    /**
     * Moves to the next and previous queue entries for playNext and playPrevious.
     */
    private val transportLifecycleController = PodcastRadioQueue(
        this,
        currentQueue as ArrayList<Station>,
        BroadcastAction(this, 27),
        currentStationState,
        playbackRuntimeState,
        playbackNavigationState,
        recordingSessionState,
        podcastTransientState,
        userSkipState,
        navigationSkipState,
        BroadcastAction(this, 28),
        BroadcastAction(this, 29),
        PlayerCommand(this, 0),
        PlayerCommand(this, 1),
        PlayerCommand(this, 2),
        PlayerCommand(this, 3),
        PlayerCommand(this, 4),
        PlayerCommand(this, 5),
        PlayerCommand(this, 7),
        JukeboxCommandDispatcher(this, 15),
        PlayerCommand(this, 8),
        PlayerCommand(this, 9),
        ActionCallback2(this, 2),
        StationAction(this, 3),
    )

    /**
     * State and callbacks that handlePlayerError reads: retry counters, variant list, pause and
     * terminal flags, and callbacks for skipping, stopping and scheduling.
     */
    private val playerErrorLifecycleController = RadioPlaybackFailureHandler(
        this,
        PlayerCommand(this, 10),
        PlayerCommand(this, 11),
        PlayerCommand(this, 12),
        currentStationState,
        playbackRuntimeState,
        retryState,
        userSkipState,
        pauseState,
        streamUriVariantState,
        stationSwitchState,
        streamErrorState,
        mediaSourceFactoryProvider,
        retryLifecycleController.retrySignal,
        PlayerCommand(this, 13),
        Check2(this, 12),
        Check2(this, 13),
        Check2(this, 14),
        JukeboxCommandDispatcher(this, 17),
        SelectionAction(this, 2),
        JukeboxCommandDispatcher(this, 18),
        Check2(this, 15),
        PlayerCommand(this, 14),
        PlayerCommand(this, 15),
        PlayerCommand(this, 16),
        Check2(this, 16),
        PlayerCommand(this, 18),
        Check2(this, 17),
        PlayerCommand(this, 19),
        PlayerCommand(this, 20),
        JukeboxCommandDispatcher(this, 19),
        JukeboxCommandDispatcher(this, 20),
        Check2(this, 18),
        SelectionAction(this, 3),
        SelectionAction(this, 4),
        Check2(this, 19),
        PlayerCommand(this, 23),
        ValueSupplier3(26),
        ValueSupplier3(27),
        ValueSupplier3(28),
    )

    /**
     * Handles player events; registerPlayerCallbacks wraps it in the six PlayerCallback objects
     * given to PlayerEventBridge.
     */
    private val playerCallbackLifecycleController = PlayerCallbackLifecycleController(
        this,
        playbackRuntimeState,
        currentStationState,
        playbackNavigationState,
        currentQueue as ArrayList<Station>,
        PlayerCommand(this, 24),
        PlayerCommand(this, 25),
        sleepPauseState,
        stationSwitchState,
        retryState,
        streamErrorState,
        userSkipState,
        navigationSkipState,
        streamUriVariantState,
        lastPlaybackStreamErrorState,
        loggedStreamFailureCoordinator,
        PlayerCommand(this, 27),
        PlayerCommand(this, 28),
        PlayerCommand(this, 29),
        PlayerActionSupplier(this, 0),
        PlayerActionSupplier(this, 2),
        PlayerActionSupplier(this, 3),
        PlayerActionSupplier(this, 4),
        JukeboxCommandDispatcher(this, 21),
        PlayerActionSupplier(this, 5),
        PlayerActionSupplier(this, 7),
        PlayerActionSupplier(this, 8),
        PlayerActionSupplier(this, 9),
        PlayerActionSupplier(this, 10),
        PlayerActionSupplier(this, 11),
        PlayerActionSupplier(this, 12),
        JukeboxCommandDispatcher(this, 22),
        PlayerActionSupplier(this, 13),
        JukeboxCommandDispatcher(this, 23),
        PlayerActionSupplier(this, 15),
        PlayerActionSupplier(this, 16),
        PlayerActionSupplier(this, 17),
        PlayerActionSupplier(this, 18),
        PlayerActionSupplier(this, 19),
        PlayerActionSupplier(this, 20),
        PlayerActionSupplier(this, 21),
        PlayerActionSupplier(this, 22),
        PlayerActionSupplier(this, 23),
        PlayerActionSupplier(this, 25),
        PlayerActionSupplier(this, 26),
        ActionCallback2(this, 2),
        Check2(this, 21),
    )

    /**
     * Set by initAudioManager from the system audio service; null until then.
     */
    private var audioManager: AudioManager? = null

    /**
     * Station the player is on, set by assignStation and applyStation. It can differ from the
     * queue entry at the current index, so isCurrentQueueStationFromSource and
     * toggleFavoriteFromNotification fall back from one to the other, and many getters return it
     * as is.
     */
    @JvmField
    var mStation: Station? = null

    /**
     * Set by createNotificationHelper and setNotificationHelper.
     */
    private var notificationHelper: NotificationHelper? = null

    /**
     * The ExoPlayer, null until assignPlayer or setPlayer2 stores one. onDestroy releases it and
     * removes it from ActivePlayerRegistry.
     */
    @JvmField
    var player: ExoPlayer? = null

    private var i: Int = 0

    private var firstTime = false

    /**
     * Makes the given station current. It remembers the previous station id, lets the selection
     * controller react, works out cached metadata, display name, subtitle and artwork, writes them
     * into the controller's station strings, logs, persists the station with its autoplay choice
     * and runs the controller's remaining hooks in order. onCachedMetadata runs only when cached
     * metadata was applied.
     */
    fun updateCurrentStation(station: Station, index: Int) {
        val currentStationSelectionController = currentStationSelectionController
        val context: Context = currentStationSelectionController.service
        val stationInfo = currentStationSelectionController.stationInfo
        val selectionSource = currentStationSelectionController.selectionSource
        val streamTitleState = currentStationSelectionController.streamTitleState
        val trackInfo = currentStationSelectionController.trackInfo
        val startState = currentStationSelectionController.startState
        val episodeState = currentStationSelectionController.episodeState
        // Read before onSelectStation and before stationInfo.name is overwritten below, so the
        // comparison that clears track metadata sees the old id.
        val previousStationId = stationInfo.name
        currentStationSelectionController.onSelectStation(station, index)
        val metadataCache = currentStationSelectionController.metadataCache
        val stationIdProperty = station.stationIdProperty
        var cachedMetadata: String
        // A station without an id gets no cached metadata. With an id, a meaningful registry entry
        // wins and is also written onto the station's ctqueryString; otherwise only a podcast
        // keeps its own trimmed ctqueryString, when meaningful, and any other station gets an
        // empty string.
        if (stationIdProperty != null && stationIdProperty.isNotEmpty()) {
            cachedMetadata = if (stationIdProperty.isNotEmpty()) {
                val cached = metadataCache.registry[stationIdProperty] as String? ?: ""
                if (RadioStationUtils.isMeaningfulMetadata(cached)) cached else ""
            } else {
                ""
            }
            if (cachedMetadata.isNotEmpty()) {
                AppLog.d("RADIO_META_TRACE", "CACHE_HIT_METADATA station=$stationIdProperty raw=$cachedMetadata")
                station.ctqueryString = cachedMetadata
            } else {
                // On a cache miss, a radio station's own ctqueryString is dropped below, which
                // leaves cachedMetadataApplied false for it; a podcast with a meaningful string
                // keeps it and counts as applied.
                cachedMetadata = station.ctqueryString?.trim() ?: ""
                if (FontLoader.isPodcastStation(station) && RadioStationUtils.isMeaningfulMetadata(cachedMetadata)) {
                    AppLog.d("RADIO_META_TRACE", "CACHE_FALLBACK_METADATA station=$stationIdProperty raw=$cachedMetadata")
                } else {
                    AppLog.d("RADIO_META_TRACE", "CACHE_MISS_METADATA station=$stationIdProperty")
                    cachedMetadata = ""
                }
            }
        } else {
            cachedMetadata = ""
        }
        val stationId = station.stationIdProperty ?: ""
        // A null or empty name is shown as Online radio.
        val name = station.name.takeUnless { it.isNullOrEmpty() } ?: "Online radio"
        var subtitle = station.ctqueryString
        // A custom, non-empty subtitle is kept. Otherwise podcasts get the generated podcast
        // subtitle and other stations the formatted ctquery string when it is meaningful, else an
        // empty string. ctqueryString may already hold the cached metadata copied in above.
        if (!RadioStationUtils.hasCustomSubtitle(station) || subtitle.isNullOrEmpty()) {
            subtitle = if (FontLoader.isPodcastStation(station)) {
                RadioStationUtils.podcastSubtitle(context, station)
            } else {
                val rawQuery = station.ctqueryString
                if (RadioStationUtils.isMeaningfulMetadata(rawQuery)) RadioStationUtils.formatMetadata(rawQuery) else ""
            }
        }
        val contentResolver = context.contentResolver
        val logo = station.logo
        val ml = station.ml
        // Artwork comes from the logo, and from the ml field only when the logo resolves to an
        // empty string.
        var artworkUri = RadioStationUtils.resolveArtworkUri(logo, contentResolver)
        if (artworkUri.length <= 0) {
            artworkUri = RadioStationUtils.resolveArtworkUri(ml, contentResolver)
        }
        // Taken before any state changes; it decides whether onCachedMetadata runs at the end.
        val cachedMetadataApplied = cachedMetadata.isNotEmpty()
        currentStationSelectionController.onBeforeSelect()
        // Track metadata of the previous station is dropped only when the station really changes
        if (!TextUtils.equals(previousStationId, stationId)) {
            streamTitleState.secondaryText = ""
            streamTitleState.tertiaryText = ""
            trackInfo.url = ""
            trackInfo.key = ""
            trackInfo.bitmap = null
        }
        // Unlike the track fields above, these two keys are cleared on every selection, including
        // re-selecting the same station.
        startState.lastKey = ""
        // The new values go into the controller's station strings: id in name, display name in
        // title, subtitle in artist, artwork URI in album and cached metadata in path.
        stationInfo.name = stationId
        stationInfo.title = name
        stationInfo.artist = subtitle ?: ""
        stationInfo.album = artworkUri
        stationInfo.path = cachedMetadata
        episodeState.lastKey = ""
        val selectedId = stationInfo.name
        val stationName = station.name
        val title = stationInfo.title
        val selectedSubtitle: String = stationInfo.artist
        val selectedLogo = stationInfo.album
        val sourceType = selectionSource.sourceType
        val sourceDetail = selectionSource.genreId
        AppLog.d(
            "RADIO_CONTEXT",
            "STATION_SELECTED_UPDATE -> id=$selectedId, title=$title, cachedMetadataApplied=$cachedMetadataApplied, subtitle=$selectedSubtitle, logo=$selectedLogo",
        )
        AppLog.d("RADIO_CONTEXT", "PLAYING -> stationId=$selectedId, index=$index, source=$sourceType")
        AppLog.d("RADIO_CONTEXT", "rsel name=$stationName id=$selectedId source=$sourceType detail=$sourceDetail")
        val details = "index=$index, sourceType=${selectionSource.sourceType}, stationId=${stationInfo.name}"
        currentStationSelectionController.recordEvent("STATION_SELECTED", details)
        // The autoplay value is resolved and applied before persisting, and the same value is
        // stored with the station.
        val autoplay = currentStationSelectionController.resolveAutoplay(station)
        currentStationSelectionController.applyAutoplay(station, autoplay)
        val selectionService = currentStationSelectionController.service
        val preferences = selectionService.getServiceStatePreferences()
        val persistenceGate = currentStationSelectionController.persistenceGate
        // Once the persistence gate is stopped the station is not saved. Otherwise a station built
        // by copyWithQuery, carrying the podcast subtitle for podcasts or the ctquery string for
        // other stations, is written on the gate's executor together with the preferences and the
        // autoplay value.
        if (!persistenceGate.stopped.get()) {
            val persistedStation = RadioStationUtils.copyWithQuery(
                station,
                if (FontLoader.isPodcastStation(station)) RadioStationUtils.podcastSubtitle(selectionService, station) else station.ctqueryString,
            )
            persistenceGate.execute(TaskRunnable(selectionService, preferences, persistedStation, autoplay, 5))
        }
        currentStationSelectionController.onAfterSelect()
        if (cachedMetadataApplied) {
            currentStationSelectionController.onCachedMetadata()
        }
        currentStationSelectionController.onFinish()
    }

    // ============ Repositories =================================================
    @UnstableApi
    private var playlistRepository: RadioPlaylistRepo? = null

    /**
     * Created on first use by getQuarantineRepository.
     */
    private var quarantineRepository: RadioQuarantineStore? = null

    /**
     * Publishes the current playback state and the allowed actions to the MediaSession.
     */

    fun updateMediaSessionPlaybackState() {
        val mediaSessionLifecycleController = this.mediaSessionLifecycleController
        val mediaSession = mediaSessionLifecycleController.compatSession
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
        // Trace: buffering (2) with playWhenReady gives session state 6 and without it keeps 2;
        // ready (3) with playWhenReady gives 3; idle (1) or ended (4) give 1; ready without
        // playWhenReady keeps 2.
        if (playbackState == 2) {
            if (playWhenReady) {
                state = 6
            }
        } else if (playWhenReady && playbackState == 3) {
            state = 3
        } else if (playbackState == 4 || playbackState == 1) {
            state = 1
        }
        // The position is sent only for seekable content; non-seekable streams report -1, and the
        // speed is always 1.0.
        mediaSession.setPlaybackState(builder.setState(state, if (!isSeekable) -1L else positionMs, 1.0f).build())
    }

    /**
     * Activates the app's audio effects for the radio player's audio session
     * when the player is playing or about to play.
     */

    fun applyRadioEqualizer() {
        val playerLifecycleController = this.playerLifecycleController
        val playbackService = playerLifecycleController.playbackService
        // Reads the nullable player field through playerOf and returns when it is null.
        val player = playerOf(playerLifecycleController.playbackService) ?: return

        val sessionId = player.audioSessionId
        if (sessionId <= 0) {
            AppLog.d(
                "RADIO_CONTEXT",
                "RADIO_EQ_SKIP_NO_SESSION"
            )
            return
        }

        val playbackState = player.playbackState
        // Active means playing, or playWhenReady while ready or buffering; a paused, idle or ended
        // player is skipped.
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
     * Logs, with the caller's name, a current index at or past the end of the queue; it only logs
     * and changes nothing.
     */
    fun validateQueueIndex(caller: String) {
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex

        if (currentQueue == null) {
            AppLog.e("RADIO_DEBUG", "ERROR: currentQueue is NULL in $caller")
            AppLog.e("RADIO_CONTEXT", "ERROR: currentQueue is NULL")
            return
        }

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
        val isPremium = ShuttleUtils.isUpgraded()
        val stationMatches = RadioStationUtils.requiresRestrictedQueue(
            playbackNavigationState.sourceType,
            playbackNavigationState.genreId,
            playbackNavigationState.subGenreId
        )
        val source = playbackNavigationState.sourceType

        val clampResult: QueueClampResult
        // Trace for a restricted source, a non-premium user and 8 stations: index 6 becomes 4, the
        // last kept station; index 2 stays 2; index -1 becomes 0 because the kept list is not
        // empty.
        if (stationMatches && !isPremium && currentQueue.size > 5) {
            // subList is copied into a new list before currentQueue is cleared, because clearing
            // the backing list would break the view.
            val limitedQueue = ArrayList<Station>(currentQueue.subList(0, 5))
            val lastIndex = if (currentIndex >= limitedQueue.size) {
                limitedQueue.size - 1
            } else {
                currentIndex
            }
            val clampedIndex = if (lastIndex >= 0 || limitedQueue.isEmpty()) lastIndex else 0
            clampResult = QueueClampResult(limitedQueue, clampedIndex, true)
        } else {
            // No clamp: the same list and index pass through unchanged.
            clampResult = QueueClampResult(currentQueue, currentIndex, false)
        }

        var validIndex = clampResult.index
        if (clampResult.clamped) {
            currentQueue.clear()
            currentQueue.addAll(clampResult.queue)
            AppLog.d(
                "RADIO_CONTEXT",
                "QUEUE_ENTITLEMENT_CLAMP source=$source, size=${currentQueue.size}, index=${clampResult.index}"
            )
            validIndex = clampResult.index
        }

        // updateCurrentIndex runs in both branches, so the queue is persisted as a remote snapshot
        // even when nothing was clamped.
        updateCurrentIndex(validIndex)
    }

    fun releasePlayerResources() {
        this.playerLifecycleController.releasePlayer()
    }


    /**
     * Service state lives in this one private preferences file: origin sources, the last user
     * intent, podcast positions checked by restorePodcastPosition and the stored queue context
     * read by the resolveNavigation methods. appPreferences returns the same file.
     */
    fun getServiceStatePreferences(): SharedPreferences {
        return getSharedPreferences(
            "radio_service_state",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Makes the station the current queue entry. If the queue already holds it, its index is kept;
     * if the queue is empty or lacks it, the queue becomes just this station at index 0 and the
     * new queue is logged. updateCurrentIndex then persists the result.
     */
    fun replaceQueueWithStation(station: Station) {
        val currentQueue = this.currentQueue
        val playbackNavigationState = this.playbackNavigationState

        var matchedIndex = 0
        // For a non-empty queue, also stores the lookup result in matchedIndex, so a hit keeps its
        // position; for an empty queue the short-circuit skips the lookup.
        if (currentQueue.isEmpty() || StationUtils.indexOfStation(currentQueue, station).also {
                matchedIndex = it
            } < 0) {
            currentQueue.clear()
            currentQueue.add(station)
            MediaUiUtils.logQueueAssigned(playbackNavigationState.sourceType, playbackNavigationState.genreId, playbackNavigationState.subGenreId, currentQueue)
            matchedIndex = 0
        }

        updateCurrentIndex(matchedIndex)
    }

    /**
     * Saves the current station's origin (source type, genre id, sub-genre id) through
     * PlayerUtils.saveOriginSource. Nothing is saved without a station id or a source, or for the
     * favorites source.
     */
    fun saveRestoredState() {
        val restoreLifecycleController = this.restoreLifecycleController
        val prefs = restoreLifecycleController.context.getServiceStatePreferences()
        val stationId = restoreLifecycleController.stationSource.name ?: ""
        val navigationState = restoreLifecycleController.lastSnapshot
        val backgroundExecutor = restoreLifecycleController.saveGate

        val source = navigationState.sourceType ?: ""
        val genreId = navigationState.genreId
        val sourceKey = navigationState.subGenreId

        if (stationId.length == 0 || source.length == 0 || source == "favorites") {
            return
        }

        // On the main thread the write goes to the background executor while it is still running.
        if (Looper.myLooper() == Looper.getMainLooper() && !backgroundExecutor.stopped.get()) {
            backgroundExecutor.execute {
                PlayerUtils.saveOriginSource(prefs, stationId, source, genreId, sourceKey)
            }
            return
        }

        // Off the main thread, or once the executor is stopped, the write happens on the calling
        // thread.
        PlayerUtils.saveOriginSource(prefs, stationId, source, genreId, sourceKey)
    }

    /**
     * Makes sure there is a queue to force-start from. A non-empty queue returns true at once.
     * Otherwise a saved state with a valid index is applied and its station made current and
     * announced; failing that, the last radio mini snapshot becomes a one-station queue. Returns
     * false only when neither source provides a station.
     */
    fun resumeFromSnapshot(): Boolean {
        val currentQueue = this.currentQueue
        if (currentQueue.isNotEmpty()) {
            return true
        }

        val stateSnapshot = restoreLifecycleController.restoreState()
        val stateIndex = stateSnapshot.index
        val stationList = stateSnapshot.stations
        // The saved index must fall inside the saved list: index 3 in a 3-station list goes to the
        // mini snapshot fallback.
        if (stationList.isNotEmpty() && stateIndex >= 0 && stateIndex < stationList.size) {
            restoreLifecycleController.applySnapshot(stateSnapshot, ActionCallback2(this, 12))
            val station = stationList[stateIndex] as Station
            // The station is made current before the state is saved and listeners hear of the
            // selection, so both see the restored station.
            updateCurrentStation(station, stateIndex)
            applyRestoredState()
            playbackDispatchController.publishStationSelected()
            AppLog.d(
                "RADIO_CONTEXT",
                "FORCE_START_RESTORE_QUEUE -> stationId=${stateSnapshot.stationId}, source=${stateSnapshot.sourceType}, index=$stateIndex, queueSize=${stationList.size}"
            )
            return true
        }

        // No saved queue fits: the last radio mini snapshot is used, and with none the method
        // returns false.
        val savedStation = baseGetLastRadioMiniSnapshot(this) ?: return false
        replaceQueueWithStation(savedStation)
        AppLog.d(
            "RADIO_CONTEXT",
            "FORCE_START_SNAPSHOT_FALLBACK -> stationId=${savedStation.stationIdProperty}, queueSize=${currentQueue.size}"
        )
        return true
    }

    /**
     * Saves the current state through the restore controller; resumeFromSnapshot and the
     * successful recovery paths of retryFromUser call it.
     */
    fun applyRestoredState() {
        restoreLifecycleController.saveState()
    }

    /**
     * Synchronized on the service, so a playback start cannot interleave with the other
     * synchronized methods, such as queue changes and remote queue restores.
     */
    @Synchronized
    fun startStationPlayback(
        fromRemoteDevice: Boolean,
        index: Int,
        shouldRestart: Boolean,
        shouldStart: Boolean
    ) {
        stationPlaybackController.refreshInternal(fromRemoteDevice, index, shouldRestart, shouldStart)
    }

    /**
     * Copies the player's state into playbackRuntimeState, then arms or cancels the startup buffer
     * watchdog: buffering with playWhenReady re-arms it, ready and playing with playWhenReady
     * cancels it, and any other state leaves it alone. Nothing happens at all while no station id
     * is set.
     */
    fun updateBufferWatchdog(trigger: String) {
        val stationId = this.currentStationState.name ?: ""
        val stationPlayer = playerLifecycleController.createPlayer()
        val playbackRuntimeState = this.playbackRuntimeState
        if (stationId.isNotEmpty()) {
            val playbackState = stationPlayer.playbackState
            val playWhenReady = stationPlayer.playWhenReady
            val isPlaying = stationPlayer.isPlaying
            playbackRuntimeState.update(
                stationPlayer.playbackState,
                stationPlayer.playWhenReady,
                stationPlayer.isPlaying
            )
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

    /**
     * Restarts playback after a recent pause when a notification helper exists and playback is not
     * already requested while ready or buffering. Trace: paused at t, a call at t + 200000 ms
     * resumes; at t + 400000 ms it does nothing; a startTime of 0 never resumes.
     */
    fun checkAutoResume() {
        val pauseResumeController = this.pauseResumeController
        val notificationHelper = pauseResumeController.notificationHelper()
        val playbackRuntimeState = pauseResumeController.playbackRuntimeState
        val pauseMarker = pauseResumeController.lastPlayed
        val nowMs = System.currentTimeMillis()
        if (notificationHelper != null) {
            val playWhenReady = playbackRuntimeState.playWhenReady
            val playbackState = playbackRuntimeState.playbackState
            // Already requested and ready (3) or buffering (2): there is nothing to resume.
            if (playWhenReady && (playbackState == 3 || playbackState == 2)) {
                return
            }
            // Resumes only within five minutes of the pause.
            if (pauseMarker.startTime > 0L && nowMs - pauseMarker.startTime <= 300_000L) {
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
        val existing = this.playlistRepository
        if (existing != null) return existing
        // Created from the application context on the first call and reused afterwards.
        val fresh = RadioPlaylistRepo(Objects.requireNonNull(this.applicationContext))
        this.playlistRepository = fresh
        return fresh
    }

    /**
     * Returns playerLifecycleController.createPlayer(), unlike the companion's getPlayer
     * overloads, which return the nullable player field.
     */
    fun getPlayer(): ExoPlayer? {
        return this.playerLifecycleController.createPlayer()
    }

    /** The player's position in milliseconds; 0 without a player or for a negative position. */
    fun getPositionMs(): Long = player?.currentPosition?.coerceAtLeast(0L) ?: 0L

    /**
     * Created from the application context on the first call and cached in quarantineRepository.
     */
    @androidx.media3.common.util.UnstableApi
    fun getQuarantineRepository(): RadioQuarantineStore {
        val existing = quarantineRepository
        if (existing != null) return existing
        val fresh = RadioQuarantineStore(Objects.requireNonNull(this.applicationContext))
        quarantineRepository = fresh
        return fresh
    }

    /**
     * Returns the current stream URI from the stream error controller; handlePlayerError logs and
     * records it as the failing URI.
     */
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun getStreamErrorReason(): String? {
        return streamErrorLifecycleController.currentStreamUri()
    }

    /**
     * The first call builds the lazy store; later calls return the same instance.
     */
    fun obtainRemoteQueueMemory(): PlaybackQueueStore {
        return remoteQueueMemory
    }

    /**
     * Returns the content type from the stream error controller, the same value by which
     * reportTerminalStreamError and reportStreamRetryAttempt choose their event names.
     */
    @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
    fun getStreamErrorDetail(): String? {
        return streamErrorLifecycleController.contentType()
    }

    /**
     * Switches to a saved queue by name. It is looked up in the catalogue for the given kind,
     * restored without autoplay and without going through updateQueueContext, and only then marked
     * active. A missing name, or a snapshot without a station at its index, returns false and
     * leaves the active entry as it was.
     */
    @Synchronized
    fun activateNamedRemoteQueue(isRadioService: Boolean, name: String): Boolean {
        ensureRemoteQueuesLoaded()
        val currentQueue = obtainRemoteQueueMemory().findQueue(name, isRadioService)
        if (currentQueue == null) {
            return false
        }
        if (!restoreRemoteQueue(currentQueue, isRadioService, false, false)) {
            return false
        }
        obtainRemoteQueueMemory().setActiveEntry(name, isRadioService)
        return true
    }

    /**
     * Loads the store first and returns whatever id the store records as active for the given
     * kind; the name getter below works the same way.
     */
    @Synchronized
    fun activeNamedRemoteQueueId(playbackService: Boolean): String? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().getActiveId(playbackService)
    }

    @Synchronized
    fun activeNamedRemoteQueueName(playbackService: Boolean): String? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().getActiveName(playbackService)
    }

    fun addOnChangePlayerStateListener(listener: PlayerStateListener) {
        this.listenerRegistryController.addListener(listener)
    }

    /**
     * Checks mStation against the source type and genre id of the stream error controller's
     * navigation state.
     */
    fun isCurrentStationSourceMatched(): Boolean {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        val station = mStation
        val navigationState = streamErrorLifecycleController.navigationState
        return RadioStationUtils.matchesSource(station, navigationState.sourceType, navigationState.genreId)
    }

    @Synchronized
    fun buildCurrentPodcastShowSnapshot(): Station? {
        return this.podcastLifecycleController.resolveStationOrRequest()
    }

    /**
     * Uses the queue entry at the current index, or mStation when the index is out of range, so an
     * empty or shrunk queue still checks the station in play.
     */
    @Synchronized
    fun isCurrentQueueStationFromSource(): Boolean {
        val playbackNavigationState = this.playbackNavigationState
        val source = playbackNavigationState.sourceType
        val sourceKey = playbackNavigationState.subGenreId
        val genreId = playbackNavigationState.genreId
        val mStation = this.mStation
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex
        return RadioStationUtils.isQueueSourceStation(
            source,
            sourceKey,
            genreId,
            if (currentIndex >= 0 && currentIndex < currentQueue.size) currentQueue[currentIndex] else mStation
        )
    }

    @Synchronized
    fun canPlayNext(): Boolean {
        return this.queueLifecycleController.hasNext()
    }

    @Synchronized
    fun canPlayPrevious(): Boolean {
        return this.queueLifecycleController.hasPrevious()
    }

    fun clearFirstTime() {
        this.firstTime = false // Se resetea a false
    }

    @Synchronized
    fun clearQueueFromUserKeepingCurrentStation(): Boolean {
        return this.queueUserActionController.clearQueueKeepingCurrentStation()
    }

    /**
     * Creates a named entry in the store's catalogue for the given kind and returns what the store
     * returns.
     */
    @androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
    @Synchronized
    fun createNamedRemoteQueue(isRadioService: Boolean, name: String, isPodcastService: Boolean): NamedValue? {
        ensureRemoteQueuesLoaded()
        return obtainRemoteQueueMemory().createEntry(name, isRadioService, isPodcastService)
    }

    /**
     * Returns mStation as it is, not a copy.
     */
    fun currentStationSnapshot(): Station? {
        return this.mStation
    }

    /**
     * Like isCurrentStationSourceMatched, except that forceMatch() from the stream error
     * controller makes it true regardless of the source.
     */
    fun isSourceMatchedOrForced(): Boolean {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        val forced = streamErrorLifecycleController.forceMatch()
        val station = mStation
        val navigationState = streamErrorLifecycleController.navigationState
        val source = navigationState.sourceType
        val sourceName = navigationState.genreId
        return forced || RadioStationUtils.matchesSource(station, source, sourceName)
    }

    /**
     * Deletes a saved queue. When it is the active one, the first other entry in the catalogue is
     * picked beforehand; after removal it is restored without autoplay and made active. Deleting
     * the only entry, or an inactive one, restores nothing. Returns false when the store did not
     * remove the name.
     */
    fun deleteNamedRemoteQueue(isRadioService: Boolean, name: String): Boolean {
        synchronized(this) {
            ensureRemoteQueuesLoaded()
            val activeId = obtainRemoteQueueMemory().getActiveId(isRadioService)
            // The fallback is chosen before removal, while the catalogue still lists the entry
            // being deleted, which is excluded by id.
            val fallbackQueue = if (activeId == name) {
                obtainRemoteQueueMemory().getCatalog(isRadioService).firstOrNull { it.id != name }
            } else {
                null
            }

            if (!obtainRemoteQueueMemory().removeEntry(name, isRadioService)) {
                return false
            }

            if (fallbackQueue != null) {
                restoreRemoteQueue(fallbackQueue.snapshot, isRadioService, false, false)
                obtainRemoteQueueMemory().setActiveEntry(fallbackQueue.id, isRadioService)
            }

            return true
        }
    }

    /**
     * obtainRemoteQueueMemory loads the lazy store if needed, the same effect
     * ensureRemoteQueuesLoaded has in the other named-queue methods.
     */
    @Synchronized
    fun duplicateNamedRemoteQueue(activeDeviceId: Boolean, name: String): NamedValue? {
        return obtainRemoteQueueMemory().duplicateEntry(name, activeDeviceId)
    }

    /**
     * True only for a recordings source, in any letter case, whose current queue entry has a
     * recording id; an out-of-range index gives false.
     */
    @Synchronized
    fun isCurrentRecording(): Boolean {
        val source = playbackNavigationState.sourceType
        val currentQueue = this.currentQueue
        val currentIndex = queueRuntimeState.currentIndex
        return "recordings".equals(source, ignoreCase = true) && currentIndex >= 0 && currentIndex < currentQueue.size &&
            RadioStationUtils.isRecordingId(currentQueue[currentIndex].stationIdProperty)
    }

    fun exit() {
        stopSelf()
    }

    /**
     * Reports a terminal stream error: the stream error controller handles it first, then one
     * analytics event and one warning are logged. The reported URI is the resolved variant URL
     * when it belongs to the current station, otherwise the current stream URI, and the event name
     * follows the content type.
     */
    fun reportTerminalStreamError(error: PlaybackException?, reason: String) {
        val streamErrorLifecycleController = this.streamErrorLifecycleController
        streamErrorLifecycleController.onStreamError(error, reason)
        val resolvedStream = streamErrorLifecycleController.streamVariants
        // The resolved URL counts only when its station id equals the trimmed current station id,
        // so a resolution made for another station is ignored.
        val resolvedUri = if ((streamErrorLifecycleController.currentStationState.name ?: "").trim() == resolvedStream.resolvedStationId) {
            resolvedStream.resolvedUrl
        } else {
            ""
        }
        val streamUri = streamErrorLifecycleController.currentStreamUri()
        val contentType = streamErrorLifecycleController.contentType()
        val player = this.player
        val playbackRuntimeState = streamErrorLifecycleController.playbackRuntimeState
        val currentStationState = streamErrorLifecycleController.currentStationState
        val source = streamErrorLifecycleController.navigationState.sourceType
        val station = mStation
        val networkType = MediaUtils2.getNetworkType(this)
        val retryCount = streamErrorLifecycleController.retryCount()
        val currentIndex = streamErrorLifecycleController.currentIndex()
        val normalizedResolvedUri = resolvedUri.trim()
        // An empty or blank resolved URL falls back to the trimmed current stream URI, or to an
        // empty string when there is none.
        val uri = if (normalizedResolvedUri.length == 0) (streamUri ?: "").trim() else normalizedResolvedUri
        val stationId = currentStationState.name
        val bundle = PlaybackErrorUtils.buildStreamErrorBundle(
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
        // audiobook and podcast get their own event names; any other content type, null included,
        // is reported as radio_stream_error.
        val eventName = if (contentType == "audiobook") {
            "audiobook_stream_error"
        } else if (contentType == "podcast") {
            "podcast_stream_error"
        } else {
            "radio_stream_error"
        }
        Analytics.logEvent(bundle, eventName)
        // Only the redacted form of the URI reaches the log; a null error logs code -1.
        val redactedUri = PlaybackErrorUtils.redactUri(uri)
        val errorCode = if (error != null) error.errorCode else -1
        AppLog.w(
            "RADIO_CONTEXT",
            "TERMINAL_STREAM_ERROR event=$eventName reason=$reason stationId=$stationId uri=$redactedUri errorCode=$errorCode"
        )
    }

    /**
     * Starts the current queue entry through the force-start controller after prepareForStart,
     * logging an entry event and milestones along the way. An empty queue without a station
     * snapshot only logs and returns. An out-of-range index falls back to 0: a 4-station queue at
     * index 7 starts station 0. The flag is passed on as the force-same-station-replay value.
     */
    @androidx.media3.common.util.UnstableApi
    fun forceStartCurrentStation(forceStartPlayback: Boolean) {
        val forceStartController = this.forceStartController
        // The queue is read through queueOf on the controller's service reference, which returns
        // the live list.
        val queue = queueOf(forceStartController.serviceRef.service)
        val size = queue.size
        val entryDetails =
            "queueSize=$size, currentIndex=${forceStartController.currentIndex().toInt()}, forceSameStationReplay=$forceStartPlayback"
        forceStartController.logEvent("FORCE_START_ENTRY", entryDetails)
        val markMilestone = forceStartController.markMilestone
        markMilestone("force_start_entry")
        if (queue.isEmpty() && !forceStartController.hasStationSnapshot()) {
            AppLog.w("RADIO_CONTEXT", "FORCE_START_EMPTY_QUEUE -> no station snapshot available")
            markMilestone("force_start_empty_queue")
            return
        }
        var index = forceStartController.currentIndex().toInt()
        if (index < 0 || index >= queue.size) {
            AppLog.w(
                "RADIO_CONTEXT",
                "FORCE_START_FALLBACK_INDEX -> currentIndex=$index, queueSize=${queue.size}, using=0"
            )
            index = 0
        }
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

    /**
     * A terminal stream error reports 1 (idle) regardless of the runtime state, so an errored
     * stream reads as stopped.
     */
    @OptIn(UnstableApi::class)
    fun getCurrentPlaybackState(): Int {
        return if (this.streamErrorState.cancelled) {
            1
        } else {
            this.playbackRuntimeState.playbackState
        }
    }

    /**
     * Clamps the queue to the entitlement limit before counting, so this getter can shrink the
     * queue and persist it.
     */
    @Synchronized
    @OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
    fun getCurrentQueueSize(): Int {
        clampQueueToEntitlement()
        return this.queueRuntimeState.queue.size
    }

    /**
     * Gives up the radio's claim on the audio effects, then resumes them for the LOCAL owner when
     * local playback is playing, so the effects move back to it.
     */
    fun releaseRadioAudioEffects() {
        val service = playerLifecycleController.playbackService
        val coordinator = AppAudioEffectsCoordinator
        coordinator.deactivate(AppAudioEffectsCoordinator.Owner.RADIO)
        if (com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService.isActivePlaybackPlaying()) {
            coordinator.resume(service, AppAudioEffectsCoordinator.Owner.LOCAL)
        }
    }

    // Blocks a station switch that comes less than 400 ms after the previous one.
    fun isRapidSwitchBlocked(): Boolean {
        val retryState = this.retryState
        val currentTimeMillis = System.currentTimeMillis()
        // Trace: switches at 1000 ms and 1300 ms; the second is blocked and does not move
        // lastSwitchTimeMs, so a third at 1450 ms is allowed, 450 ms after the stored 1000.
        if (currentTimeMillis - retryState.lastSwitchTimeMs < 400L) {
            AppLog.d("RADIO_CONTEXT", "RAPID_SWITCH_BLOCKED")
            return true
        }
        retryState.lastSwitchTimeMs = currentTimeMillis
        return false
    }

    fun setManualPause(manualPause: Boolean) {
        pauseState.isLoaded = manualPause
    }

    /**
     * Handles a user's retry. Pause flags, retry counts, the terminal error flag and pending
     * retries are cleared, and buffering is published at once. Then in-place recovery is tried: an
     * alternate stream variant, then a stale stream refresh for the current index. If neither
     * applies, or the last error on this station was a network error, the retry controller starts
     * fresh.
     */
    fun retryFromUser() {
        val pauseState = this.pauseState
        pauseState.isEnabled = false
        pauseState.isLoaded = false
        val retryState = this.retryState
        retryState.attempts = 0
        retryState.resetStation(currentStationState.name)
        streamErrorState.cancelled = false
        this.retryLifecycleController.cancelPendingRetries()
        // Set to buffering with playWhenReady before any work starts and published to listeners
        // and the session, so the UI shows loading immediately.
        playbackRuntimeState.update(2, true, false)
        playbackDispatchController.publishPlayerState()
        updateMediaSessionPlaybackState()

        val stationId = currentStationState.name ?: ""
        // run lets return@run leave the recovery block and fall through to the fresh start below,
        // while a plain return inside leaves the whole method after a successful recovery.
        run {
            // A network error on this same station skips in-place recovery and falls through to a fresh start.
            if (stationId.length != 0) {
                val lastPlaybackStreamErrorState = this.lastPlaybackStreamErrorState
                if (PlaybackErrorUtils.isNetworkError(
                        if (stationId.trim() == lastPlaybackStreamErrorState.stationId) {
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

            // Tried only when a station is set and the variant state reports an alternate; when
            // recoverWithAlternate prepares it, the state is saved, the session updated and the
            // fresh start skipped.
            if (stationId.length > 0 && streamUriVariantState.isAlternate() && StreamVariantRecovery.recoverWithAlternate(
                    player,
                    mStation,
                    streamUriVariantState,
                    stationSwitchState,
                    streamErrorState,
                    mediaSourceFactoryProvider,
                    ServiceStep(this, 10),
                    true,
                    ServiceAction(this, 8),
                    ServiceAction(this, 9)
                )
            ) {
                applyRestoredState()
                updateMediaSessionPlaybackState()
                return
            }

            // A negative index skips the stale refresh; a successful refresh saves state and
            // returns like the variant path.
            val queueIndex = queueRuntimeState.currentIndex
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

        // The counters are cleared again through the retry controller's own references right
        // before startFresh.
        val retryLifecycleController = this.retryLifecycleController
        retryLifecycleController.retryState.attempts = 0
        retryLifecycleController.streamErrorState.cancelled = false
        retryLifecycleController.cancelPendingRetries()
        retryLifecycleController.startFresh()
    }

    /**
     * Hands the current queue, index, station and play flags to AndroidAutoQueueSkipper, which
     * decides whether to move past an item Android Auto cannot play, and returns its result.
     */
    @Synchronized
    fun skipAndroidAutoUnsupportedCurrent(classification: String): Boolean {
        return AndroidAutoQueueSkipper.skipUnsupportedAutoItem(
            classification,
            true,
            playbackNavigationState.sourceType,
            currentQueue,
            queueRuntimeState.currentIndex,
            mStation,
            playbackRuntimeState.playWhenReady,
            playbackRuntimeState.playing,
            ServiceStep(this, 0),
            ServiceStep(this, 3),
            ServiceAction(this, 2)
        )
    }

    /**
     * Prepares a single station with the final flag true, passing no list and index -1.
     */
    fun prepare(station: Station) {
        queueLifecycleController.prepare(station, null, -1, true)
    }

    /**
     * Same as prepare(station) except for the false final flag; restoreRemoteQueue uses it when
     * autoplay is off.
     */
    fun prepareWithArg(station: Station) {
        queueLifecycleController.prepare(station, null, -1, false)
    }

    /**
     * Prepares with an explicit list and index and the final flag true; restoreRemoteQueue uses it
     * when autoplay is on.
     */
    fun prepare(station: Station, myList: List<Station>?, index: Int) {
        queueLifecycleController.prepare(station, myList, index, true)
    }

    @Synchronized
    fun prepareRecordingQueue(station: Station, myList: List<Station>, index: Int) {
        queueLifecycleController.playRecordings(station, myList, index)
    }

    /**
     * The final flag is fixed to true here; restoreRemoteQueue uses the overload below and passes
     * its own autoPlay instead.
     */
    fun preparePodcastEpisode(station: Station, myList: List<Station>?, index: Int, singlePodcastEpisodeReshape: Boolean) {
        queueLifecycleController.preparePlayback(station, myList, index, singlePodcastEpisodeReshape, true)
    }

    fun preparePodcastEpisode(
        station: Station,
        myList: List<Station>?,
        index: Int,
        singlePodcastEpisodeReshape: Boolean,
        isResume: Boolean
    ) {
        queueLifecycleController.preparePlayback(station, myList, index, singlePodcastEpisodeReshape, isResume)
    }

    /**
     * 20 s while the playback UI is visible and 90 s otherwise; the values equal
     * METADATA_PROBE_INTERVAL_MS and METADATA_PROBE_BACKGROUND_INTERVAL_MS.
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

    fun getQueueIndex(): Int = queueRuntimeState.currentIndex

    fun runOnServiceExecutor(runnable: Runnable?) {
        serviceTaskExecutor.execute(runnable)
    }

    /**
     * This and yieldToLocalPlayback both pause for local playback; only the reason string differs.
     */
    fun pauseForLocalPlayback() {
        pauseResumeController.pauseForLocal("pause_for_local_playback")
    }

    fun yieldToLocalPlayback(reason: String) {
        pauseResumeController.pauseForLocal(reason)
    }

    /**
     * Records last_user_intent as user_pause in the service preferences before pausing; apply
     * returns without waiting for the disk write. The two true flags differ from the
     * android_auto_unsupported pauses, which pass false twice.
     */
    fun pauseFromUser() {
        val pauseResumeController = this.pauseResumeController
        pauseResumeController.service.getServiceStatePreferences().edit().putString("last_user_intent", "user_pause").apply()
        pauseResumeController.pause("user_pause", true, true)
    }

    /**
     * Resumes after a user request. It logs, marks the stage, sets the play intent and clears the
     * pause flags first. Without a terminal error and with the player neither idle (1) nor
     * buffering (2), resume needs audio focus: a denial leaves playback paused, a grant dispatches
     * the resume callbacks. Any other case force-starts instead.
     */
    fun resumeFromUser() {
        val pauseResumeController = this.pauseResumeController
        val pauseState = pauseResumeController.pauseState
        val streamErrorState = pauseResumeController.streamErrorState
        val playbackRuntimeState = pauseResumeController.playbackRuntimeState
        val audioFocusState = pauseResumeController.audioFocusState
        val manualPause = "manualPause=" + pauseState.isLoaded
        pauseResumeController.logEvent.invoke("RESUME_ENTRY", manualPause)
        pauseResumeController.markStage.invoke("resume_entry")
        pauseResumeController.updatePlayIntent.invoke(true)
        pauseState.isEnabled = false
        pauseState.isLoaded = false
        // Trace: paused in ready (3) takes the focus path; idle (1), buffering (2) or a terminal
        // error go to forceStart at the end.
        if (!streamErrorState.cancelled && playbackRuntimeState.playbackState != 2 && playbackRuntimeState.playbackState != 1) {
            AppLog.d(
                "RADIO_HANDOFF",
                "RESUME_ENTRY -> requestAudioFocusIfNeeded, hasAudioFocusBefore=${audioFocusState.flag}, playWhenReady=${playbackRuntimeState.playWhenReady}"
            )
            // The pause flags stay cleared even when focus is denied.
            if (!(pauseResumeController.requestAudioFocusIfNeeded.invoke() as Boolean)) {
                AppLog.d("RADIO_HANDOFF", "RESUME_FROM_USER -> focus denied, staying paused")
                return
            }
            AppLog.d(
                "RADIO_HANDOFF",
                "RESUME_ENTRY -> focus granted, hasAudioFocusAfter=${audioFocusState.flag}, playWhenReadyBeforePlay=${playbackRuntimeState.playWhenReady}"
            )
            val resumeCallbacks = CallbackGroup(
                PauseResumeCallback(pauseResumeController, 2),
                PauseResumeCallback(pauseResumeController, 25),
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

    /**
     * Stops playback as a user pause: the stop reason and the analytics reason are both recorded
     * as user_pause before the stop request, built from the controller's state and callbacks, is
     * dispatched.
     */
    fun stop() {
        val stopController = this.stopController
        AppLog.d("RADIO_TRACE", "radio_stop")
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

    /**
     * Stops and removes the notification. Unlike stop, it logs the runtime state first and records
     * the stop reason as audio_focus_loss and the analytics reason as app_background.
     */
    fun stopAndRemoveNotif() {
        val stopController = this.stopController
        AppLog.d("RADIO_TRACE", "radio_stop_and_remove")
        val stationId = stopController.currentStationState.name
        val state = stopController.playbackRuntimeState.playbackState
        val playWhenReady = stopController.playbackRuntimeState.playWhenReady
        val isPlaying = stopController.playbackRuntimeState.playing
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
        transportLifecycleController.playNext()
    }

    @Synchronized
    fun playPrevious() {
        transportLifecycleController.playPrevious()
    }

    /**
     * Both recording-session toggles are synchronized, so they cannot interleave with synchronized
     * queue changes.
     */
    @Synchronized
    fun toggleRecordingSessionShuffle(): Boolean = queueUserActionController.toggleShuffle()

    @Synchronized
    fun toggleRecordingSessionRepeatMode(): Int = queueUserActionController.cycleRepeatMode()

    @Synchronized
    fun renameNamedRemoteQueue(isPodcast: Boolean, oldName: String, newName: String): NamedValue? =
        obtainRemoteQueueMemory().renameEntry(oldName, newName, isPodcast)

    /**
     * Restores the last podcast queue without going through updateQueueContext, so pending retries
     * and the analytics session are not ended first; returns false when nothing was restored.
     */
    @Synchronized
    fun restoreLastPodcastQueue(autoPlay: Boolean): Boolean =
        restoreRemoteQueue(obtainRemoteQueueMemory().podcastQueue, true, autoPlay, false)

    /**
     * The radio counterpart, restored with the podcast flag false.
     */
    @Synchronized
    fun restoreLastRadioQueue(autoPlay: Boolean): Boolean =
        restoreRemoteQueue(obtainRemoteQueueMemory().radioQueue, false, autoPlay, false)

    /**
     * Replaces the queue while keeping the current source context: the navigation fields are read
     * from the queue controller's sourceInfo and passed back unchanged.
     */
    @Synchronized
    fun updateQueueContext(myList: List<Station>?, index: Int) {
        // Pending retries are cancelled and analytics ended with queue_changed before the new
        // queue is assigned; every updateQueueContext overload starts this way.
        beforeQueueContextUpdate()
        val queueLifecycleController = this.queueLifecycleController
        val navigationState = queueLifecycleController.sourceInfo
        queueLifecycleController.assignQueue(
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

    /**
     * The target type and key are derived from the source type and ids through
     * RoomTransactionRunner, and title, subtitle, filter id and empty message become empty
     * strings.
     */
    @Synchronized
    fun updateQueueContext(
        myList: List<Station>?,
        index: Int,
        sourceType: String?,
        genreId: String?,
        subGenreId: String?
    ) {
        beforeQueueContextUpdate()
        val queueLifecycleController = this.queueLifecycleController
        queueLifecycleController.assignQueue(
            myList,
            index,
            sourceType,
            genreId,
            subGenreId,
            RoomTransactionRunner.defaultNavigationType(sourceType),
            RoomTransactionRunner.defaultNavigationKey(sourceType, genreId, subGenreId),
            "",
            "",
            "",
            ""
        )
    }

    /**
     * All context fields are given explicitly; restoreRemoteQueue uses this overload when
     * updateContext is set.
     */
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
        queueLifecycleController.assignQueue(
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
     * Uses the live source type when it normalises to a non-empty string, returning it as it is
     * rather than normalised; otherwise the source type saved in the queue context preferences.
     */
    fun resolveNavigationSourceType(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val sourceType = playbackNavigationState.sourceType
        // The stored context is loaded from preferences on every call, even when the live value
        // wins.
        val storedContext = RoomTransactionRunner.loadQueueContext(preferences)
        if (RoomTransactionRunner.normalize(sourceType).length > 0) {
            return sourceType
        }
        return storedContext.sourceType as String?
    }

    /**
     * Returns the normalised live target type, or the stored one when the live value is empty
     * after normalising. The filter id, target key, title, subtitle and empty message resolvers
     * below follow the same pattern.
     */
    fun resolveNavigationTargetType(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val targetType = playbackNavigationState.targetType
        val storedTargetType = RoomTransactionRunner.loadQueueContext(preferences).targetType as String?
        val trimmed = RoomTransactionRunner.normalize(targetType)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTargetType
    }

    /**
     * Genre and sub-genre have no stored fallback and may be null.
     */
    fun resolveNavigationGenreId(): String? = playbackNavigationState.genreId

    fun resolveNavigationSubGenreId(): String? = playbackNavigationState.subGenreId

    fun resolveNavigationFilterId(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val filterId = playbackNavigationState.filterId
        val storedFilterId = RoomTransactionRunner.loadQueueContext(preferences).filterId as String?
        val trimmed = RoomTransactionRunner.normalize(filterId)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedFilterId
    }

    fun resolveNavigationTargetKey(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val targetKey = playbackNavigationState.targetKey
        val storedTargetKey = RoomTransactionRunner.loadQueueContext(preferences).targetKey as String?
        val trimmed = RoomTransactionRunner.normalize(targetKey)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTargetKey
    }

    fun resolveNavigationTitle(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val title = playbackNavigationState.title
        val storedTitle = RoomTransactionRunner.loadQueueContext(preferences).title as String?
        val trimmed = RoomTransactionRunner.normalize(title)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedTitle
    }

    fun resolveNavigationSubtitle(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val subtitle = playbackNavigationState.subtitle
        val storedSubtitle = RoomTransactionRunner.loadQueueContext(preferences).subtitle as String?
        val trimmed = RoomTransactionRunner.normalize(subtitle)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedSubtitle
    }

    fun resolveNavigationEmptyMessage(): String? {
        val playbackNavigationState = this.playbackNavigationState
        val preferences = getServiceStatePreferences()
        val emptyMessage = playbackNavigationState.emptyMessage
        val storedEmptyMessage = RoomTransactionRunner.loadQueueContext(preferences).emptyMessage as String?
        val trimmed = RoomTransactionRunner.normalize(emptyMessage)
        if (trimmed.length > 0) {
            return trimmed
        }
        return storedEmptyMessage
    }

    /**
     * Applies artwork resolved for a stream URL to the metadata controller's artwork and metadata
     * state; the two MetadataCallback objects are the controller's follow-up hooks.
     */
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
            MetadataCallback(metadataLifecycleController, 1)
        )
    }

    /**
     * Posts a notification with explicit title, text, playing flag and bitmap.
     */
    fun notification(title: String, text: String?, playing: Boolean, bitmap: Bitmap?) {
        notificationController.showNotification(title, text, playing, bitmap)
    }

    /**
     * Replaces the primary listener: the old one is removed from the list, then the new one, if
     * any, becomes primary and is added. Passing null only removes the current primary.
     */
    fun setOnChangePlayerStateListener(listener: PlayerStateListener?) {
        val listenerRegistryController = this.listenerRegistryController
        val previous = listenerRegistryController.primaryListener
        if (previous != null) {
            listenerRegistryController.listeners.remove(previous)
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
     * Removes a listener; when it is the primary one, the primary slot is cleared too.
     */
    fun removeOnChangePlayerStateListener(listener: PlayerStateListener) {
        val listenerRegistryController = this.listenerRegistryController
        listenerRegistryController.listeners.remove(listener)
        if (listener === listenerRegistryController.primaryListener) {
            listenerRegistryController.primaryListener = null
        }
    }

    /**
     * Returning true makes the system call onRebind when clients bind again after all have
     * unbound.
     */
    override fun onUnbind(intent: Intent?): Boolean = true

    /**
     * Local binder for bind intents the media session service does not answer; the cast requires
     * the concrete service to be a RadioPlaybackService.
     */
    private val binder: IBinder = RadioServiceBinding(this as RadioPlaybackService)

    /**
     * Returns a copy made under the service lock, so callers can iterate it while the live queue
     * changes.
     */
    @get:Synchronized
    val currentQueueSnapshot: List<Station>
        get() {
            val queueRuntimeState = this.queueRuntimeState
            return ArrayList(queueRuntimeState.queue)
        }

    /**
     * Resolved through the content resolver on every read.
     */
    val currentResolvedArtworkUrl: String?
        get() = RadioStationUtils.resolveArtworkUri(resolvedArtworkState.url, contentResolver)

    val currentSourceType: String?
        get() = playbackNavigationState.sourceType

    val currentStationId: String?
        get() = currentStationState.name

    val currentStationLogo: String?
        get() = currentStationState.album

    val currentStationSubtitle: String?
        get() = currentStationState.artist

    val currentStationTitle: String?
        get() = currentStationState.title

    val currentSubGenreId: String?
        get() = playbackNavigationState.subGenreId

    /**
     * The manual pause flag, isLoaded in pauseState.
     */
    val manualPause: Boolean
        get() = pauseState.isLoaded

    /**
     * Stream errors published by playbackDispatchController.
     */
    val playbackEvents: kotlinx.coroutines.flow.SharedFlow<StreamErrorEvent>
        get() = playbackStateStore.errors

    /**
     * The latest status event built by playbackDispatchController.
     */
    val playbackUiState: kotlinx.coroutines.flow.StateFlow<PlaybackStatusEvent?>
        get() = playbackStateStore.stateFlow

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
        metadataLifecycleController.refresh()
    }

    /** Restores a saved remote queue; returns false when the snapshot has no station at its index. */
    fun restoreRemoteQueue(
        snapshot: QueueSnapshot?,
        isPodcast: Boolean,
        autoPlay: Boolean,
        updateContext: Boolean
    ): Boolean {
        if (snapshot != null) {
            // The snapshot fields are handed on in assignQueue's order: source type, genre id,
            // sub-genre id, target type, target key, title, subtitle, filter id, empty message.
            // The local names do not match the fields they hold.
            val sourceQuery = snapshot.emptyMessage
            val sourceSort = snapshot.filterId
            val sourceFilter = snapshot.subtitle
            val sourceSubtitle = snapshot.title
            val sourceCategory = snapshot.targetKey
            val sourceTitle = snapshot.targetType
            val subGenreId = snapshot.subGenreId
            val sourceId = snapshot.genreId
            val sourceType = snapshot.sourceType
            val stations = snapshot.stations
            val index = snapshot.index
            // getOrNull turns a negative or too-large index into a failed restore instead of an
            // exception.
            val station = stations.getOrNull(index)
            if (station != null) {
                // With updateContext, updateQueueContext also cancels pending retries and ends
                // analytics; without it, assignQueue is called directly.
                if (updateContext) {
                    updateQueueContext(
                        stations, snapshot.index, sourceType, sourceId, subGenreId, sourceTitle,
                        sourceCategory, sourceSubtitle, sourceFilter, sourceSort, sourceQuery
                    )
                } else {
                    queueLifecycleController.assignQueue(
                        stations, snapshot.index, sourceType, sourceId, subGenreId, sourceTitle,
                        sourceCategory, sourceSubtitle, sourceFilter, sourceSort, sourceQuery
                    )
                }
                // Podcasts always take the episode path with the reshape flag set and autoPlay
                // passed through; radio uses prepare to autoplay or prepareWithArg to prepare
                // only.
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

    /**
     * Also true when only the player's own playWhenReady is set, even if the runtime state says
     * otherwise.
     */
    fun isPlaybackRequestedOrPlaying(): Boolean {
        if (!streamErrorState.cancelled) {
            val playbackRuntimeState = this.playbackRuntimeState
            val player = this.player
            if (playbackRuntimeState.playing || playbackRuntimeState.playWhenReady ||
                player != null && player.playWhenReady
            ) {
                return true
            }
        }
        return false
    }

    fun isPlaying(): Boolean {
        return !streamErrorState.cancelled && playbackRuntimeState.playing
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
        // Nothing is saved for an empty queue or an out-of-range index; the source check is an
        // exact, case-sensitive match on recordings, unlike isCurrentRecording.
        if (!currentQueue.isEmpty()) {
            val size = currentQueue.size
            val index = queueRuntimeState.currentIndex
            if (index >= 0 && index < size && playbackNavigationState.sourceType != "recordings") {
                val store = obtainRemoteQueueMemory()
                val podcast = isPodcastPlayback()
                val currentQueue = this.currentQueue
                val currentIndex = queueRuntimeState.currentIndex
                val playbackNavigationState = this.playbackNavigationState
                // The queue and index are checked again under the store's lock, as the live list
                // may have changed since the first check.
                synchronized(store) {
                    if (currentQueue.isEmpty() || currentIndex < 0 || currentIndex >= currentQueue.size) {
                        return
                    }
                    // An existing snapshot for the same kind is reused only when its index and
                    // station list equal the current ones; otherwise a new one is built from a
                    // copy of the queue and the navigation fields.
                    var snapshot = (if (podcast) store.podcastQueue else store.radioQueue)
                        ?.takeIf { it.index == currentIndex && it.stations == currentQueue }
                    if (snapshot == null) {
                        snapshot = QueueSnapshot(
                            ArrayList(currentQueue), currentIndex, playbackNavigationState.sourceType,
                            playbackNavigationState.genreId, playbackNavigationState.subGenreId,
                            playbackNavigationState.targetType, playbackNavigationState.targetKey,
                            playbackNavigationState.title, playbackNavigationState.subtitle,
                            playbackNavigationState.filterId, playbackNavigationState.emptyMessage
                        )
                    }
                    // The snapshot becomes the active entry and is saved, both under the store
                    // lock.
                    store.updateActiveSnapshot(podcast, snapshot)
                    store.saveQueue(podcast, snapshot)
                }
            }
        }
    }

    @Synchronized
    fun canSkipNext(): Boolean {
        return queueLifecycleController.hasNext()
    }

    @Synchronized
    fun canSkipPrevious(): Boolean {
        return queueLifecycleController.hasPrevious()
    }

    /**
     * Logs one line describing the queue, station, player, stream variants, pause and focus state
     * for the given reason; an exception while building it is logged as a warning, not thrown.
     */
    fun logMiniPlayerPlayDiagnostics(reason: String) {
        val analyticsLifecycleController = this.analyticsLifecycleController
        val service = analyticsLifecycleController.context
        val currentStationId = currentStationState.name
        val currentIndex = queueRuntimeState.currentIndex
        val queue = currentQueue
        val activeStation = mStation
        val player = this.player
        val streamVariants = streamUriVariantState
        val runtimeState = playbackRuntimeState
        val errorState = streamErrorState
        val pause = pauseState
        val audioFocus = audioFocusState
        try {
            val queueStation = queue.getOrNull(currentIndex)
            val mediaUri = player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
            // The service's identity hash in hex tells service instances apart in the log.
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
            val state = runtimeState.playbackState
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
                    " playerPlayWhenReady=$playerPlayWhenReady isPlaying=${runtimeState.playing}" +
                    " streamError=${errorState.cancelled} manualPause=${pause.isLoaded}" +
                    " hasAudioFocus=${audioFocus.flag}"
            )
        } catch (e: Exception) {
            AppLog.w("RADIO_CONTEXT", "MINI_PLAY_DIAG_FAILED reason=$reason", e)
        }
    }

    /**
     * Every index change made through here is persisted at once; -1 on an empty queue also reaches
     * persistRemoteQueue, which then saves nothing.
     */
    fun updateCurrentIndex(index: Int) {
        queueRuntimeState.currentIndex = index
        persistRemoteQueue()
    }

    /**
     * Persists the current queue first, so the catalogue reflects its latest state.
     */
    @Synchronized
    fun namedRemoteQueues(podcast: Boolean): List<NamedValue> {
        persistRemoteQueue()
        return obtainRemoteQueueMemory().getCatalog(podcast)
    }

    /**
     * Short form: the message as title, no text, the alert flag as the playing flag and no bitmap.
     */
    fun notification(message: String, alert: Boolean) {
        val notificationController = this.notificationController
        notificationController.showNotification(message, null, alert, null)
    }

    /** Replaces the current queue with the arranged list, dropping null entries. */
    fun replaceQueue(station: Station?, stations: List<Station?>, index: Int) {
        val currentQueue = this.currentQueue
        val playbackNavigationState = this.playbackNavigationState
        val premium = ShuttleUtils.isUpgraded()
        val ordered = RadioStationUtils.requiresRestrictedQueue(
            playbackNavigationState.sourceType,
            playbackNavigationState.genreId,
            playbackNavigationState.targetKey
        )
        val sourceType = playbackNavigationState.sourceType
        val sourceId = playbackNavigationState.genreId
        val subGenreId = playbackNavigationState.subGenreId
        // When the input is currentQueue itself it is copied first, because currentQueue is
        // cleared below while the arranged result may still refer to its input.
        val arranged = RadioStationUtils.arrangeQueue(
            if (stations === currentQueue) ArrayList(stations) else stations,
            index,
            ordered,
            premium
        )
        val arrangedStations = arranged.queue
        currentQueue.clear()
        val size = arrangedStations.size
        for (position in 0 until size) {
            val item = arrangedStations[position]
            if (item != null) {
                currentQueue.add(item)
            }
        }
        val newIndex: Int
        // An empty result sets index -1. Otherwise an invalid arranged index is replaced by the
        // position of the given station, or 0 when that is not found. Trace: arranged index 9 in a
        // 6-station queue, with the station at position 2, gives 2.
        if (currentQueue.isEmpty()) {
            newIndex = -1
        } else {
            var arrangedIndex = arranged.index
            if (arrangedIndex < 0 || arrangedIndex >= currentQueue.size) {
                arrangedIndex = StationUtils.indexOfStation(currentQueue, station)
            }
            newIndex = if (arrangedIndex >= 0) arrangedIndex else 0
            MediaUiUtils.logQueueAssigned(sourceType, sourceId, subGenreId, currentQueue)
        }
        updateCurrentIndex(newIndex)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Session service actions get the session binder; any other bind gets the local binder.
        return super.onBind(intent) ?: binder
    }

    /**
     * Sets the service up in a fixed order: it registers the active service with focus cleared,
     * posts two startup tasks and two state restorers through postTask, then builds notifications,
     * player, session activity, session, receivers, network monitor, Cast, widgets, restores state
     * and starts analytics before marking the service started. The session activity intent is made
     * before the session and applied after it.
     */
    override fun onCreate() {
        super.onCreate()
        val startupStateController = this.startupStateController
        startupStateController.registerActiveService()
        startupStateController.clearAudioFocus()
        AppLog.d("RADIO_HANDOFF", "SERVICE_CREATE -> activeService ready, hasAudioFocus=false")
        val taskHost = startupStateController.taskHost
        val firstTask = StartupTask(startupStateController, 0)
        val service = taskHost.service
        // The posted tasks run later, so they can finish after the synchronous setup below.
        service.postTask(firstTask)
        service.postTask(StartupTask(startupStateController, 1))
        val preferences: SharedPreferences = startupStateController.appPreferences()
        service.postTask(RadioStateRestorer(preferences, 0))
        val preferences1: SharedPreferences = startupStateController.appPreferences()
        service.postTask(RadioStateRestorer(preferences1, 1))
        startupStateController.initNotifications()
        startupStateController.initPlayer()
        val sessionActivity: PendingIntent = startupStateController.createSessionActivity()
        startupStateController.initSession()
        startupStateController.applySessionActivity(sessionActivity)
        startupStateController.initReceivers()
        startupStateController.initNetworkMonitor()
        startupStateController.initCast()
        startupStateController.initWidgets()
        startupStateController.restoreState()
        startupStateController.initAnalytics()
        startupStateController.markStarted()
    }

    /**
     * Tears the service down: marks it destroying, cancels reconnect, sleep timer, watchdog,
     * progress and metadata work, stops the background executor, writes serviceAlive false, ends
     * analytics, saves state, releases receivers, sessions, Cast and the player, clears the
     * notification and focus, and cancels the scope last, before super.onDestroy.
     */
    override fun onDestroy() {
        val destroyController = this.destroyController
        Analytics.logEvent(Bundle(), "service_destroy")
        destroyController.setDestroying(true)
        destroyController.cancelReconnect()
        destroyController.cancelSleepTimer()
        destroyController.setForegroundActive(false)
        destroyController.cancelBufferingWatchdog()
        destroyController.cancelProgressUpdates()
        destroyController.cancelMetadataPolling()
        val backgroundExecutor = destroyController.backgroundExecutor
        // stopped is set before shutdownNow, so a check of this flag sees the executor as closed
        // before shutdownNow drops its queued tasks and interrupts running ones.
        backgroundExecutor.stopped.set(true)
        backgroundExecutor.executor.shutdownNow()
        startupStateController.releaseNetworkMonitor()
        // serviceAlive is written as false with apply, which returns without waiting for the disk
        // write.
        destroyController.appPreferences().edit().putBoolean("serviceAlive", false).apply()
        val stationId = destroyController.currentStationState.name
        val lastPlayed = destroyController.lastPlayed
        val now = System.currentTimeMillis()
        val state = destroyController.playbackRuntimeState.playbackState
        val playWhenReady = destroyController.playbackRuntimeState.playWhenReady
        val isPlaying = destroyController.playbackRuntimeState.playing
        val pauseFlags = destroyController.pauseState
        val pausedByUser = pauseFlags.isLoaded
        val pausedByFocusLoss = pauseFlags.isSelected
        // "recentlyPlayed" means within the last five minutes
        AppLog.d(
            "RADIO_HANDOFF",
            "SERVICE_DESTROY_ENTRY -> stationId=$stationId, recentlyPlayed=" +
                (lastPlayed.startTime > 0L && now - lastPlayed.startTime <= 300000L) +
                ", lastPlayedDeltaMs=" + lastPlayed.elapsedSince(now) +
                ", state=$state, playWhenReady=$playWhenReady, isPlaying=$isPlaying" +
                ", pausedByUser=$pausedByUser, pausedByFocusLoss=$pausedByFocusLoss"
        )
        destroyController.flushAnalytics("app_background")
        destroyController.endAnalyticsSession("app_background", "RADIO_ANALYTICS")
        // State is saved here on the calling thread, after analytics end and before the sessions
        // and player are released.
        destroyController.saveStateTask.run()
        // The watchdog, progress and metadata cancels repeat those at the start of the method.
        destroyController.cancelBufferingWatchdog()
        destroyController.cancelProgressUpdates()
        destroyController.cancelMetadataPolling()
        destroyController.unregisterReceivers()
        destroyController.releaseMediaSession()
        destroyController.releaseCast()
        val setPlayer = destroyController.setPlayer
        val player = this.player
        // The shared registry is cleared under its lock only when it still points at this player,
        // so a player registered there by other code stays. Exceptions from release are caught and
        // ignored, and teardown goes on.
        if (player != null) {
            try {
                synchronized(ActivePlayerRegistry.lock) {
                    if (ActivePlayerRegistry.activePlayer === player) {
                        ActivePlayerRegistry.activePlayer = null
                    }
                }
                player.release()
            } catch (e: Exception) {
            }
        }
        setPlayer(null)
        destroyController.clearNotification()
        val audioFocusState = destroyController.audioFocusState
        val reconnectState = destroyController.reconnectState
        val playbackRuntimeState = destroyController.playbackRuntimeState
        audioFocusState.flag = false
        AppLog.d("RADIO_HANDOFF", "SERVICE_DESTROY -> activeService cleared, hasAudioFocus=false")
        // A pending reconnect job is cancelled and dropped before the runtime state is reset.
        val job = reconnectState.pendingAction
        if (job != null) {
            job.cancel()
        }
        reconnectState.pendingAction = null
        playbackRuntimeState.reset()
        // Cancelling the scope ends every coroutine still running on it.
        destroyController.scope.cancel()
        super.onDestroy()
    }

    /**
     * Every controller gets the same media3 session; null before createMediaSession or after
     * releaseMediaSession.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSessionLifecycleController.session
    }

    /**
     * Enters the foreground before anything else when the controller says it is needed and not yet
     * done; a RuntimeException there stops this start id and returns START_NOT_STICKY without
     * handling the command. Otherwise the "cmd" int extra is logged and handed to the start
     * command controller, with its exceptions reported rather than thrown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val foregroundStartupController = this.foregroundStartupController
        if (foregroundStartupController.needsForegroundStart() && !foregroundStartupController.isForegroundStarted()) {
            try {
                foregroundStartupController.prepareNotification()
                foregroundStartupController.enterForeground()
                foregroundStartupController.markForegroundStarted()
            } catch (e: RuntimeException) {
                foregroundStartupController.onForegroundStartFailed()
                foregroundStartupController.reportForegroundStartError(e)
                stopSelf(startId)
                return Service.START_NOT_STICKY
            }
        }
        // The superclass runs after the foreground step, with the same intent, flags and start id.
        super.onStartCommand(intent, flags, startId)
        val startCommandController = this.startCommandController
        val logEvent = startCommandController.logEvent
        // A missing intent or extra gives command -1.
        val command = if (intent != null) intent.getIntExtra("cmd", -1) else -1
        logEvent("SERVICE_START", "startId=$startId, flags=$flags, command=$command")
        startCommandController.traceEntry("onStartCommand")
        // With START_STICKY the system may restart the service with a null intent; such a start
        // skips command handling.
        if (intent != null) {
            try {
                startCommandController.handleCommand(intent.getIntExtra("cmd", -1))
            } catch (e: Exception) {
                startCommandController.onCommandError(e)
            }
        }
        return Service.START_STICKY
    }

    /**
     * When the app's task is removed, active playback leaves the service untouched; otherwise the
     * task removal handler runs, then the superclass implementation.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val taskRemovedController = this.taskRemovedController
        val player = playerLifecycleController.createPlayer()
        val lastPlayed = taskRemovedController.lastPlayed
        val now = System.currentTimeMillis()
        val isPlaying = player.isPlaying
        val playWhenReady = player.playWhenReady
        val playbackState = player.playbackState
        // Playback counts as active while playing or about to play (ready or buffering).
        val active = isPlaying || playWhenReady &&
            (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)
        // recentlyPlayed is only logged; the decision uses active alone.
        val recentlyPlayed = lastPlayed.startTime > 0L && now - lastPlayed.startTime <= 300000L
        val playerState = player.playbackState
        val currentPlayWhenReady = player.playWhenReady
        val currentlyPlaying = player.isPlaying
        val lastPlayedDeltaMs = lastPlayed.elapsedSince(now)
        AppLog.d(
            "RADIO_HANDOFF",
            "ON_TASK_REMOVED -> active=$active, playerState=$playerState, playWhenReady=$currentPlayWhenReady" +
                ", isPlaying=$currentlyPlaying, recentlyPlayed=$recentlyPlayed, lastPlayedDeltaMs=$lastPlayedDeltaMs"
        )
        if (active) {
            return
        }
        taskRemovedController.handleTaskRemoved()
        super.onTaskRemoved(rootIntent)
    }

    /** Runs the task on the service's background executor. */
    fun postTask(task: Runnable) {
        serviceTaskExecutor.execute(task)
    }

    /**
     * The same preferences file as getServiceStatePreferences.
     */
    fun appPreferences(): SharedPreferences = getServiceStatePreferences()

    /** The remote queue store reads its queues when it is first used. */
    private fun ensureRemoteQueuesLoaded() {
        obtainRemoteQueueMemory()
    }

    /** A new queue context ends the analytics of the one before and drops its pending retries. */
    private fun beforeQueueContextUpdate() {
        retryLifecycleController.cancelPendingRetries()
        analyticsLifecycleController.recordPlaybackStop("queue_changed")
    }

    /** True while the queue playing is a recordings queue with more than one recording. */
    fun isRecordingSessionActive(): Boolean =
        "recordings".equals(playbackNavigationState.sourceType, ignoreCase = true) && recordingSessionState.isActive()

    /** Podcast mode: the service plays podcast episodes rather than radio. */
    fun isPodcastMode(): Boolean = playbackRuntimeState.enabled || (mStation?.let { FontLoader.isPodcastStation(it) } ?: false)

    fun isPodcastPlayback(): Boolean = isPodcastMode()

    /** Whether the current item is an audiobook episode. */
    fun isCurrentStationUnavailable(): Boolean = mStation?.mt == "audiobook"

    /** Busy while a station is being switched to or its stream is still starting. */
    fun isBusy(): Boolean = stationSwitchState.switching || playbackRuntimeState.isBuffering()

    /** Announces a new current station to listeners, session and notification. */
    fun onStationChanged(reason: Int) {
        AppLog.d("RADIO_CONTEXT", "STATION_CHANGED reason=$reason")
        playbackDispatchController.publishStationSelected()
        updateMediaSessionPlaybackState()
        showPlaybackNotification()
    }

    /**
     * Static entry points used by controllers and callbacks; most take the service as a parameter
     * and reach its private members from here.
     */
    companion object {
        @JvmField
        @Volatile
        var activeService: RadioPlaybackService2? = null

        @JvmStatic
        fun isPodcastPlayback(service: RadioPlaybackService2): Boolean = service.isPodcastMode()

        /** Skips a failed station to the next playable one; false when there is none. */
        @JvmStatic
        fun skipToNextStation(service: RadioPlaybackService2, index: Int, reason: String): Boolean =
            service.failureRefreshLifecycleController.autoSkipTo(index, reason)

        /** Enters the foreground with the playback notification (id 48). */
        @JvmStatic
        fun startForegroundNotification(service: RadioPlaybackService2) {
            service.notificationController.startForeground()
        }

        /**
         * Sets only the mirrored playWhenReady; the player itself is not touched.
         */
        @JvmStatic
        fun setPlayIntent(service: RadioPlaybackService2, playWhenReady: Boolean) {
            service.playbackRuntimeState.playWhenReady = playWhenReady
        }

        /** Joins a Cast session when one is running, so the stream can be handed to the receiver. */
        @JvmStatic
        fun initCast(service: RadioPlaybackService2) {
            // getSharedInstance throws when Cast is not available on the device; the exception is
            // only logged.
            try {
                com.google.android.gms.cast.framework.CastContext.getSharedInstance(service.applicationContext)
            } catch (e: Exception) {
                AppLog.d("RADIO_CONTEXT", "CAST_UNAVAILABLE ${e.message}")
            }
        }

        /**
         * Only logs; nothing is held here to release.
         */
        @JvmStatic
        fun releaseCast(service: RadioPlaybackService2) {
            AppLog.d("RADIO_CONTEXT", "CAST_RELEASED")
        }

        /** A forced start begins clean: no stream error, no pause, and a new playback token. */
        @JvmStatic
        fun prepareForceStart(service: RadioPlaybackService2) {
            service.streamErrorState.cancelled = false
            service.pauseState.isEnabled = false
            service.pauseState.isLoaded = false
            renewPlaybackToken(service)
        }

        @JvmStatic
        fun cancelMetadataProbe(service: RadioPlaybackService2) {
            service.metadataProbeCoordinator.reset()
        }

        @JvmStatic
        fun setPodcastEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.podcastLifecycleController.setEnabled(enabled)
        }

        @JvmStatic
        fun flushNamedAnalytics(service: RadioPlaybackService2) {
            service.namedAnalyticsController.pausePlayback()
        }

        @JvmStatic
        fun reportPlaybackError(service: RadioPlaybackService2, error: PlaybackException?, reason: String) {
            service.playbackDispatchController.publishStreamError(error, reason)
        }

        @JvmStatic
        fun ensurePlayerCreated(service: RadioPlaybackService2) {
            service.playerLifecycleController.createPlayer()
        }

        @JvmStatic
        fun startWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }

        @JvmStatic
        fun cancelPodcastLoad(service: RadioPlaybackService2) {
            // Cancels any running load before clearing the reference, so a later call sees no job
            // and does nothing.
            service.podcastLifecycleController.session.cancel()
        }

        @JvmStatic
        fun restartWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        /**
         * Keeps the largest level seen while a startup attempt is active; updatePeakLevel does the
         * same.
         */
        @JvmStatic
        fun recordPeakLevel(service: RadioPlaybackService2, level: Int) {
            val event = service.analyticsLifecycleController.startupAttempt
            if (event.isActive()) {
                event.maxLevel = Math.max(event.maxLevel, level)
            }
        }

        /**
         * "audio" is the value of Context.AUDIO_SERVICE.
         */
        @JvmStatic
        fun initAudioManager(service: RadioPlaybackService2) {
            service.audioManager = service.getSystemService("audio") as AudioManager?
        }

        @JvmStatic
        fun flushPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
        }

        /**
         * Passes the flag inverted to restoreVolume, unlike updateSleepState and
         * setSleepTimerActive, which pass it as given.
         */
        @JvmStatic
        fun setSleepEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.sleepLifecycleController.restoreVolume(!enabled)
        }

        @JvmStatic
        fun updatePodcastEnabled(service: RadioPlaybackService2, enabled: Boolean) {
            service.podcastLifecycleController.setEnabled(enabled)
        }

        /**
         * On an active startup attempt, records the host and stream label of the URI and the
         * highest variant index seen; a null URI only updates the variant index.
         */
        @JvmStatic
        fun recordArtworkUri(service: RadioPlaybackService2, uri: Uri?) {
            val analytics = service.analyticsLifecycleController
            val event = analytics.startupAttempt
            val count = analytics.streamVariants.index
            val station = service.mStation
            if (event.isActive()) {
                if (uri != null) {
                    val host = uri.host ?: ""
                    val label = StreamDiagnostics.format(uri, station)
                    event.maxVariantIndex = Math.max(event.maxVariantIndex, count)
                    event.host = host
                    event.uriLabel = label
                } else {
                    event.maxVariantIndex = Math.max(event.maxVariantIndex, count)
                }
            }
        }

        /**
         * Builds both sessions around one player and one session activity: the media3 session with
         * id radio_playback, and a compat session whose callback maps play, pause, next and
         * previous to session actions. The compat session is activated and set to local playback
         * before both are stored on the controller, where releaseMediaSession later finds them.
         */
        @JvmStatic
        fun createMediaSession(service: RadioPlaybackService2, sessionActivity: PendingIntent) {
            val lifecycle = service.mediaSessionLifecycleController
            val player = service.playerLifecycleController.createPlayer()
            val context = lifecycle.context
            // Indices 0 to 3 must line up with the order of TransportActionsSessionCallback's parameters:
            // play, pause, next, previous.
            val playAction = SessionAction(lifecycle, 0)
            val pauseAction = SessionAction(lifecycle, 1)
            val nextAction = SessionAction(lifecycle, 2)
            val previousAction = SessionAction(lifecycle, 3)
            val callback = TransportActionsSessionCallback(playAction, pauseAction, nextAction, previousAction, lifecycle)
            val session = MediaSession.Builder(context.applicationContext, player)
                .setId("radio_playback")
                .setSessionActivity(sessionActivity)
                .build()
            val compat = MediaSessionCompat(context, "RadioPlaybackSession")
            compat.setCallback(callback)
            compat.setSessionActivity(sessionActivity)
            compat.setActive(true)
            compat.setPlaybackToLocal(3)
            lifecycle.session = session
            lifecycle.compatSession = compat
        }

        @JvmStatic
        fun scheduleWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.scheduleTimeout()
        }

        @JvmStatic
        fun cancelRetry(service: RadioPlaybackService2) {
            service.retryLifecycleController.resetRetry()
        }

        @JvmStatic
        fun clearPodcastLoad(service: RadioPlaybackService2) {
            service.podcastLifecycleController.session.cancel()
        }

        /**
         * refreshOnStreamFailure and refreshIfFailed make the same call; shouldRefreshAfterFailure
         * and canRefreshAfterFailure pass false as the last flag.
         */
        @JvmStatic
        fun refreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshEpisode(code, message, autoRefresh)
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
            return service.failureRefreshLifecycleController.refreshStaleStream(code, message, autoRefresh)
        }

        /**
         * ACTION_AUDIO_BECOMING_NOISY is sent when audio output is about to move to the speaker,
         * for example when headphones are unplugged; RECEIVER_NOT_EXPORTED keeps other apps from
         * sending to this receiver.
         */
        @JvmStatic
        fun registerStateListener(service: RadioPlaybackService2) {
            ContextCompat.registerReceiver(service, service.radioStateListener, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        @JvmStatic
        fun checkWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        /**
         * Changes the player only; playbackRuntimeState is not updated here.
         */
        @JvmStatic
        fun pausePlayer(service: RadioPlaybackService2) {
            service.playerLifecycleController.createPlayer().playWhenReady = false
        }

        @JvmStatic
        fun shouldRefreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String): Boolean {
            return service.failureRefreshLifecycleController.refreshEpisode(code, message, false)
        }

        /**
         * The old tick job is cancelled before a new one is made, so one countdown drives the
         * service at a time.
         */
        @JvmStatic
        fun restartSleepTimer(service: RadioPlaybackService2) {
            service.sleepLifecycleController.resumeTimer()
            service.sleepTimerTickJob?.cancel()
            // The timer's countdown reaches the service here: at 0 the fade-out and pause start.
            service.sleepTimerTickJob = service.serviceScope.launch {
                // Collects until the job is cancelled by the next restart; only a remaining value
                // of exactly 0 triggers expiry.
                SleepTimerFlows.remainingMillis().collect { remainingMs ->
                    if (remainingMs == 0L) service.sleepLifecycleController.onTimerExpired("timer")
                }
            }
        }

        @JvmStatic
        fun abandonAudioFocus(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.abandonFocus()
        }

        @JvmStatic
        fun resumePlayer(service: RadioPlaybackService2) {
            service.playerLifecycleController.createPlayer().playWhenReady = true
        }

        @JvmStatic
        fun playerOf(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        /**
         * Attaches one PlayerEventBridge built from six PlayerCallback wrappers around the same
         * controller, then seeds the runtime state from the player so it is right before the first
         * event arrives. Each call adds another listener.
         */
        @JvmStatic
        fun registerPlayerCallbacks(service: RadioPlaybackService2) {
            val callbacks = service.playerCallbackLifecycleController
            val player = service.playerLifecycleController.createPlayer()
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
            player.addListener(listener)
            runtimeState.update(player.playbackState, player.playWhenReady, player.isPlaying)
        }

        @JvmStatic
        fun finishAnalytics(service: RadioPlaybackService2, reason: String) {
            service.analyticsLifecycleController.recordPlaybackStop(reason)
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
         * Loads the saved state on the background executor and applies it on the main thread. The
         * queue is checked before posting and again on the main thread, so a queue set in between
         * is not overwritten.
         */
        @JvmStatic
        fun restorePlaybackState(service: RadioPlaybackService2) {
            val restorer = service.restoreLifecycleController
            // Nothing is restored over a queue that is already playing.
            if (service.currentQueue.isNotEmpty()) {
                return
            }
            service.postTask {
                val state = restorer.restoreState()
                runOnMainThread(service, Runnable {
                    // Applied only while the queue is still empty and the saved list has stations.
                    if (service.currentQueue.isEmpty() && state.stations.isNotEmpty()) {
                        restorer.applySnapshot(state, ActionCallback2(service, 12))
                        // The saved index is clamped into the list: index 5 in a 3-station list
                        // becomes 2, and -1 becomes 0.
                        val index = state.index.coerceIn(0, state.stations.size - 1)
                        service.updateCurrentStation(state.stations[index], index)
                        AppLog.d(RADIO_CONTEXT_LOG_TAG, "RESTORE_APPLIED size=${state.stations.size} index=$index wasPlaying=${state.wasPlaying}")
                    }
                })
            }
        }

        @JvmStatic
        fun trackedStation(service: RadioPlaybackService2): Station? {
            return service.analyticsLifecycleController.currentStation()
        }

        @JvmStatic
        fun playContext(service: RadioPlaybackService2): PlaybackTracker.PlayContext {
            return service.analyticsLifecycleController.playContext
        }

        @JvmStatic
        fun logNamedEvent(service: RadioPlaybackService2, name: String, source: String) {
            service.namedAnalyticsController.endPlayback(name, source)
        }

        /**
         * Cancels the pending refresh job before launching a new one on the refresher's scope.
         */
        @JvmStatic
        fun refreshPausedNotification(service: RadioPlaybackService2) {
            val refresher = service.pausedNotificationRefreshController
            refresher.cancel()
            refresher.job = refresher.scope.launch { CoroutineTask(refresher, 14).invoke(this) }
        }

        @JvmStatic
        fun currentStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun publishServiceCreated(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishStatus("service_create")
        }

        /**
         * Ends the analytics session with reason timeout.
         */
        @JvmStatic
        fun reportTimeout(service: RadioPlaybackService2) {
            val analytics = service.analyticsLifecycleController
            analytics.recordPlaybackStop("timeout")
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

        /**
         * Returns the live queue, not a copy; callers see later changes.
         */
        @JvmStatic
        fun queueOf(service: RadioPlaybackService2): List<Station> {
            return service.currentQueue
        }

        @JvmStatic
        fun updatePeakLevel(service: RadioPlaybackService2, level: Int) {
            val event = service.analyticsLifecycleController.startupAttempt
            if (event.isActive()) {
                event.maxLevel = Math.max(event.maxLevel, level)
            }
        }

        /**
         * Clears each static reference only when it still points at this service, so a newer
         * instance registered meanwhile stays.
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
            service.audioFocusLifecycleController.abandonFocus()
        }

        /**
         * Takes the service lock, like the synchronized queue methods, so podcast radio does not
         * start in the middle of one of them.
         */
        @JvmStatic
        fun startPodcastRadio(service: RadioPlaybackService2, station: Station?, itemId: String?, voiceId: String?) {
            synchronized(service) {
                service.podcastLifecycleController.start(station, itemId, voiceId)
            }
        }

        @JvmStatic
        fun navigationHeadline(service: RadioPlaybackService2): String? {
            return service.playbackNavigationState.title
        }

        @JvmStatic
        fun refreshOnStreamFailure(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshEpisode(code, message, autoRefresh)
        }

        @JvmStatic
        fun logAnalyticsEvent(service: RadioPlaybackService2, eventName: String, source: String) {
            service.analyticsLifecycleController.logEvent(eventName, source)
        }

        @JvmStatic
        fun flushDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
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
            return service.audioFocusLifecycleController.requestFocus()
        }

        @JvmStatic
        fun flushDispatchedState(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
        }

        @JvmStatic
        fun canRefreshAfterFailure(service: RadioPlaybackService2, code: Int, message: String): Boolean {
            return service.failureRefreshLifecycleController.refreshEpisode(code, message, false)
        }

        @JvmStatic
        fun logTrackedEvent(service: RadioPlaybackService2, eventName: String, source: String?) {
            service.analyticsLifecycleController.logEvent(eventName, source)
        }

        /**
         * Pauses with reason android_auto_unsupported and both flags false, unlike pauseFromUser,
         * which passes true twice; pauseForAndroidAutoUnsupported does the same.
         */
        @JvmStatic
        fun pauseForAutoUnsupported(service: RadioPlaybackService2) {
            service.pauseResumeController.pause("android_auto_unsupported", false, false)
        }

        @JvmStatic
        fun reportPlaybackIssue(service: RadioPlaybackService2, reason: String) {
            service.playbackDispatchController.publishStreamError(null, reason)
        }

        @JvmStatic
        fun resetNavigationSkip(service: RadioPlaybackService2) {
            service.navigationSkipState.reset()
        }

        /**
         * Posts a StationPlayTask to the background executor with the main-thread runner and
         * start, success and failure callbacks; the work happens later, off the calling thread.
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
            service.failureRefreshLifecycleController.autoSkipTo(code, message)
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
            service.playbackDispatchController.publishPlayerState()
        }

        /**
         * Ends the session with "user_changed_station" only when a session has started (startTimeMs
         * > 0) with a non-empty station id, and the new station's id is non-empty and different.
         * An empty or missing new id never ends the session.
         */
        @JvmStatic
        fun checkStationChanged(service: RadioPlaybackService2, station: Station) {
            val analytics = service.analyticsLifecycleController
            val session = analytics.sessionTracker
            // A startTimeMs of 0 means no session has started.
            if (session.startTimeMs > 0L && session.id.length > 0) {
                val stationId = station.getStationIdProperty()
                if (!TextUtils.isEmpty(stationId) && !TextUtils.equals(session.id, stationId)) {
                    analytics.recordPlaybackStop("user_changed_station")
                }
            }
        }

        @JvmStatic
        fun endAnalyticsSession(service: RadioPlaybackService2, reason: String, station: Station?) {
            service.analyticsLifecycleController.recordPlaybackStop(reason)
        }

        /**
         * Builds the UI status event from the mirrored state. A terminal stream error forces
         * playing and buffering false and state 1, while the station and queue fields stay as they
         * are. Artwork prefers the resolved artwork URL and falls back to the station logo.
         */
        @JvmStatic
        fun buildPlaybackSnapshot(service: RadioPlaybackService2, reason: String): PlaybackStatusEvent {
            val errored = service.streamErrorState.cancelled
            val playing = !errored && service.playbackRuntimeState.playing
            val playbackState = if (errored) 1 else service.playbackRuntimeState.playbackState
            val buffering = !errored && service.playbackRuntimeState.isBuffering()
            val canPlayPrevious = service.canPlayPrevious()
            val canPlayNext = service.canPlayNext()
            val stationState = service.currentStationState
            val id = stationState.name
            val title = stationState.title
            val subtitle = stationState.artist
            val description = stationState.path
            val artworkUrl = RadioStationUtils.resolveArtworkUri(
                service.resolvedArtworkState.url.ifEmpty { stationState.album }, service.contentResolver
            )
            val navigation = service.playbackNavigationState
            val headline = navigation.title
            val subline = navigation.subtitle
            val caption = navigation.emptyMessage
            val queue = service.queueRuntimeState
            val queueIndex = queue.currentIndex
            // The queue size comes from queueRuntimeState.queue, the same list as currentQueue.
            val queueSize = queue.queue.size
            val extra = stationState.album
            val recording = service.recordingSessionState
            val progress = recording.progress
            val recordingActive = recording.active
            val busy = service.isBusy()
            return PlaybackStatusEvent(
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
         * Ends a valid named play with user_changed_station when the new station's id is non-empty
         * and differs; an empty id leaves it running.
         */
        @JvmStatic
        fun checkNamedStationChanged(service: RadioPlaybackService2, station: Station) {
            val tracker = service.namedAnalyticsController
            val session = tracker.session
            if (session.isValid()) {
                val stationId = station.getStationIdProperty() ?: ""
                if (stationId.length != 0 && stationId != session.stationId) {
                    tracker.endPlayback("user_changed_station", "RADIO_ANALYTICS")
                }
            }
        }

        @JvmStatic
        fun logStationMetric(service: RadioPlaybackService2, station: Station?, key: String, value: String) {
            service.analyticsLifecycleController.logStationEvent(station, key, value)
        }

        /**
         * Finishes an open startup attempt as failed; an attempt without a station id stays open.
         * recordPlaybackFailure applies the same rule with a nullable error.
         */
        @JvmStatic
        fun logStartupFailure(service: RadioPlaybackService2, error: PlaybackException, reason: String) {
            val analytics = service.analyticsLifecycleController
            val event = analytics.startupAttempt
            if (event.isActive() && event.stationId.length > 0) {
                event.finish("failed", error, reason)
            }
        }

        @JvmStatic
        fun flushPendingState(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
        }

        @JvmStatic
        fun refreshIfFailed(service: RadioPlaybackService2, code: Int, message: String, autoRefresh: Boolean): Boolean {
            return service.failureRefreshLifecycleController.refreshEpisode(code, message, autoRefresh)
        }

        @JvmStatic
        fun dispatchPlaybackError(service: RadioPlaybackService2, error: PlaybackException?, reason: String) {
            service.playbackDispatchController.publishStreamError(error, reason)
        }

        private const val RADIO_CONTEXT_LOG_TAG = "RADIO_CONTEXT"

        @JvmStatic
        fun getCurrentStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun reportStationAnalytics(service: RadioPlaybackService2, event: String, station: Station?) {
            service.analyticsLifecycleController.logStationEvent(station, event, "")
        }

        /**
         * Hands out the live mutable queue; changes made through it bypass updateCurrentIndex and
         * are not persisted by themselves.
         */
        @JvmStatic
        fun getCurrentQueue(service: RadioPlaybackService2): MutableList<Station> {
            return service.currentQueue
        }

        @JvmStatic
        fun getCurrentPodcastEpisode(service: RadioPlaybackService2): Station? {
            return service.podcastLifecycleController.currentEpisode()
        }

        @JvmStatic
        fun reportStationEvent(service: RadioPlaybackService2, station: Station?, event: String, detail: String) {
            service.analyticsLifecycleController.logStationEvent(station, event, detail)
        }

        @JvmStatic
        fun handleSleepCommand(service: RadioPlaybackService2, command: String) {
            service.sleepLifecycleController.onTimerExpired(command)
        }

        @JvmStatic
        fun reportAnalyticsEvent(service: RadioPlaybackService2, event: String, detail: String) {
            service.analyticsLifecycleController.logEvent(event, detail)
        }

        @JvmStatic
        fun resetPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishQueueState()
        }

        /**
         * elapsedRealtime keeps counting during deep sleep and is not affected by wall clock
         * changes.
         */
        @JvmStatic
        fun markNotificationPosted(service: RadioPlaybackService2) {
            service.notificationPostState.lastPostedAt = SystemClock.elapsedRealtime()
        }

        /**
         * Cancels any pending prefetch and, only in podcast mode, launches a new one with reason
         * restart.
         */
        @JvmStatic
        fun restartPodcastPrefetch(service: RadioPlaybackService2) {
            val scheduler = service.podcastLifecycleController.prefetchScheduler
            scheduler.cancel()
            if (service.isPodcastMode()) {
                scheduler.job = scheduler.scope.launch { prefetchNextPodcastIfNeeded(service, "restart") }
            }
        }

        /**
         * Makes a new playback token from the wall clock and clears the stale stream refresh set.
         * Anything that captured the old token, such as a StationRetryTask or the podcast prewarm
         * token, now holds a value that no longer matches.
         */
        @JvmStatic
        fun renewPlaybackToken(service: RadioPlaybackService2) {
            val playbackRuntimeState = service.playbackRuntimeState
            val staleStreamRefreshState = service.staleStreamRefreshState
            playbackRuntimeState.playbackToken = System.currentTimeMillis()
            val token = playbackRuntimeState.playbackToken
            staleStreamRefreshState.syncedSet.clear()
            AppLog.d(RADIO_CONTEXT_LOG_TAG, "NEW_TOKEN=$token")
        }

        @JvmStatic
        fun setPodcastPlaying(service: RadioPlaybackService2, playing: Boolean) {
            service.podcastLifecycleController.setPlaying(playing)
        }

        @JvmStatic
        fun updateSleepState(service: RadioPlaybackService2, enabled: Boolean) {
            service.sleepLifecycleController.restoreVolume(enabled)
        }

        @JvmStatic
        fun cancelPodcastPrefetch(service: RadioPlaybackService2) {
            val scheduler = service.podcastLifecycleController.prefetchScheduler
            scheduler.job?.cancel(null)
            scheduler.job = null
        }

        @JvmStatic
        fun clearRetryCounter(service: RadioPlaybackService2) {
            service.retryLifecycleController.clear()
        }

        // Warms the cache for the next podcast episode in the queue once per playback token.
        @JvmStatic
        fun prefetchNextPodcastIfNeeded(service: RadioPlaybackService2, reason: String) {
            val podcastMode = service.isPodcastMode()
            val podcastTransientState = service.podcastTransientState
            val token = service.playbackRuntimeState.playbackToken
            val currentQueue = service.currentQueue
            val currentIndex = service.queueRuntimeState.currentIndex
            // The prewarm token is stored only when a request is made, so a next episode that
            // still needs stream resolution is checked again on the next call with the same token.
            if (podcastMode && podcastTransientState.prewarmToken != token) {
                val nextIndex = currentIndex + 1
                // Only the entry right after the current index is considered; at the end of the
                // queue nothing happens.
                if (nextIndex >= 0 && nextIndex < currentQueue.size) {
                    val station = currentQueue[nextIndex]
                    if (FontLoader.isPodcastEpisode(station)) {
                        if (RadioStationUtils.needsStreamResolution(station)) {
                            AppLog.d(
                                RADIO_CONTEXT_LOG_TAG,
                                "PODCAST_NEXT_PREWARM_SKIPPED reason=needs_resolution episode=" +
                                    AnalyticsText.shortId(station.stationIdProperty)
                            )
                        } else {
                            try {
                                val uri = Uri.parse(RadioStationStore.uriOf(station))
                                val cacheKey = PodcastPrewarmer.podcastCacheKey(uri, station)
                                podcastTransientState.prewarmToken = token
                                AppLog.d(
                                    RADIO_CONTEXT_LOG_TAG,
                                    "PODCAST_NEXT_PREWARM_REQUESTED reason=" + reason + " currentIndex=" + currentIndex +
                                        " nextIndex=" + nextIndex + " episode=" + AnalyticsText.shortId(station.stationIdProperty)
                                )
                                PodcastPrewarmer.prewarmEpisodeInternal(
                                    service.applicationContext.applicationContext,
                                    station,
                                    uri,
                                    cacheKey,
                                    "next"
                                )
                            } catch (e: Throwable) {
                                AppLog.w(
                                    RADIO_CONTEXT_LOG_TAG,
                                    "PODCAST_NEXT_PREWARM_FAILED_TO_SCHEDULE episode=" +
                                        AnalyticsText.shortId(station.stationIdProperty),
                                    e
                                )
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun pauseWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stop()
        }

        @JvmStatic
        fun applyProbedMetadata(service: RadioPlaybackService2, title: String?, artist: String?) {
            service.metadataLifecycleController.applyProbedMetadata(title, artist)
        }

        @JvmStatic
        fun matchesCurrentStationInternal(service: RadioPlaybackService2, station: Station?): Boolean {
            synchronized(service) {
                return RadioStationUtils.matchesCurrentStation(
                    station,
                    service.currentStationState,
                    service.isPodcastMode(),
                    service.mStation,
                    service.currentQueue,
                    service.queueRuntimeState.currentIndex,
                    service.streamUriVariantState.variants.toSet(),
                    service.streamErrorLifecycleController.resolveCurrentPlaybackUri()
                )
            }
        }

        @JvmStatic
        fun resolveCurrentPlaybackUri(service: RadioPlaybackService2): String? {
            return service.streamErrorLifecycleController.resolveCurrentPlaybackUri()
        }

        @JvmStatic
        fun touchWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        @JvmStatic
        fun cancelPlaybackDispatch(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishQueueState()
        }

        @JvmStatic
        fun baseClearUiStationSelectionPreview(stationId: String?) {
            RadioPlaybackService.clearUiStationSelectionPreview(stationId)
        }

        @JvmStatic
        fun baseDispatchUiStationSelectionPreview(
            station: Station?,
            title: String?,
            subtitle: String?,
            logo: String?,
            index: Int
        ) {
            RadioPlaybackService.dispatchUiStationSelectionPreview(station, title, subtitle, logo, index)
        }

        @JvmStatic
        fun baseGetActiveRadioAudioSessionId(): Int {
            val service = activeService ?: return 0
            val player = service.player ?: return 0
            return try {
                player.audioSessionId
            } catch (e: Exception) {
                0
            }
        }

        @JvmStatic
        fun baseGetActiveRecordingStation(): Station? {
            val service = activeService ?: return null
            return service.mStation
        }

        @JvmStatic
        fun baseGetLastPodcastEpisodeStationId(context: Context, station: Station?): String {
            if (station == null) {
                return ""
            }
            return RadioStationUtils.getLastPodcastEpisodeStationId(context, station)
        }

        @JvmStatic
        fun baseGetLastPodcastMiniSnapshot(context: Context): Station? {
            return RadioPlaybackService.getLastPodcastMiniSnapshot(context)
        }

        @JvmStatic
        fun baseGetPendingUiPreviewLogo(): String? = RadioPlaybackService.getPendingUiPreviewLogo()

        @JvmStatic
        fun baseGetPendingUiPreviewStationId(): String? = RadioPlaybackService.getPendingUiPreviewStationId()

        @JvmStatic
        fun baseGetPendingUiPreviewSubtitle(): String? = RadioPlaybackService.getPendingUiPreviewSubtitle()

        @JvmStatic
        fun baseGetPendingUiPreviewTitle(): String? = RadioPlaybackService.getPendingUiPreviewTitle()

        @JvmStatic
        fun baseGetPendingUiPreviewUpdatedAtMs(): Long = RadioPlaybackService.getPendingUiPreviewUpdatedAtMs()

        @JvmStatic
        fun baseGetPodcastPlaybackSpeed(context: Context): Float {
            return RadioPlaybackService.getPodcastPlaybackSpeed(context)
        }

        @JvmStatic
        fun baseGetSavedPodcastPositionMs(context: Context, station: Station?): Long {
            if (station != null && "podcast_episode".equals(station.mt, ignoreCase = true)) {
                return RadioStationUtils.getPodcastPosition(context, station)
            }
            return 0L
        }

        @JvmStatic
        fun baseHasActiveAudioFocus(): Boolean {
            val service = activeService ?: return false
            return service.audioFocusState.flag
        }

        @JvmStatic
        fun baseHasSavedPodcastProgress(context: Context, station: Station?): Boolean {
            return RadioStationUtils.hasResumePosition(context, station)
        }

        @JvmStatic
        fun baseIsAndroidAutoConnected(): Boolean {
            return RadioPlaybackService.isAndroidAutoConnected()
        }

        @JvmStatic
        fun baseRequestEqualizerRefreshFromUi() {
            val service = activeService
            if (service != null) {
                AppLog.d(RADIO_CONTEXT_LOG_TAG, "RADIO_EQ_UI_REFRESH_TRIGGERED")
                service.applyRadioEqualizer()
                return
            }
            AppLog.d(RADIO_CONTEXT_LOG_TAG, "RADIO_EQ_UI_REFRESH_SKIPPED service_inactive")
        }

        @JvmStatic
        fun baseSeekActiveToMs(positionMs: Long) {
            RadioPlaybackService.seekActiveToMs(positionMs)
        }

        @JvmStatic
        fun getPlayer(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        @JvmStatic
        fun beginStartupAttempt(
            service: RadioPlaybackService2,
            station: Station,
            uri: Uri,
            trackStartup: Boolean,
            forceNewAttempt: Boolean
        ) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val attempt = analyticsLifecycleController.startupAttempt
            val token = analyticsLifecycleController.playState.playbackToken
            var queueIndex = Math.max(0, service.queueRuntimeState.currentIndex)
            val source = analyticsLifecycleController.playbackMeta.sourceType ?: ""
            val screen = analyticsLifecycleController.playbackMeta.targetType ?: ""
            val network = MediaUtils2.getNetworkType(analyticsLifecycleController.context)
            if (!trackStartup) {
                attempt.clear()
                return
            }
            val stationId = AnalyticsText.clean(station.stationIdProperty)
            if (TextUtils.isEmpty(stationId)) {
                attempt.clear()
                return
            }
            // Same station and token while an attempt is still open: only refresh its stream details.
            if (!forceNewAttempt && attempt.startedAtElapsed > 0L && !attempt.finished &&
                attempt.token == token && attempt.stationId == stationId
            ) {
                if (!attempt.isPending()) {
                    return
                }
                val host = StreamDiagnostics.host(uri)
                val format = StreamDiagnostics.format(uri, station)
                attempt.queueIndex = Math.max(attempt.queueIndex, queueIndex)
                attempt.host = host
                attempt.format = format
                return
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (queueIndex < 0) {
                queueIndex = 0
            }
            val stationName = AnalyticsText.clean(AnalyticsText.displayName(station.name, station.stationIdProperty))
            val stationCategory = AnalyticsText.clean(AnalyticsText.category(station))
            val sourceLabel = AnalyticsText.clean(source)
            val mediaType = AnalyticsText.clean(station.mt)
            val host = StreamDiagnostics.host(uri)
            val format = StreamDiagnostics.format(uri, station)
            attempt.startedAtElapsed = elapsedRealtime
            attempt.token = token
            attempt.finished = false
            attempt.eventCount = 0
            attempt.queueIndex = if (queueIndex >= 0) queueIndex else 0
            attempt.stationId = stationId
            attempt.stationName = stationName
            attempt.stationCategory = stationCategory
            attempt.source = sourceLabel
            attempt.mediaType = mediaType
            attempt.screen = screen
            attempt.network = network
            attempt.host = host
            attempt.format = format
            AppLog.d(
                RADIO_CONTEXT_LOG_TAG,
                "STARTUP_ATTEMPT_BEGIN station=$stationId source=$sourceLabel host=$host format=$format network=$network token=$token"
            )
        }

        @JvmStatic
        fun getStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun rearmWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.restart()
        }

        // Schedules a delayed metadata probe for the station's stream, dropping any pending one.
        @JvmStatic
        fun scheduleMetadataProbe(uri: Uri, service: RadioPlaybackService2, station: Station) {
            val metadataLifecycleController = service.metadataLifecycleController
            val prober = metadataLifecycleController.prober
            val section = getNavigationState(metadataLifecycleController.service)
            val queryCache = metadataLifecycleController.queryCache
            prober.reset()
            var stationIdProperty = station.stationIdProperty
            if (stationIdProperty == null) {
                stationIdProperty = ""
            }
            if (!RadioStationUtils.isRecordingId(stationIdProperty) &&
                !"recordings".equals(section, ignoreCase = true) &&
                stationIdProperty.length != 0
            ) {
                val ctqueryString = station.ctqueryString
                if (stationIdProperty.length != 0 &&
                    (ctqueryString != null && ctqueryString.length != 0 && RadioStationUtils.isMeaningfulMetadata(ctqueryString))
                ) {
                    queryCache.registry[stationIdProperty] = ctqueryString
                }
                val url = uri.toString()
                if (stationIdProperty.length != 0 && url.startsWith("http")) {
                    val request = prober.request
                    val generation = synchronized(request) {
                        val next = ++request.generation
                        request.stationId = stationIdProperty
                        request.url = url
                        next
                    }
                    prober.job?.cancel(null)
                    prober.job = prober.scope.launch {
                        delay(600L)
                        prober.probe(generation)
                    }
                }
            }
        }

        @JvmStatic
        fun shouldRefreshStreamAfterFailure(
            service: RadioPlaybackService2,
            errorCode: Int,
            reason: String,
            force: Boolean
        ): Boolean {
            return service.failureRefreshLifecycleController.refreshStaleStream(errorCode, reason, force)
        }

        @JvmStatic
        fun getAudioManager(service: RadioPlaybackService2): AudioManager? {
            return service.audioManager
        }

        @JvmStatic
        fun resetRetryCounter(service: RadioPlaybackService2) {
            service.retryLifecycleController.clear()
        }

        // Chooses where a podcast episode resumes: fresh starts and short saved positions begin at zero.
        @JvmStatic
        fun restorePodcastPosition(service: RadioPlaybackService2, station: Station, player: ExoPlayer) {
            val podcastTransientState = service.podcastTransientState
            if (!FontLoader.isPodcastEpisode(station)) {
                return
            }
            RadioStationUtils.ensurePodcastStationId(station)
            val stationLogId = station.stationIdProperty?.trim() ?: ""
            val autoFreshEpisodeId = podcastTransientState.autoFreshEpisodeId
            val manualFreshEpisodeId = podcastTransientState.manualFreshEpisodeId
            RadioStationUtils.ensurePodcastStationId(station)
            val episodeId = station.stationIdProperty?.trim() ?: ""
            val episodeKey = RadioStationUtils.episodeKey(station)
            val progressKey = RadioStationUtils.podcastPositionKey(station)
            val decision = when {
                episodeId.length == 0 ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_EMPTY_ID, progressKey, 0L, false, false)
                autoFreshEpisodeId == episodeKey || autoFreshEpisodeId == episodeId ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_AUTO_FRESH, progressKey, 0L, true, false)
                manualFreshEpisodeId == episodeKey || manualFreshEpisodeId == episodeId ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_MANUAL_FRESH, progressKey, 0L, false, true)
                !service.applicationContext.getSharedPreferences("radio_service_state", Context.MODE_PRIVATE)
                    .contains(RadioStationUtils.podcastPositionKey(station)) ->
                    PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_NO_KEY, progressKey, 0L, false, false)
                else -> {
                    val savedPositionMs = RadioStationUtils.getPodcastPosition(service, station)
                    if (savedPositionMs < 5000L) {
                        PodcastSeekDecision(PodcastSeekAction.SEEK_TO_ZERO_BELOW_MIN, progressKey, 0L, false, false)
                    } else {
                        PodcastSeekDecision(PodcastSeekAction.SEEK_TO_SAVED_POSITION, progressKey, savedPositionMs, false, false)
                    }
                }
            }
            if (decision.clearAutoFresh) {
                podcastTransientState.autoFreshEpisodeId = ""
            }
            if (decision.clearManualFresh) {
                podcastTransientState.manualFreshEpisodeId = ""
            }
            when (decision.action) {
                PodcastSeekAction.SEEK_TO_ZERO_EMPTY_ID -> player.seekTo(0L)
                PodcastSeekAction.SEEK_TO_ZERO_AUTO_FRESH -> {
                    player.seekTo(0L)
                    AppLog.d(RADIO_CONTEXT_LOG_TAG, "PODCAST_PROGRESS_SKIPPED_AUTOPLAY_FRESH station=$stationLogId")
                }
                PodcastSeekAction.SEEK_TO_ZERO_MANUAL_FRESH -> {
                    player.seekTo(0L)
                    AppLog.d(RADIO_CONTEXT_LOG_TAG, "PODCAST_PROGRESS_SKIPPED_MANUAL_FRESH station=$stationLogId")
                }
                PodcastSeekAction.SEEK_TO_ZERO_NO_KEY -> {
                    player.seekTo(0L)
                    AppLog.d(
                        RADIO_CONTEXT_LOG_TAG,
                        "PODCAST_PROGRESS_START_FROM_ZERO_NO_KEY station=$stationLogId key=${decision.key}"
                    )
                }
                PodcastSeekAction.SEEK_TO_ZERO_BELOW_MIN -> player.seekTo(0L)
                PodcastSeekAction.SEEK_TO_SAVED_POSITION -> {
                    val positionMs = decision.positionMs
                    player.seekTo(positionMs)
                    AppLog.d(
                        RADIO_CONTEXT_LOG_TAG,
                        "PODCAST_PROGRESS_RESTORED station=$stationLogId show=${station.genre2} key=${decision.key} positionMs=$positionMs"
                    )
                }
            }
        }

        @JvmStatic
        fun getNotificationHelper(service: RadioPlaybackService2): NotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun getCurrentStationKey(service: RadioPlaybackService2): String? {
            return service.currentStationState.name
        }

        @JvmStatic
        fun resumeWatchdog(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.start()
        }

        @JvmStatic
        fun getCurrentStation3(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun getQueueSize(service: RadioPlaybackService2): Int {
            return service.currentQueue.size
        }

        @JvmStatic
        fun logPlaybackSuccess(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val podcastProgress = analyticsLifecycleController.podcastProgress
            val sessionId = analyticsLifecycleController.sessionTracker.sessionId
            if (podcastProgress.isActive() && podcastProgress.sessionId.length > 0 &&
                podcastProgress.sessionId == AnalyticsText.clean(sessionId)
            ) {
                val bundle = Bundle()
                bundle.putString("result", "success")
                bundle.putInt("max_progress", podcastProgress.maxProgress)
                Analytics.logEvent(bundle, "podcast_episode_play_result")
            }
        }

        @JvmStatic
        fun trackAnalyticsEvent(service: RadioPlaybackService2, playbackSessionToken: String) {
            service.analyticsLifecycleController.logEvent("playback_session", playbackSessionToken)
        }

        @JvmStatic
        fun updateMaxProgress(service: RadioPlaybackService2, currentPosition: Int) {
            val podcastProgress = service.analyticsLifecycleController.podcastProgress
            if (!podcastProgress.isActive()) {
                return
            }
            podcastProgress.maxProgress = Math.max(podcastProgress.maxProgress, currentPosition)
        }

        @JvmStatic
        fun getSelectedStation(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun logNamedStationPlay(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val namedStationTracker = analyticsLifecycleController.cachedStation
            val isPodcast = (analyticsLifecycleController.isNonRadioCheck.invoke() as Boolean)
            val station = analyticsLifecycleController.currentStation()
            val applicationContext = analyticsLifecycleController.context.applicationContext
            val sessionLabel = analyticsLifecycleController.sessionTracker.name
            val playContext = analyticsLifecycleController.playContext
            val source = playContext.source
            val sourceDetail = playContext.sourceDetail
            val sourceExtra = playContext.sourceExtra
            val section = playContext.section
            val genreHint = playContext.genre
            if (!isPodcast) {
                if (!namedStationTracker.beginSession(applicationContext, station, sessionLabel, source, sourceDetail, sourceExtra, section, genreHint)) {
                    AppLog.d("RADIO_ANALYTICS", "named_station_play skipped, station unavailable")
                } else {
                    val namedPlay = namedStationTracker.session
                    // An already running or not-ready play is published as is. The clock is
                    // started only when it is stopped and a station id exists, so an empty id
                    // publishes with no start time.
                    if (namedPlay.resumedAtMs > 0L || !namedPlay.isValid()) {
                        namedStationTracker.scheduleQualifyTimer()
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Start the clock only once per running stretch
                        if (namedPlay.resumedAtMs <= 0L && namedPlay.stationId.length > 0) {
                            namedPlay.resumedAtMs = currentTimeMillis
                        }
                        namedStationTracker.scheduleQualifyTimer()
                    }
                }
            }
        }

        @JvmStatic
        fun startWatchdog3(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.startWatchdog()
        }

        @JvmStatic
        fun flushNamedAnalytics2(service: RadioPlaybackService2) {
            service.namedAnalyticsController.pausePlayback()
        }

        @JvmStatic
        fun flushNamedAnalyticsQueue(service: RadioPlaybackService2) {
            service.namedAnalyticsController.pausePlayback()
        }

        @JvmStatic
        fun logStationPlay(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val record = analyticsLifecycleController.stationPlayRecord
            val sessionId = analyticsLifecycleController.sessionTracker.id
            val station = analyticsLifecycleController.currentStation()
            val isPodcast = (analyticsLifecycleController.isNonRadioCheck.invoke() as Boolean)
            val playContext = analyticsLifecycleController.playContext
            val sourceSwitchTracking = service.isPlaying()
            // The whole body runs only when no start time is recorded yet or the recorded
            // stationId differs from the current playback session's station id. Otherwise a repeat
            // call does nothing, so counters are not bumped twice.
            if (record.startedAt <= 0L || record.stationId != sessionId) {
                val contentType = if (isPodcast) "podcast" else "radio"
                val source = playContext.source
                val sourceDetail = playContext.sourceDetail
                val sourceExtra = playContext.sourceExtra
                val screen = playContext.screen
                val section = playContext.section
                val category = playContext.category
                val genreHint = playContext.genre
                if (sourceSwitchTracking) {
                    val trigger = contentType + "_play"
                    val bundle = Bundle()
                    bundle.putString("from_source", AnalyticsText.clean("local"))
                    bundle.putString("to_source", AnalyticsText.clean(contentType))
                    bundle.putString("trigger", AnalyticsText.clean(trigger))
                    Analytics.logEvent(bundle, "playback_source_switch")
                }
                if (station != null) {
                    val stationIdProperty = station.getStationIdProperty()
                    if (stationIdProperty != null && stationIdProperty.length != 0) {
                        val stationId = AnalyticsText.clean(station.getStationIdProperty())
                        val stationName = AnalyticsText.clean(station.name)
                        AnalyticsText.describe(station)
                        val genre = AnalyticsText.clean(station.getGenre())
                        val cleanSource = AnalyticsText.clean(source)
                        val cleanSourceDetail = AnalyticsText.clean(sourceDetail)
                        AnalyticsText.clean(sourceExtra)
                        val currentTimeMillis = System.currentTimeMillis()
                        record.stationId = stationId
                        record.stationName = stationName
                        record.genre = genre
                        record.source = cleanSource
                        record.contentType = contentType
                        record.sourceDetail = cleanSourceDetail
                        record.startedAt = currentTimeMillis
                        val recordSource = record.source
                        if ("podcast" == contentType) {
                            val podcastGenre = genreHint.ifEmpty { record.genre }
                            val bundle = Bundle()
                            bundle.putString("source", recordSource)
                            bundle.putString("show_id", record.stationId)
                            bundle.putString("show_name", record.stationName)
                            bundle.putString("source_detail", record.sourceDetail)
                            bundle.putString("genre", podcastGenre)
                            bundle.putString("screen", screen)
                            bundle.putString("section", section)
                            bundle.putString("category", category)
                            bundle.putString("episode_id", AnalyticsText.clean(station.getStationIdProperty()))
                            bundle.putString("episode_name", AnalyticsText.clean(station.name))
                            Analytics.logEvent(bundle, "podcast_episode_play_started")
                            val tags = LinkedHashSet<String>()
                            synchronized(UsageStats.lock) {
                                if (!UsageStats.loaded) {
                                    UsageStats.load()
                                }
                                UsageStats.podcastPlayCount++
                                UsageStats.playCount++
                                Analytics.getInstance().recordCount(UsageStats.playCount, "play_count")
                                UsageStats.save()
                            }
                            UsageStats.logCounter("play_podcast")
                            UsageStats.logCounter("podcast_play_starts")
                            val sourceKey = UsageStats.truncate(20, source)
                            var tag: String? = null
                            if (!TextUtils.isEmpty(sourceKey)) {
                                tag = "play_podcast_src_" + sourceKey
                            }
                            if (!TextUtils.isEmpty(tag)) {
                                tags.add(tag!!)
                            }
                            for (counterTag in tags) {
                                UsageStats.logTag(counterTag)
                            }
                            return
                        }
                        val recordSourceDetail = record.sourceDetail
                        UsageStats.logCounter("station_play")
                        // First non-empty of section, screen, source, source detail
                        val sourceCode = AnalyticsText.abbreviate(
                            section.ifEmpty { screen.ifEmpty { recordSource.ifEmpty { recordSourceDetail.ifEmpty { "radio" } } } }
                        )
                        UsageStats.logCounter("rps_" + sourceCode)
                        Analytics.logEvent(
                            null,
                            AnalyticsText.eventName("rp", station.getName(), station.getStationId(), recordSource, recordSourceDetail)
                        )
                        val sectionCode = AnalyticsText.abbreviate(AnalyticsText.firstNonEmpty(section, recordSource, recordSourceDetail))
                        val screenCode = when (AnalyticsText.normalize(screen)) {
                            "playlist_detail" -> "pd"
                            "language_detail" -> "ld"
                            "source_list" -> "sl"
                            "country_detail" -> "cd"
                            "playlist" -> "pd"
                            else -> AnalyticsText.abbreviate(screen)
                        }
                        val normalizedCategory = AnalyticsText.normalize(category)
                        val categoryCode = when {
                            normalizedCategory.length == 0 || normalizedCategory == "all" -> "all"
                            normalizedCategory.startsWith("language_") ->
                                AnalyticsText.languageCode(AnalyticsText.stripPrefix(category, "language_"))
                            normalizedCategory.startsWith("country_") ->
                                AnalyticsText.countryCode(AnalyticsText.stripPrefix(category, "country_"))
                            normalizedCategory.contains("news") -> "nw"
                            normalizedCategory.contains("talk") -> "tk"
                            normalizedCategory.contains("music") -> "mus"
                            normalizedCategory.contains("hits") -> "ht"
                            normalizedCategory.contains("pop") -> "pop"
                            normalizedCategory.contains("rock") -> "rk"
                            normalizedCategory.contains("jazz") -> "jz"
                            else -> AnalyticsText.shorten(6, normalizedCategory, "all")
                        }
                        Analytics.logEvent(null, AnalyticsText.compose("rpc", sectionCode, screenCode, sourceCode, categoryCode))
                        UsageStats.recordStationPlay(station.name, station.genre, source, sourceDetail, sourceExtra)
                        return
                    }
                }
                AppLog.d("RADIO_ANALYTICS", "station_play skipped, station unavailable")
            }
        }

        @JvmStatic
        fun recordStationPlayMetadata(service: RadioPlaybackService2) {
            val analyticsLifecycleController = service.analyticsLifecycleController
            val sessionId = analyticsLifecycleController.sessionTracker.sessionId
            val station = analyticsLifecycleController.currentStation()
            val playContext = analyticsLifecycleController.playContext
            val source = playContext.source
            // Update the recents entry once per playback session
            if (!sessionId.isBlank() && sessionId != analyticsLifecycleController.lastRecentSessionId && station != null) {
                // Recordings and podcast episodes are not radio recents.
                if (source.equals("recordings", ignoreCase = true) || RadioStationUtils.isRecordingId(station.stationIdProperty) ||
                    FontLoader.isPodcastEpisode(station)
                ) {
                    analyticsLifecycleController.lastRecentSessionId = sessionId
                } else {
                    val recents = RadioStationStore.loadRecent(service)
                    val position = recents.indexOfFirst { RadioStationStore.isSameStation(station, it) }
                    if (position >= 0) {
                        val entry = recents[position]
                        // A blank name falls back to the entry's own name.
                        val updated = RadioStationStore.copyStation(station)
                        if (updated.name.isNullOrBlank()) {
                            updated.name = entry.name
                        }
                        if (updated.logo.isNullOrBlank()) {
                            updated.logo = entry.logo
                        }
                        // The refreshed entry keeps its place in the list.
                        recents[position] = updated
                        RadioStationStore.saveRecent(service, recents)
                        RadioStationStore.notifyListeners()
                        dispatchPlaybackUpdate(service)
                    }
                    analyticsLifecycleController.lastRecentSessionId = sessionId
                }
            }
        }

        @JvmStatic
        fun dispatchPlaybackState(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishQueueState()
        }

        @JvmStatic
        fun releaseAudioFocus2(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.abandonFocus()
        }

        @JvmStatic
        fun getNotificationHelper2(service: RadioPlaybackService2): NotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun resetRetry(service: RadioPlaybackService2) {
            service.retryLifecycleController.resetRetry()
        }

        @JvmStatic
        fun dispatchOnMainThreadNonNull(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.dispatchOnMainThread(callback)
        }

        @JvmStatic
        fun runOnMainThread(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.dispatchOnMainThread(callback)
        }

        /** Posts the callback to the main-thread handler that the controllers hold. */
        @JvmStatic
        fun runOnMainThread(handler: Handler, callback: Runnable) {
            handler.post(callback)
        }

        @JvmStatic
        fun runOnMainThreadNow(service: RadioPlaybackService2, callback: Runnable) {
            service.mainThreadDispatcher.runOnMain(true, callback)
        }

        @JvmStatic
        fun selectStation2(service: RadioPlaybackService2, station: Station): Boolean {
            return service.currentStationSelectionController.selectStation(station)
        }

        @JvmStatic
        fun stopPlayerAndReset(service: RadioPlaybackService2) {
            val player = service.playerLifecycleController.createPlayer()
            player.playWhenReady = false
            player.stop()
            service.playbackRuntimeState.reset()
        }

        @JvmStatic
        fun saveLoggedStreamFailures(service: RadioPlaybackService2) {
            val loggedStreamFailureState = service.loggedStreamFailureState
            val radioTelemetryStateDirectory = service.getSharedPreferences("radio_telemetry_state", 0)
            val edit = radioTelemetryStateDirectory.edit()
            val failures = loggedStreamFailureState.entries
            val snapshot = synchronized(failures) {
                HashSet<String>(failures as Set<String>)
            }
            edit.putStringSet("logged_stream_failures", snapshot).apply()
        }

        @JvmStatic
        fun playStationAtIndex(service: RadioPlaybackService2, index: Int) {
            synchronized(service) {
                service.stationPlaybackController.refresh(index, true, true)
            }
        }

        @JvmStatic
        fun abandonAudioFocus2(service: RadioPlaybackService2) {
            service.audioFocusLifecycleController.abandonFocus()
        }

        @JvmStatic
        fun stopWatchdog3(service: RadioPlaybackService2) {
            service.watchdogLifecycleController.stopWatchdog()
        }

        @JvmStatic
        fun stopPlayerAndRelease(service: RadioPlaybackService2) {
            val player = service.playerLifecycleController.createPlayer()
            player.playWhenReady = false
            player.stop()
            service.playbackRuntimeState.reset()
        }

        @JvmStatic
        fun pausePlayer2(service: RadioPlaybackService2) {
            service.playerLifecycleController.createPlayer().playWhenReady = false
        }

        @JvmStatic
        fun trackAnalyticsEvent(service: RadioPlaybackService2, eventName: String, stationId: String) =
            service.analyticsLifecycleController.logEvent(eventName, stationId)

        @JvmStatic
        fun trackAnalyticsAction(service: RadioPlaybackService2, eventName: String) =
            service.analyticsLifecycleController.logEvent(eventName, "")

        @JvmStatic
        fun onSleepEvent(service: RadioPlaybackService2, eventName: String) =
            service.sleepLifecycleController.onTimerExpired(eventName)

        @JvmStatic
        fun stopWatchdog4(service: RadioPlaybackService2) =
            service.watchdogLifecycleController.stop()

        @JvmStatic
        fun pauseForAndroidAutoUnsupported(service: RadioPlaybackService2) =
            service.pauseResumeController.pause("android_auto_unsupported", false, false)

        @JvmStatic
        fun logAnalyticsMessage(service: RadioPlaybackService2, message: String) =
            service.analyticsLifecycleController.logEvent(message, "")

        @JvmStatic
        fun release(service: RadioPlaybackService2) =
            service.audioFocusLifecycleController.abandonFocus()

        @JvmStatic
        fun resetSleepState(service: RadioPlaybackService2) {
            service.sleepLifecycleController.sleepTimerState.active = false
        }

        @JvmStatic
        fun startPlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.publishNowPlayingMetadata()

        @JvmStatic
        fun pausePlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.publishPlayerState()

        @JvmStatic
        fun releasePlaybackDispatch(service: RadioPlaybackService2) =
            service.playbackDispatchController.publishStationSelected()

        @JvmStatic
        fun selectStation(service: RadioPlaybackService2, station: Station, playWhenReady: Boolean) =
            service.currentStationSelectionController.select(station, playWhenReady)

        @JvmStatic
        fun recordStreamError(
            service: RadioPlaybackService2,
            error: PlaybackException,
            streamUrl: String?,
        ) {
            val c = service.streamErrorLifecycleController
            c.lastError.error = error
            c.lastError.stationId = AnalyticsText.clean(c.currentStationState.name)
            c.lastError.streamUri = AnalyticsText.clean(streamUrl)
        }

        @JvmStatic
        fun recordAnalyticsDetail(service: RadioPlaybackService2, reason: String, detail: String) {
            service.namedAnalyticsController.endPlayback(reason, detail)
        }

        @JvmStatic
        fun reportStreamRetryAttempt(
            service: RadioPlaybackService2,
            error: PlaybackException,
            streamUrl: String?,
        ) {
            val c = service.streamErrorLifecycleController
            val type = c.contentType()
            val deduplicator = c.attemptDeduplicator
            val stationId = c.currentStationState.name
            val bundle = PlaybackErrorUtils.buildStreamErrorBundle(
                error, streamUrl, "attempt",
                null, service.player, c.playbackRuntimeState, c.currentStationState,
                c.navigationState.sourceType, service.mStation,
                MediaUtils2.getNetworkType(service), c.retryCount(), c.streamVariants.index, type,
            )
            // Each station/stream pair is reported only once.
            val key = AnalyticsText.joinKey(stationId, streamUrl)
            val store = deduplicator.store
            val keys = store.entries
            val contains = synchronized(keys) {
                store.entries.contains(key)
            }
            if (contains) {
                AppLog.d("RADIO_CONTEXT", "STREAM_ERROR_ATTEMPT_DEDUPED | key=$key")
            } else {
                Analytics.logEvent(
                    bundle,
                    when (type) {
                        "audiobook" -> "audiobook_stream_retry_attempt"
                        "podcast" -> "podcast_stream_retry_attempt"
                        else -> "radio_stream_retry_attempt"
                    },
                )
                deduplicator.markReported(key)
            }
        }

        @JvmStatic
        fun applyStation(service: RadioPlaybackService2, station: Station, reason: Int) {
            service.mStation = station
            service.onStationChanged(reason)
        }

        @JvmStatic
        fun getNavigationState(service: RadioPlaybackService2): String =
            service.playbackNavigationState.sourceType ?: ""

        @JvmStatic
        fun updateAnalyticsUri(service: RadioPlaybackService2, uri: Uri) {
            val o = service.analyticsLifecycleController.startupAttempt
            val b = service.analyticsLifecycleController.streamVariants.index
            val station = service.mStation
            if (!o.isActive()) return
            val s = StreamDiagnostics.host(uri)
            val s1 = StreamDiagnostics.format(uri, station)
            o.maxVariantIndex = Math.max(o.maxVariantIndex, b)
            o.host = s
            o.uriLabel = s1
            o.sourceLabel = s1
        }

        @JvmStatic
        fun recordPlaybackFailure(
            service: RadioPlaybackService2,
            error: PlaybackException?,
            source: String,
        ) {
            val c = service.analyticsLifecycleController
            val o = c.startupAttempt
            if (!o.isActive()) return
            if (o.stationId.isNotEmpty()) o.finish("failed", error, source)
        }

        @JvmStatic
        fun getPlaybackPlayer(service: RadioPlaybackService2): ExoPlayer? = service.player

        @JvmStatic
        fun getCurrentStation4(service: RadioPlaybackService2): Station? = service.mStation

        @JvmStatic
        fun getStreamErrorPlayer(service: RadioPlaybackService2): ExoPlayer? = service.player

        @JvmStatic
        fun getStreamErrorStation(service: RadioPlaybackService2): Station? = service.mStation

        @JvmStatic
        fun logNamedAnalyticsEvent(
            service: RadioPlaybackService2,
            eventName: String,
            stationId: String,
        ) = service.namedAnalyticsController.endPlayback(eventName, stationId)

        @JvmStatic
        fun getPlayer3(service: RadioPlaybackService2): ExoPlayer? = service.player

        @JvmStatic
        fun getNotificationHelper3(service: RadioPlaybackService2): NotificationHelper? =
            service.notificationHelper

        @JvmStatic
        fun getMaxRetryCount(service: RadioPlaybackService2): Int {
            val c = service.retryState
            val stationUuid = service.currentStationState.name
            val local = service.startupAttemptState
            return maxOf(c.stationRetryCount(stationUuid), maxOf(c.legacyRetryCount, local.attemptCount))
        }

        @JvmStatic
        fun cancelPausedNotificationRefresh(service: RadioPlaybackService2) {
            service.pausedNotificationRefreshController.cancel()
        }

        @JvmStatic
        fun handlePlayerError(
            service: RadioPlaybackService2,
            currentPlayer: ExoPlayer,
            error: PlaybackException,
        ) {
            val c = service.playerErrorLifecycleController
            c.fallbackPending.switching = false
            val stationId = c.currentStationState.name
            if (c.terminalState.cancelled) {
                AppLog.d(
                    "RADIO_CONTEXT",
                    "PLAYER_ERROR_IGNORED_AFTER_TERMINAL -> stationId=$stationId, code=${error.errorCode}",
                )
                renewPlaybackToken(service)
                c.stopWatchdog.invoke()
                cancelPausedNotificationRefresh(service)
                c.cancelScheduledRetry.invoke()
                c.onErrorCleanup.invoke()
                c.onErrorHandled.invoke()
                return
            }
            val token = c.playbackState.playbackToken
            val currentRetry = c.retryState.legacyRetryCount
            val isUserSkip = c.userSkipState.value
            Analytics.logEvent(Bundle(), "player_error")
            val specificFailingUrl = c.streamUriSource.player.getStreamErrorReason()
            val errorCode = error.errorCode
            AppLog.e(
                "RADIO_CONTEXT",
                "CALLBACK_PLAYER_ERROR -> code=$errorCode, message=${error.message}, " +
                        "state=${currentPlayer.playbackState}, " +
                        "playWhenReady=${currentPlayer.playWhenReady}, stationId=$stationId, failingUri=$specificFailingUrl",
            )
            c.recordStreamError.invoke(error, specificFailingUrl)
            c.reportStreamRetryAttempt.invoke(error, specificFailingUrl)
            AppLog.e("RADIO_CONTEXT", "onPlayerError player error ${error.message}")
            val errorReason = PlaybackErrorUtils.errorReason(error)
            c.trackErrorReason.invoke(errorReason)
            if (error is ExoPlaybackException) {
                val exoError = error
                AppLog.e(
                    "RADIO_CONTEXT",
                    "PLAYER_EXCEPTION type=${exoError.type} rendererIndex=${exoError.rendererIndex} errorCode=$errorCode",
                    error,
                )
            } else {
                AppLog.e("RADIO_CONTEXT", "PLAYER_EXCEPTION type=-1 rendererIndex=-1 errorCode=$errorCode", error)
            }
            AppLog.d("RADIO_CONTEXT", "PLAYER_ERROR token=$token code=$errorCode")
            AppLog.d("RADIO_CONTEXT", "PLAYER_ERROR -> stationId=$stationId, retryCount=$currentRetry, isUserSkip=$isUserSkip")
            renewPlaybackToken(service)
            c.trackEvent.invoke("network_error")
            c.trackNamedEvent.invoke("network_error", "RADIO_ANALYTICS")
            c.stopWatchdog.invoke()
            cancelPausedNotificationRefresh(service)
            c.onErrorCleanup.invoke()
            val stationUuid = c.currentStationState.name ?: ""
            val hasStationUuid = stationUuid.isNotEmpty()
            val stationRetryCount = if (hasStationUuid) c.retryState.stationRetryCount(stationUuid) else 0
            if (hasStationUuid) {
                AppLog.d(
                    "RADIO_CONTEXT",
                    "PLAYER_ERROR station=$stationUuid retry=$stationRetryCount code=${error.errorCode}",
                )
            }
            val legacyRetryCount = c.retryState.legacyRetryCount
            val maxStationRetries = (c.maxStationRetries.invoke() as Number).toInt()
            val maxLegacyRetries = (c.maxLegacyRetries.invoke() as Number).toInt()
            var canTryNextStreamVariant = true
            var canRefreshStaleHttpStream = true
            // A failed stream fallback or stale refresh rules that option out and decides again.
            while (true) {
                val fallbackFairnessAllowed =
                    (c.isStreamFallbackEnabled.invoke() as Boolean) && c.streamVariants.hasNext()
                val httpStatusCode = PlaybackErrorUtils.httpStatusCode(error)
                val stationScopedDecision = when {
                    hasStationUuid && canTryNextStreamVariant && fallbackFairnessAllowed &&
                            (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                                errorCode
                            ) || httpStatusCode == 404) ->
                        StreamErrorDecision(
                            StreamErrorAction.TRY_NEXT_STREAM_VARIANT,
                            httpStatusCode,
                            stationRetryCount,
                            "",
                        )

                    hasStationUuid && canRefreshStaleHttpStream && (httpStatusCode == 403 || httpStatusCode == 404 || httpStatusCode == 410 || httpStatusCode == 451) ->
                        StreamErrorDecision(
                            StreamErrorAction.REFRESH_STALE_HTTP_STREAM,
                            httpStatusCode,
                            stationRetryCount,
                            "HTTP_$httpStatusCode",
                        )

                    hasStationUuid && (errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED || errorCode == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED || errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED || errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED) ->
                        StreamErrorDecision(
                            StreamErrorAction.FATAL_DECODER_ERROR,
                            httpStatusCode,
                            stationRetryCount,
                            "FATAL_DECODER_ERROR",
                        )

                    hasStationUuid && (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                        errorCode
                    )) && stationRetryCount < maxStationRetries ->
                        StreamErrorDecision(
                            StreamErrorAction.RETRY_CURRENT_STATION,
                            httpStatusCode,
                            stationRetryCount + 1,
                            "",
                        )

                    hasStationUuid && (PlaybackErrorUtils.isNetworkError(errorCode) || PlaybackErrorUtils.isIoError(
                        errorCode
                    )) -> StreamErrorDecision(
                        StreamErrorAction.MAX_RETRY_REACHED,
                        httpStatusCode,
                        stationRetryCount,
                        "MAX_RETRY_REACHED",
                    )

                    legacyRetryCount < maxLegacyRetries -> StreamErrorDecision(
                        StreamErrorAction.LEGACY_RETRY,
                        httpStatusCode,
                        legacyRetryCount + 1,
                        "",
                    )

                    else -> StreamErrorDecision(
                        StreamErrorAction.LEGACY_RETRY_EXHAUSTED,
                        httpStatusCode,
                        legacyRetryCount,
                        "LEGACY_RETRY_EXHAUSTED",
                    )
                }
                when (stationScopedDecision.action) {
                    StreamErrorAction.TRY_NEXT_STREAM_VARIANT -> {
                        val httpStatus = stationScopedDecision.httpStatusCode
                        val variants = c.streamVariants
                        val currentPauseState = c.pauseState
                        c.recordPlaybackFailure(error)
                        val autoPlay = !currentPauseState.isEnabled
                        val failedCode = error.errorCode
                        val nextVariant = variants.index + 1
                        val total = variants.variants.size
                        AppLog.d(
                            "RADIO_CONTEXT",
                            "STREAM_FALLBACK_NEXT_VARIANT -> stationId=$stationUuid, http=$httpStatus, code=$failedCode, nextVariantIndex=$nextVariant/$total, autoPlay=$autoPlay",
                        )
                        val prepared = StreamVariantRecovery.switchToNext(
                            getPlayer3(c.playerSource.player),
                            getCurrentStation4(c.stationSource.player),
                            c.streamVariants,
                            c.fallbackPending,
                            c.terminalState,
                            c.streamState,
                            TaskRunnable5(18, c),
                            autoPlay,
                            ForwardingListener(c),
                            ForwardingListener(c),
                        )
                        if (!prepared) {
                            canTryNextStreamVariant = false
                            continue
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.REFRESH_STALE_HTTP_STREAM -> {
                        val httpStatus = stationScopedDecision.httpStatusCode
                        if (c.isStreamFallbackEnabled.invoke() as Boolean) {
                            val playerEpoch = (c.playerEpoch.invoke() as Number).toInt()
                            val currentPauseState = c.pauseState
                            c.recordPlaybackFailure(error)
                            val autoPlay = !currentPauseState.isEnabled
                            AppLog.d(
                                "RADIO_CONTEXT",
                                "STALE_STREAM_REFRESH_IMMEDIATE_HTTP -> stationId=$stationUuid, http=$httpStatus, autoPlay=$autoPlay",
                            )
                            val refreshed = c.recoveryCheck.invoke(
                                playerEpoch,
                                "HTTP_$httpStatus",
                                autoPlay,
                            )
                            if (refreshed as Boolean) {
                                c.onErrorHandled.invoke()
                                return
                            }
                        }
                        canRefreshStaleHttpStream = false
                        continue
                    }

                    StreamErrorAction.FATAL_DECODER_ERROR -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = (c.playerEpoch.invoke() as Number).toInt()
                        val stationRetries = c.retryState
                        AppLog.d("RADIO_CONTEXT", reason)
                        stationRetries.resetStation(stationUuid)
                        c.onPlaybackFailed.invoke(error, reason)
                        c.logFailureEvent.invoke("decode", reason, error)
                        if (!(c.skipToNextStation.invoke(playerEpoch, reason) as Boolean)) {
                            c.stopWithError.invoke(error, reason)
                            c.stopPlayback.invoke()
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.RETRY_CURRENT_STATION -> {
                        val attempt = stationScopedDecision.retryCount
                        val playerEpoch = (c.playerEpoch.invoke() as Number).toInt()
                        val retryToken = c.playbackState.playbackToken
                        val stationRetries = c.retryState
                        val onRetryStart = ForwardingListener(c)
                        val onRetryStale = ForwardingListener(c)
                        val onRetryDone = ForwardingListener(c)
                        c.recordPlaybackFailure(error)
                        val failedCode = error.errorCode
                        synchronized(stationRetries) { stationRetries.stationRetryCounts[stationUuid] = attempt }
                        c.onRetryCountChanged.invoke(attempt)
                        AppLog.d("RADIO_CONTEXT", "RETRYING station=$stationUuid attempt=$attempt errorCode=$failedCode")
                        val retryTask = StationRetryTask(
                            onRetryStart,
                            retryToken,
                            onRetryStale,
                            stationUuid,
                            onRetryDone,
                            playerEpoch,
                        )
                        c.postDelayed.invoke(2000L, retryTask)
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.MAX_RETRY_REACHED -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = (c.playerEpoch.invoke() as Number).toInt()
                        val stationRetries = c.retryState
                        c.recordPlaybackFailure(error)
                        AppLog.d("RADIO_CONTEXT", "$reason station=$stationUuid errorCode=${error.errorCode}")
                        stationRetries.resetStation(stationUuid)
                        if (c.retryWithFallback(playerEpoch, reason)) return
                        c.onPlaybackFailed.invoke(error, reason)
                        val failureReason = PlaybackErrorUtils.errorReason(error)
                        c.logFailureEvent.invoke(failureReason, reason, error)
                        if (!(c.skipToNextStation.invoke(playerEpoch, reason) as Boolean)) {
                            AppLog.d("RADIO_CONTEXT", "STOP_AFTER_MAX_RETRY")
                            c.stopWithError.invoke(error, reason)
                            c.stopPlayback.invoke()
                        }
                        c.onErrorHandled.invoke()
                        return
                    }

                    StreamErrorAction.LEGACY_RETRY -> {
                        val attempt = stationScopedDecision.retryCount
                        val legacyRetryState = c.retryState
                        val retryRunnable = c.legacyRetryRunnable
                        legacyRetryState.legacyRetryCount = attempt
                        c.onRetryCountChanged.invoke(attempt)
                        val delay = (1L shl legacyRetryState.legacyRetryCount.coerceIn(0, 10)) * 1000L
                        c.cancelScheduledRetry.invoke()
                        c.postDelayed.invoke(delay, retryRunnable)
                    }

                    StreamErrorAction.LEGACY_RETRY_EXHAUSTED -> {
                        val reason = stationScopedDecision.reason
                        val playerEpoch = (c.playerEpoch.invoke() as Number).toInt()
                        c.cancelScheduledRetry.invoke()
                        if (!c.retryWithFallback(playerEpoch, reason)) {
                            c.onPlaybackFailed.invoke(error, reason)
                            val failureReason = PlaybackErrorUtils.errorReason(error)
                            c.logFailureEvent.invoke(failureReason, reason, error)
                            if (!(c.skipToNextStation.invoke(playerEpoch, reason) as Boolean)) {
                                c.terminalState.cancelled = true
                                c.stopWithError.invoke(error, reason)
                                val appContext = c.context.applicationContext
                                if (appContext != null) {
                                    android.widget.Toast.makeText(appContext, "No playable stations", android.widget.Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }
                }
                c.onErrorHandled.invoke()
                return
            }
        }

        @JvmStatic
        fun setActiveService(service: RadioPlaybackService2){
            activeService = service
            MainActivity.myServiceEngine = service as RadioPlaybackService
        }

        @JvmStatic
        fun getMediaSession(service: RadioPlaybackService2): MediaSessionCompat? {
            return service.mediaSessionLifecycleController.compatSession
        }

        @JvmStatic
        fun setPlayer2(service: RadioPlaybackService2, player: ExoPlayer?) {
            service.player = player
        }

        @JvmStatic
        fun getStation2(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun recordAnalyticsEvent(service: RadioPlaybackService2, reason: String) {
            service.analyticsLifecycleController.recordPlaybackStop(reason)
        }

        @JvmStatic
        fun dispatchPlaybackPrepare(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishNowPlayingMetadata()
        }

        @JvmStatic
        fun getCurrentStation5(service: RadioPlaybackService2): Station? {
            return service.mStation
        }

        @JvmStatic
        fun logAnalyticsPair2(service: RadioPlaybackService2, stationId: String, reason: String) {
            service.analyticsLifecycleController.logHandoff(stationId, reason)
        }

        @JvmStatic
        fun dispatchPlaybackResume(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishPlayerState()
        }

        @JvmStatic
        fun setSleepTimerActive(service: RadioPlaybackService2, active: Boolean) {
            service.sleepLifecycleController.restoreVolume(active)
        }

        @JvmStatic
        fun getStreamErrorMessage(service: RadioPlaybackService2): String {
            return service.streamErrorLifecycleController.errorMessage()
        }

        @JvmStatic
        fun getNotificationHelper4(service: RadioPlaybackService2): NotificationHelper? {
            return service.notificationHelper
        }

        @JvmStatic
        fun dispatchPlaybackUpdate(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishStationSelected()
        }

        @JvmStatic
        fun cancelRetry2(service: RadioPlaybackService2) {
            service.retryLifecycleController.cancel()
        }

        @JvmStatic
        fun loadLoggedStreamFailures(service: RadioPlaybackService2) {
            val loggedStreamFailureState = service.loggedStreamFailureState
            val prefs = service.getSharedPreferences(
                "radio_telemetry_state",
                Context.MODE_PRIVATE,
            )
            val stringSet = prefs.getStringSet(
                "logged_stream_failures",
                emptySet(),
            )
            val loggedFailures = loggedStreamFailureState.entries
            synchronized(loggedFailures) {
                if (stringSet != null) {
                    loggedFailures.addAll(stringSet)
                }
            }
        }

        @JvmStatic
        fun getPodcastStation2(service: RadioPlaybackService2): Station? {
            return service.podcastLifecycleController.currentStation()
        }

        // Codes match the notification action intents built in buildNotificationControls
        @JvmStatic
        fun dispatchTransportCommand(
            service: RadioPlaybackService2,
            commandCode: Int,
        ) {
            val transportController = service.transportController
            when (commandCode) {
                10 -> transportController.pause()
                11 -> transportController.play()
                12 -> transportController.close()
                13 -> transportController.skipNext()
                14 -> transportController.skipPrevious()
                15 -> transportController.toggleFavorite()
            }
        }

        @JvmStatic
        fun toggleFavoriteFromNotification(service: RadioPlaybackService2) {
            val notificationController = service.notificationController
            val playedStation = service.mStation
                ?: service.currentQueue.getOrNull(service.queueRuntimeState.currentIndex)
                ?: RadioStationStore.loadRecent(service).firstOrNull()
            val stableTag = playedStation?.stationIdProperty
            if (playedStation == null || stableTag.isNullOrEmpty()) {
                AppLog.w("RADIO_HANDOFF", "NOTIFICATION_FAVORITE_SKIP -> missing current station")
                return
            }
            // The favourite button toggles the station's favourite state.
            RadioStationStore.toggleFavorite(playedStation)
            AppLog.d(
                "RADIO_HANDOFF",
                "NOTIFICATION_FAVORITE_TOGGLE -> stationId=$stableTag, favorite=${RadioStationStore.isFavorite(stableTag)}",
            )
            notificationController.scheduleUpdate()
        }

        @JvmStatic
        fun pauseAndCancelRetry(service: RadioPlaybackService2) {
            service.pauseFromUser()
            service.retryLifecycleController.cancel()
        }

        @JvmStatic
        fun dispatchPlaybackStop(service: RadioPlaybackService2) {
            service.playbackDispatchController.publishNowPlayingMetadata()
        }

        @JvmStatic
        fun createContentIntent(service: RadioPlaybackService2): PendingIntent {
            val notificationChromeController = service.notificationChromeController
            val chromeService = notificationChromeController.service
            val intent = MainActivity.createOpenCurrentPlaybackIntent(
                chromeService,
                if (notificationChromeController.isPodcast()) "podcast" else "radio",
            )
            val builder = TaskStackBuilder.create(chromeService)
            builder.addNextIntentWithParentStack(intent)
            return builder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        @JvmStatic
        fun cancelPendingMainThreadTasks(service: RadioPlaybackService2) {
            val mainThreadDispatcher = service.mainThreadDispatcher
            val tasks = synchronized(mainThreadDispatcher.pendingTasks) {
                val copy = ArrayList(mainThreadDispatcher.pendingTasks)
                mainThreadDispatcher.pendingTasks.clear()
                copy
            }
            for (task in tasks) {
                task.cancel(null)
            }
        }

        @JvmStatic
        fun buildNotificationControls(service: RadioPlaybackService2, playing: Boolean): NotificationControls {
            val notificationChromeController = service.notificationChromeController
            val context: Context = notificationChromeController.service
            val isOngoing = notificationChromeController.isOngoing()
            val isKeepAlive = notificationChromeController.isKeepAlive()
            val playbackState = notificationChromeController.playbackStatus.playbackState
            val stationId = notificationChromeController.stationInfo.name
            val pauseIntent = CodeUtils.buildPlaybackIntent(10, context)
            val playIntent = CodeUtils.buildPlaybackIntent(11, context)
            val previousIntent = CodeUtils.buildPlaybackIntent(14, context)
            val nextIntent = CodeUtils.buildPlaybackIntent(13, context)
            val favoriteIntent = CodeUtils.buildPlaybackIntent(15, context)
            // The pause button is shown only while playback is requested and the player state is 3
            val showPause = playing && playbackState == 3
            val isFavorite = RadioStationStore.isFavorite(stationId)

            val favoriteIcon = if (isFavorite) R.drawable.ic_star_on else R.drawable.ic_star_off
            val favoriteTitle = context.getString(R.string.favorite)
            val favoriteIconCompat = IconCompat.createWithResource(null, "", favoriteIcon)
            val favoriteExtras = Bundle()
            val favoriteText = NotificationControls.limitLength(favoriteTitle)
            val favoriteInputs = ArrayList<RemoteInput>()
            val favoriteDataOnlyInputs = ArrayList<RemoteInput>()
            if (favoriteInputs.isNotEmpty()) {
                favoriteInputs.toTypedArray()
            }
            val favoriteRemoteInputs =
                if (favoriteDataOnlyInputs.isEmpty()) null else favoriteDataOnlyInputs.toTypedArray()
            val favoriteAction = NotificationCompat.Action.Builder(favoriteIconCompat, favoriteText, favoriteIntent)
                .addExtras(favoriteExtras).setAllowGeneratedReplies(true).setShowsUserInterface(true).build()

            val previousTitle = context.getString(R.string.btn_skip)
            val previousIconCompat = IconCompat.createWithResource(null, "", R.drawable.ic_skip_previous_24dp)
            val previousExtras = Bundle()
            val previousText = NotificationControls.limitLength(previousTitle)
            val previousInputs = ArrayList<RemoteInput>()
            val previousDataOnlyInputs = ArrayList<RemoteInput>()
            if (previousInputs.isNotEmpty()) {
                previousInputs.toTypedArray()
            }
            val previousRemoteInputs =
                if (previousDataOnlyInputs.isEmpty()) null else previousDataOnlyInputs.toTypedArray()
            val previousAction = NotificationCompat.Action.Builder(previousIconCompat, previousText, previousIntent)
                .addExtras(previousExtras).setAllowGeneratedReplies(true).setShowsUserInterface(true).build()

            val playPauseIcon = if (showPause) R.drawable.ic_pause_24dp else R.drawable.ic_play_24dp
            val playPauseTitle = context.getString(if (showPause) R.string.btn_pause else R.string.btn_play)
            val playPauseIntent = if (showPause) pauseIntent else playIntent
            val playPauseIconCompat = IconCompat.createWithResource(null, "", playPauseIcon)
            val playPauseExtras = Bundle()
            val playPauseText = NotificationControls.limitLength(playPauseTitle)
            val playPauseInputs = ArrayList<RemoteInput>()
            val playPauseDataOnlyInputs = ArrayList<RemoteInput>()
            if (playPauseInputs.isNotEmpty()) {
                playPauseInputs.toTypedArray()
            }
            val playPauseRemoteInputs =
                if (playPauseDataOnlyInputs.isEmpty()) null else playPauseDataOnlyInputs.toTypedArray()
            val playPauseAction = NotificationCompat.Action.Builder(playPauseIconCompat, playPauseText, playPauseIntent)
                .addExtras(playPauseExtras).setAllowGeneratedReplies(true).setShowsUserInterface(true).build()

            val nextTitle = context.getString(R.string.btn_skip)
            val nextIconCompat = IconCompat.createWithResource(null, "", R.drawable.ic_skip_next_24dp)
            val nextExtras = Bundle()
            val nextText = NotificationControls.limitLength(nextTitle)
            val nextInputs = ArrayList<RemoteInput>()
            val nextDataOnlyInputs = ArrayList<RemoteInput>()
            if (nextInputs.isNotEmpty()) {
                nextInputs.toTypedArray()
            }
            val nextRemoteInputs =
                if (nextDataOnlyInputs.isEmpty()) null else nextDataOnlyInputs.toTypedArray()
            val nextAction = NotificationCompat.Action.Builder(nextIconCompat, nextText, nextIntent)
                .addExtras(nextExtras).setAllowGeneratedReplies(true).setShowsUserInterface(true).build()

            return NotificationControls(
                pauseIntent, playIntent, previousIntent, nextIntent, favoriteIntent,
                isOngoing, isKeepAlive, showPause, isFavorite,
                favoriteAction, previousAction, playPauseAction, nextAction,
            )
        }

        @JvmStatic
        fun dispatchCloseCommand(service: RadioPlaybackService2) {
            val closeCommandController = service.closeCommandController
            val host = closeCommandController.host
            val firstStep = CloseCommandStep(closeCommandController, 0)
            val playbackCloser = closeCommandController.playbackCloser
            val notificationCloser = closeCommandController.notificationCloser
            val sessionCloser = closeCommandController.sessionCloser
            val analyticsCloser = closeCommandController.analyticsCloser
            val stateCloser = closeCommandController.stateCloser
            val secondStep = CloseCommandStep(closeCommandController, 1)
            val thirdStep = CloseCommandStep(closeCommandController, 2)
            val fourthStep = CloseCommandStep(closeCommandController, 3)
            val fifthStep = CloseCommandStep(closeCommandController, 4)
            val sixthStep = CloseCommandStep(closeCommandController, 5)
            val seventhStep = CloseCommandStep(closeCommandController, 6)
            val eighthStep = CloseCommandStep(closeCommandController, 7)
            val closeCommand = CloseCommandRunnable(
                firstStep, playbackCloser, notificationCloser, sessionCloser, secondStep,
                analyticsCloser, stateCloser, thirdStep, fourthStep, fifthStep, sixthStep, seventhStep, eighthStep,
            )
            runOnMainThread(host.service, closeCommand)
        }

        @JvmStatic
        fun releaseMediaSession(service: RadioPlaybackService2) {
            val mediaSessionLifecycleController = service.mediaSessionLifecycleController
            mediaSessionLifecycleController.session?.release()
            mediaSessionLifecycleController.session = null
            mediaSessionLifecycleController.compatSession?.release()
            mediaSessionLifecycleController.compatSession = null
        }

        @JvmStatic
        fun clearAudioFocus(service: RadioPlaybackService2) {
            service.audioFocusState.flag = false
        }

        @JvmStatic
        fun getPlayer2(service: RadioPlaybackService2): ExoPlayer? {
            return service.player
        }

        @JvmStatic
        fun scheduleRetry(service: RadioPlaybackService2, delayMs: Long, runnable: Runnable) {
            val retryJobSlot = service.retryLifecycleController.retryJobSlot
            retryJobSlot.job?.cancel(null)
            retryJobSlot.job = null
            retryJobSlot.job = retryJobSlot.scope.launch {
                delay(delayMs)
                runnable.run()
            }
        }

        @JvmStatic
        fun recordAnalyticsEvent2(service: RadioPlaybackService2, reason: String) {
            service.analyticsLifecycleController.recordPlaybackStop(reason)
        }

        @JvmStatic
        fun markFirstTime(service: RadioPlaybackService2) {
            service.firstTime = true
        }

        @JvmStatic
        fun baseCycleActivePodcastPlaybackSpeed(context: Context): Float =
            RadioPlaybackService.cycleActivePodcastPlaybackSpeed(context)

        @JvmStatic
        fun baseGetActiveCurrentStationId(): String? = RadioPlaybackService.getActiveCurrentStationId()

        @JvmStatic
        fun baseGetActiveDurationMs(): Long = RadioPlaybackService.getActiveDurationMs()

        @JvmStatic
        fun baseGetActivePodcastPlaybackSpeed(context: Context): Float =
            RadioPlaybackService.getActivePodcastPlaybackSpeed(context)

        @JvmStatic
        fun baseGetActivePositionMs(): Long = RadioPlaybackService.getActivePositionMs()

        @JvmStatic
        fun baseGetActiveRecordingUrl(): String? = RadioPlaybackService.getActiveRecordingUrl()

        @JvmStatic
        fun baseGetActiveService(): RadioPlaybackService? = RadioPlaybackService.getActiveService()

        @JvmStatic
        fun baseGetLastRadioMiniSnapshot(context: Context): Station? =
            RadioPlaybackService.getLastRadioMiniSnapshot(context)

        @JvmStatic
        fun baseIsActiveAudiobookEpisode(): Boolean = RadioPlaybackService.isActiveAudiobookEpisode()

        @JvmStatic
        fun baseIsActivePlaybackSeekable(): Boolean = RadioPlaybackService.isActivePlaybackSeekable()

        @JvmStatic
        fun baseIsActivePodcastEpisode(): Boolean = RadioPlaybackService.isActivePodcastEpisode()

        @JvmStatic
        fun baseIsActiveRecordingPlayback(): Boolean = RadioPlaybackService.isActiveRecordingPlayback()

        @JvmStatic
        fun baseIsActiveStationBuffering(): Boolean = RadioPlaybackService.isActiveStationBuffering()

        @JvmStatic
        fun baseIsActiveStationPlaying(): Boolean = RadioPlaybackService.isActiveStationPlaying()

        @JvmStatic
        fun baseIsActiveStationSession(): Boolean = RadioPlaybackService.isActiveStationSession()

        @JvmStatic
        fun baseMatchesActiveStation(station: Station): Boolean =
            RadioPlaybackService.matchesActiveStation(station)

        @JvmStatic
        fun baseRequestStartFromUser(context: Context): Boolean =
            RadioPlaybackService.requestStartFromUser(context)

        @JvmStatic
        fun baseSetActivePodcastPlaybackSpeed(context: Context, speed: Float): Float =
            RadioPlaybackService.setActivePodcastPlaybackSpeed(context, speed)

        @JvmStatic
        fun baseSetAndroidAutoConnected(connected: Boolean) {
            RadioPlaybackService.setAndroidAutoConnected(connected)
        }

        @JvmStatic
        fun baseToggleActivePlaybackFromUser(): Boolean = RadioPlaybackService.toggleActivePlaybackFromUser()

        private const val TAG = "RADIO_CONTEXT"

        private const val RADIO_CONTEXT_TAG = "RADIO_CONTEXT"

        private const val RADIO_DEBUG_TAG = "RADIO_DEBUG"

        private const val RADIO_EQ_TRACE_TAG = "RADIO_EQ_TRACE"

        private const val RADIO_HANDOFF_TAG = "RADIO_HANDOFF"

        private const val RECORDING_SOURCE_TYPE = "recordings"

        private const val RADIO_META_TAG = "RADIO_META_TRACE"

        const val RECORDING_REPEAT_OFF = 0

        const val RECORDING_REPEAT_ALL = 1

        const val RECORDING_REPEAT_ONE = 2

        private const val NOTIFY_MODE_NONE = 0

        private const val NOTIFY_MODE_FOREGROUND = 1

        private const val NOTIFY_MODE_BACKGROUND = 2

        private const val NOTIFICATION_ID = 48

        private const val SESSION_INTENT_REQUEST_CODE = 100

        private const val RADIO_NOTIFICATION_POST_COOLDOWN_MS = 500L

        private const val NAMED_STATION_QUALIFIED_DURATION_MS = 30_000L

        private const val MIN_ANALYTICS_PLAY_DURATION_MS = 5_000L

        private const val LONG_BUFFERING_ANALYTICS_MS = 10_000L

        private const val IDLE_DELAY_MS = 300_000L

        private const val METADATA_PROBE_INITIAL_DELAY_MS = 600L

        private const val METADATA_PROBE_INTERVAL_MS = 20_000L

        private const val METADATA_PROBE_BACKGROUND_INTERVAL_MS = 90_000L

        private const val PODCAST_PROGRESS_BACKGROUND_SAVE_INTERVAL_MS = 30_000L

        private const val SLEEP_FADE_STEP = 0.05f

        private const val SLEEP_FADE_STEP_DELAY_MS = 200L

        private const val EDITORIAL_PREMIUM_SOURCE = "editorial_premium"

        private const val EDITORIAL_PREMIUM_LOCKED_QUEUE_LIMIT = 5

        private const val USER_RETRY_STREAM_REFRESH_REASON = "USER_RETRY_STREAM_REFRESH"

        // Quarantine failure weights by how suspect the failing source is
        private const val QUARANTINE_FAILURE_WEIGHT_NORMAL = 1

        private const val QUARANTINE_FAILURE_WEIGHT_SUSPECT_SOURCE = 2

        private const val QUARANTINE_FAILURE_WEIGHT_DEAD_SOURCE = 3

        private const val QUARANTINE_NO_TEMPORARY_HIDE_MS = 0L

        private const val QUARANTINE_TEMPORARY_HIDE_MS = 86_400_000L

        private const val RADIO_QUARANTINE_AUTO_HIDE_ENABLED = false

        private const val PREF_RADIO_SERVICE = "radio_service_state"

        private const val KEY_ORIGIN_SOURCE_PREFIX = "origin_source_"

        private const val KEY_ORIGIN_GENRE_PREFIX = "origin_genre_"

        private const val KEY_ORIGIN_SUB_GENRE_PREFIX = "origin_sub_genre_"

        private const val KEY_LAST_RADIO_MINI_SNAPSHOT = "lastRadioMiniSnapshot"

        /** Cache time-to-live (7 days) */
        private const val CACHE_TTL_MS = 7L * 24L * 60L * 60L * 1000L
    }
}

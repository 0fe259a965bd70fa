package com.privelor.jukebox

import android.media.AudioManager
import android.os.IBinder
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import com.privelor.jukebox.model.Station
import unnamed.AnalyticsLifecycleController
import unnamed.ArtworkLookupState
import unnamed.AudioFocusLifecycleController
import unnamed.AudioFocusState
import unnamed.CloseCommandController
import unnamed.CurrentStationSelectionController
import unnamed.CurrentStationState
import unnamed.DestroyController
import unnamed.FailureRefreshLifecycleController
import unnamed.ForceStartController
import unnamed.ForegroundStartupController
import unnamed.LastPlaybackStreamErrorState
import unnamed.LastPlayedState
import unnamed.ListenerRegistryController
import unnamed.LocalBinder
import unnamed.LoggedStreamFailureCoordinator
import unnamed.LoggedStreamFailureState
import unnamed.MainThreadDispatcher
import unnamed.MainThreadRunner
import unnamed.MediaSessionLifecycleController
import unnamed.MediaSessionMetadataState
import unnamed.MediaSourceFactoryProvider
import unnamed.MetadataLifecycleController
import unnamed.MetadataProbeCoordinator
import unnamed.NamedAnalyticsController
import unnamed.NavigationSkipState
import unnamed.NotificationArtworkState
import unnamed.NotificationChromeController
import unnamed.NotificationHelper
import unnamed.NotificationPostState
import unnamed.NotificationRefreshCooldownController
import unnamed.NotificationRefreshState
import unnamed.NowPlayingMetadataCache
import unnamed.PauseResumeController
import unnamed.PauseState
import unnamed.PausedNotificationRefreshController
import unnamed.PlaybackAnalyticsSessionState
import unnamed.PlaybackDispatchController
import unnamed.PlaybackNavigationState
import unnamed.PlaybackRuntimeState
import unnamed.PlaybackStateStore
import unnamed.PlayerCallbackLifecycleController
import unnamed.PlayerErrorLifecycleController
import unnamed.PlayerLifecycleController
import unnamed.PodcastLifecycleController
import unnamed.PodcastShowFeedResolveState
import unnamed.PodcastTransientState
import unnamed.QuarantinePlaybackController
import unnamed.QueueLifecycleController
import unnamed.QueueRuntimeState
import unnamed.QueueUserActionController
import unnamed.RadioNotificationController
import unnamed.RadioPlaylistRepository
import unnamed.RadioQuarantineRepository
import unnamed.RadioStateListener
import unnamed.RecordingSessionState
import unnamed.RemoteQueueMemory
import unnamed.ResolvedArtworkState
import unnamed.ResolvedStationPlaybackCallbacks
import unnamed.RestoreLifecycleController
import unnamed.RetryLifecycleController
import unnamed.RetryState
import unnamed.ServiceScope
import unnamed.ServiceTaskExecutor
import unnamed.SleepFadeController
import unnamed.SleepLifecycleController
import unnamed.SleepPauseState
import unnamed.SleepTimerPlaybackCoordinator
import unnamed.StaleStreamRefreshState
import unnamed.StartCommandController
import unnamed.StartupAttemptState
import unnamed.StartupStateController
import unnamed.StationPlaybackController
import unnamed.StationSwitchState
import unnamed.StopController
import unnamed.StreamErrorLifecycleController
import unnamed.StreamErrorState
import unnamed.StreamUriVariantState
import unnamed.TaskRemovedController
import unnamed.TransportController
import unnamed.TransportLifecycleController
import unnamed.UserSkipState
import unnamed.WatchdogLifecycleController

/**
 * Playback service: its shared constants, the player and queue state, and the
 * references to the controllers that drive playback, notifications, sleep
 * timing, retries and service lifecycle.
 */
abstract class PlaybackService : MediaSessionService() {

    private lateinit var audioManager: AudioManager
    private var firstTime = false
    private var i = 0
    @JvmField
    var mStation: Station? = null
    private lateinit var notificationHelper: NotificationHelper
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer
    private lateinit var playlistRepository: RadioPlaylistRepository
    private lateinit var quarantineRepository: RadioQuarantineRepository
    private val binder: IBinder = LocalBinder()
    private val serviceScope: ServiceScope

    @JvmField
    val mainThreadDispatcher: MainThreadDispatcher
    @JvmField
    val mainThreadRunner: MainThreadRunner
    private val mainThreadPoster: MainThreadRunner
    private val playbackStateStore: PlaybackStateStore
    private val pausedNotificationRefreshRunnable: Runnable
    private val pausedNotificationRefreshController: PausedNotificationRefreshController
    private val queueRuntimeState: QueueRuntimeState
    private val currentQueue: MutableList<Station>
    /**
     * By default, lazy initializes under a lock, so only one RemoteQueueMemory is built on first
     * access, even if two threads reach it at once.
     */
    private val remoteQueueMemory by lazy { RemoteQueueMemory() }
    private val recordingSessionState: RecordingSessionState
    private val playbackNavigationState: PlaybackNavigationState
    @JvmField
    val currentStationState: CurrentStationState
    private val sleepPauseState: SleepPauseState
    private val notificationArtworkState: NotificationArtworkState
    private val resolvedArtworkState: ResolvedArtworkState
    private val artworkLookupState: ArtworkLookupState
    private val podcastTransientState: PodcastTransientState
    private val retryState: RetryState
    private val nowPlayingMetadataCache: NowPlayingMetadataCache
    private val streamUriVariantState: StreamUriVariantState
    private val mediaSourceFactoryProvider: MediaSourceFactoryProvider
    private val resolvedStationPlaybackCallbacks: ResolvedStationPlaybackCallbacks
    private val pauseState: PauseState
    private val metadataProbeCoordinator: MetadataProbeCoordinator
    private val stationSwitchState: StationSwitchState
    private val notificationPostState: NotificationPostState
    private val foregroundStartupController: ForegroundStartupController
    private val notificationRefreshState: NotificationRefreshState
    private val notificationRefreshCooldownController: NotificationRefreshCooldownController
    private val mediaSessionMetadataState: MediaSessionMetadataState
    @JvmField
    val playbackRuntimeState: PlaybackRuntimeState
    private val mediaSessionLifecycleController: MediaSessionLifecycleController
    private val sleepFadeController: SleepFadeController
    @JvmField
    internal val audioFocusState: AudioFocusState
    @JvmField
    val streamErrorState: StreamErrorState
    private val retryLifecycleController: RetryLifecycleController
    @JvmField
    val listenerRegistryController: ListenerRegistryController
    private val playbackDispatchController: PlaybackDispatchController
    private val lastPlayedState: LastPlayedState
    private val audioFocusLifecycleController: AudioFocusLifecycleController
    private val queueUserActionController: QueueUserActionController
    private val notificationChromeController: NotificationChromeController
    private val notificationController: RadioNotificationController
    private val userSkipState: UserSkipState
    private val navigationSkipState: NavigationSkipState
    private val serviceTaskExecutor: ServiceTaskExecutor
    private val staleStreamRefreshState: StaleStreamRefreshState
    private val podcastShowFeedResolveState: PodcastShowFeedResolveState
    @JvmField
    val podcastLifecycleController: PodcastLifecycleController
    private val restoreLifecycleController: RestoreLifecycleController
    private val loggedStreamFailureState: LoggedStreamFailureState
    private val loggedStreamFailureCoordinator: LoggedStreamFailureCoordinator
    private val startupStateController: StartupStateController
    private val lastPlaybackStreamErrorState: LastPlaybackStreamErrorState
    private val sleepTimerPlaybackCoordinator: SleepTimerPlaybackCoordinator
    private val sleepLifecycleController: SleepLifecycleController
    private val playerLifecycleController: PlayerLifecycleController
    private val playbackAnalyticsSessionState: PlaybackAnalyticsSessionState
    private val startupAttemptState: StartupAttemptState
    private val streamErrorLifecycleController: StreamErrorLifecycleController
    private val namedAnalyticsController: NamedAnalyticsController
    private val stationPlaybackController: StationPlaybackController
    private val pauseResumeController: PauseResumeController
    private val forceStartController: ForceStartController
    private val stopController: StopController
    private val quarantinePlaybackController: QuarantinePlaybackController
    private val analyticsLifecycleController: AnalyticsLifecycleController
    private val watchdogLifecycleController: WatchdogLifecycleController
    private val currentStationSelectionController: CurrentStationSelectionController
    private val metadataLifecycleController: MetadataLifecycleController
    private val failureRefreshLifecycleController: FailureRefreshLifecycleController
    private val radioStateListener: RadioStateListener
    private val destroyController: DestroyController
    private val closeCommandController: CloseCommandController
    private val taskRemovedController: TaskRemovedController
    private val transportController: TransportController
    private val startCommandController: StartCommandController
    private val queueLifecycleController: QueueLifecycleController
    private val transportLifecycleController: TransportLifecycleController
    private val playerErrorLifecycleController: PlayerErrorLifecycleController
    private val playerCallbackLifecycleController: PlayerCallbackLifecycleController

    companion object {
        /**
         * Same string as RADIO_CONTEXT_TAG, so lines logged under either tag appear in one log
         * filter.
         */
        private const val TAG = "RADIO_CONTEXT"
        private const val RADIO_CONTEXT_TAG = "RADIO_CONTEXT"
        private const val RADIO_DEBUG_TAG = "RADIO_DEBUG"
        private const val RADIO_EQ_TRACE_TAG = "RADIO_EQ_TRACE"
        private const val RADIO_HANDOFF_TAG = "RADIO_HANDOFF"
        private const val RECORDING_SOURCE_TYPE = "recordings"
        private const val RADIO_META_TAG = "RADIO_META_TRACE"
        /**
         * Public so callers outside the class can use them. Each repeat mode is told apart only by
         * its value, so no two may share one.
         */
        const val RECORDING_REPEAT_OFF = 0
        const val RECORDING_REPEAT_ALL = 1
        const val RECORDING_REPEAT_ONE = 2
        /**
         * Each notification mode is told apart only by its value, so 0, 1 and 2 must stay
         * distinct.
         */
        private const val NOTIFY_MODE_NONE = 0
        private const val NOTIFY_MODE_FOREGROUND = 1
        private const val NOTIFY_MODE_BACKGROUND = 2
        private const val NOTIFICATION_ID = 48
        private const val SESSION_INTENT_REQUEST_CODE = 100
        /**
         * 500 ms, half a second, minimum spacing between notification posts.
         */
        private const val RADIO_NOTIFICATION_POST_COOLDOWN_MS = 500L
        /**
         * 30,000 ms is 30 seconds.
         */
        private const val NAMED_STATION_QUALIFIED_DURATION_MS = 30_000L
        /**
         * 5,000 ms is 5 seconds.
         */
        private const val MIN_ANALYTICS_PLAY_DURATION_MS = 5_000L
        /**
         * 10,000 ms is 10 seconds.
         */
        private const val LONG_BUFFERING_ANALYTICS_MS = 10_000L
        /**
         * 300,000 ms is five minutes.
         */
        private const val IDLE_DELAY_MS = 300_000L
        /**
         * 600 ms wait before the first metadata probe.
         */
        private const val METADATA_PROBE_INITIAL_DELAY_MS = 600L
        private const val METADATA_PROBE_INTERVAL_MS = 20_000L
        /**
         * 90,000 ms is 90 seconds, four and a half times the 20 second regular probe interval.
         */
        private const val METADATA_PROBE_BACKGROUND_INTERVAL_MS = 90_000L
        /**
         * 30,000 ms, so at most one progress save every 30 seconds.
         */
        private const val PODCAST_PROGRESS_BACKGROUND_SAVE_INTERVAL_MS = 30_000L
        /**
         * On a 0 to 1 volume scale, each step lowers volume by 0.05. Going from full volume to
         * silence takes 20 steps, and at 200 ms per step that is about 4 seconds.
         */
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
        /**
         * 24 h × 60 × 60 × 1000 = 86,400,000 ms, exactly one day.
         */
        private const val QUARANTINE_TEMPORARY_HIDE_MS = 86_400_000L
        private const val RADIO_QUARANTINE_AUTO_HIDE_ENABLED = false
        private const val PREF_RADIO_SERVICE = "radio_service_state"
        /**
         * Each prefix ends in an underscore, so whatever is appended stays visibly apart from the
         * prefix. The three prefixes differ, so keys of different kinds never match.
         */
        private const val KEY_ORIGIN_SOURCE_PREFIX = "origin_source_"
        private const val KEY_ORIGIN_GENRE_PREFIX = "origin_genre_"
        private const val KEY_ORIGIN_SUB_GENRE_PREFIX = "origin_sub_genre_"
        private const val KEY_LAST_RADIO_MINI_SNAPSHOT = "lastRadioMiniSnapshot"
        /** Cache time-to-live (7 days) */
        private const val CACHE_TTL_MS = 7L * 24L * 60L * 60L * 1000L

        /**
         * Volatile, so a value stored from one thread is seen by reads on other threads without
         * locking. It starts as null. JvmField exposes it to Java as a plain static field with no
         * getter.
         */
        @Volatile
        @JvmField
        var activeService: PlaybackService? = null
    }
}

package com.privelor.jukebox

import androidx.media3.session.MediaSessionService
import com.privelor.jukebox.model.Station
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.ActionCallback2
import unnamed.ActionHandler
import unnamed.ActionProvider2
import unnamed.AnalyticsLifecycleController
import unnamed.ArtworkInfo
import unnamed.AudioFocusManager
import unnamed.AutoPlayState
import unnamed.BooleanFlag2
import unnamed.BroadcastAction
import unnamed.CachedStrings
import unnamed.CancellationFlag
import unnamed.CloseCommandController
import unnamed.CounterHolder
import unnamed.CurrentStationSelectionController
import unnamed.DestroyController
import unnamed.ElapsedTimeTracker
import unnamed.ErrorReporter
import unnamed.FadeController
import unnamed.FailureRefreshLifecycleController
import unnamed.ForceStartController
import unnamed.ForegroundStartupController
import unnamed.ForegroundState
import unnamed.JukeboxCommandDispatcher
import unnamed.JukeboxCommandDispatcher2
import unnamed.JukeboxPlayerAction
import unnamed.JukeboxPlayerAction2
import unnamed.LastError
import unnamed.ListenerController
import unnamed.LoggedStreamFailureCoordinator
import unnamed.MainThreadExecutor
import unnamed.MapHolder
import unnamed.MediaHelper
import unnamed.MediaSessionController
import unnamed.MetadataLifecycleController
import unnamed.MetadataState
import unnamed.NavigationSkipState
import unnamed.NotificationArtwork
import unnamed.NotificationChromeController
import unnamed.PauseAction
import unnamed.PauseResumeController
import unnamed.PlaybackAction
import unnamed.PlaybackAnalyticsSession
import unnamed.PlaybackCallback
import unnamed.PlaybackDispatchController
import unnamed.PlaybackStateRestorer
import unnamed.PlaybackStateRestorer2
import unnamed.PlayerActionSupplier
import unnamed.PlayerCallbackLifecycleController
import unnamed.PlayerCommand
import unnamed.PlayerErrorLifecycleController
import unnamed.PlayerFactory
import unnamed.PlayerHolderImpl
import unnamed.PlayerPositionSupplier
import unnamed.PlayerSupplier
import unnamed.PodcastLifecycleController
import unnamed.PodcastRadioContext
import unnamed.PodcastRadioQueue
import unnamed.PodcastShowFeedResolveState
import unnamed.Provider2
import unnamed.QuarantinePlaybackController
import unnamed.QuarantineState
import unnamed.QueueUserActionController
import unnamed.RadioNotificationController
import unnamed.RadioQueueController2
import unnamed.RadioSession
import unnamed.RadioStateListener
import unnamed.RepeatState
import unnamed.RetryController
import unnamed.RetryScheduler
import unnamed.SelectionAction
import unnamed.ServiceCommandAction
import unnamed.ServiceConnectionImpl
import unnamed.ServiceTaskExecutor
import unnamed.SessionHolder
import unnamed.SleepTimerController
import unnamed.SleepTimerPlaybackCoordinator
import unnamed.SleepTimerState
import unnamed.StaleStreamRefreshState
import unnamed.StartCommandController
import unnamed.StartupAttempt
import unnamed.StartupStateController
import unnamed.StationAction
import unnamed.StationPlaybackController
import unnamed.StationPlaybackTracker
import unnamed.StatusFlags
import unnamed.StopController
import unnamed.StreamErrorLifecycleController
import unnamed.StreamRequestFactory
import unnamed.StreamSettings
import unnamed.StreamSource
import unnamed.SynchronizedSetHolder
import unnamed.TagCache
import unnamed.TaskRemovedController
import unnamed.ThrottleState
import unnamed.Transform
import unnamed.TransportController
import unnamed.UserSkipState
import unnamed.ValueSupplier
import unnamed.VolatileFlag
import unnamed.WatchdogLifecycleController
import unnamed.ZeroArgAction

/**
 * Part of the radio playback service. This section sets up the service's
 * state holders, controllers and callbacks in its constructor.
 */
abstract class RadioPlaybackService2 : MediaSessionService() {
    private var currentIndex: Int = 0
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     * Dispatchers.Main.immediate runs work inline when the caller is already on the main thread,
     * rather than posting it again.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Property initializers run top to bottom, so each one may only read properties declared above
     * it. Objects built with `this` capture the service before construction finishes, and fields
     * further down are still unset until their own initializers run.
     */
    val mainThreadDispatcher = JukeboxCommandDispatcher(serviceScope)
    /**
     * The declared type is MainThreadExecutor, but several controllers below cast this back to
     * ActionCallback2. The initializer must stay an ActionCallback2, or those casts throw
     * ClassCastException while the service is being constructed.
     */
    val mainThreadRunner: MainThreadExecutor = ActionCallback2(this, 13)
    /**
     * Cast back to ActionCallback2 when passed to metadataLifecycleController, so the same type
     * rule as mainThreadRunner applies.
     */
    private val mainThreadPoster: MainThreadExecutor = ActionCallback2(this, 0)
    private val playbackStateStore = Provider2()
    /**
     * The next property casts this to PlaybackCallback, so the initializer must keep that concrete
     * type.
     */
    private val pausedNotificationRefreshRunnable: Runnable = PlaybackCallback(this, 4)
    /**
     * Runs on serviceScope, which is why it must be declared after that scope.
     */
    private val pausedNotificationRefreshController =
        ActionProvider2(serviceScope, pausedNotificationRefreshRunnable as PlaybackCallback)
    private val queueRuntimeState = PlaybackStateRestorer()
    /**
     * Read once from queueRuntimeState. If that property is later reassigned, this field keeps
     * pointing at the old list. Every controller that casts this to ArrayList holds this one list
     * instance, so an add or remove made through any of them is seen by all. Each cast throws
     * during construction if the list is not an ArrayList.
     */
    private val currentQueue: List<Station> = queueRuntimeState.queue
    /**
     * The supplier runs on first read, not during field initialization, so it can touch members
     * declared further down. The default lazy mode synchronizes that first read across threads.
     */
    private val remoteQueueMemory by lazy(ValueSupplier(this, 0))
    private val recordingSessionState = RepeatState()
    /**
     * Every field is assigned before any controller below receives this object, so no reader sees
     * them unassigned.
     */
    private val playbackNavigationState = StreamSettings().apply {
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
     * Shared with most controllers below as one instance. A field written by one controller is
     * what every other controller reads.
     */
    val currentStationState = CachedStrings().apply {
        id = ""
        name = ""
        streamUrl = ""
        artworkUrl = ""
        country = ""
    }
    /**
     * FadeController and SleepTimerController both work on this state, so it starts at a volume of
     * 1.0f before any fade has run.
     */
    private val sleepPauseState = SleepTimerState().apply { volume = 1.0f }
    private val notificationArtworkState = NotificationArtwork().apply { artworkUrl = "" }
    private val resolvedArtworkState = ArtworkInfo().apply { artworkUrl = "" }
    private val artworkLookupState = TagCache().apply {
        stationId = ""
        title = ""
        artist = ""
    }
    private val podcastTransientState = PodcastRadioContext().apply {
        episodeId = -1L
        feedId = -1L
        episodeTitle = ""
        feedTitle = ""
    }
    private val retryState = CounterHolder()
    private val nowPlayingMetadataCache = MapHolder()
    private val streamUriVariantState = StreamSource()
    private val mediaSourceFactoryProvider = StreamRequestFactory()
    /**
     * Arguments are positional. Reordering them changes which callback fills which role without
     * any compile error, because many share a type. StationPlaybackController takes this object,
     * so it must stay declared above that controller.
     */
    private val resolvedStationPlaybackCallbacks = ErrorReporter(
        ActionCallback2(this, 2),
        ActionCallback2(this, 3),
        ActionCallback2(this, 4),
        ActionCallback2(this, 2),
        PlaybackCallback(this, 7),
        ActionCallback2(this, 7),
        PlaybackCallback(this, 1),
        PlaybackCallback(this, 6),
        PlaybackCallback(this, 8),
        PlaybackCallback(this, 12),
        PlaybackCallback(this, 13),
        PlaybackCallback(this, 14),
    )
    private val pauseState = StatusFlags()
    /**
     * Uses serviceScope for its coroutines. metadataLifecycleController receives this same
     * coordinator.
     */
    private val metadataProbeCoordinator = RadioSession(
        serviceScope,
        ServiceConnectionImpl(4, this),
        PlayerHolderImpl(),
        PlayerPositionSupplier(this),
        MediaHelper(21, this),
    )
    private val stationSwitchState = AutoPlayState()
    private val notificationPostState = ForegroundState()
    /**
     * The method references are bound to notificationPostState. notificationController receives
     * that same object, so both controllers read and write one foreground flag.
     */
    private val foregroundStartupController = ForegroundStartupController(
        ZeroArgAction(20),
        notificationPostState::isForegroundActive,
        PlaybackAction(this, 19),
        notificationPostState::markForegroundActive,
        PlaybackAction(this, 24),
        notificationPostState::markForegroundInactive,
        Transform(0),
    )
    private val notificationRefreshState = ThrottleState().apply { lastKey = "" }
    /**
     * Runs on serviceScope. The instance is handed to notificationController.
     */
    private val notificationRefreshCooldownController = SessionHolder(serviceScope)
    private val mediaSessionMetadataState = MetadataState().apply { lastKey = "" }
    /**
     * Shared by most controllers below. playbackState is set here so that no controller reads it
     * before an initial value exists.
     */
    val playbackRuntimeState = PlayerSupplier().apply { playbackState = 1 }
    private val mediaSessionLifecycleController = MediaSessionController(
        this,
        playbackRuntimeState,
        JukeboxPlayerAction(this, 9),
        JukeboxPlayerAction(this, 13),
        JukeboxPlayerAction(this, 22),
        BroadcastAction(this, 2),
        Transform(1),
        ZeroArgAction(24),
        ZeroArgAction(25),
    )
    /**
     * Holds the same sleepPauseState and playbackRuntimeState that other controllers use. A fade
     * therefore acts on the state they observe.
     */
    private val sleepFadeController = FadeController(
        serviceScope,
        sleepPauseState,
        playbackRuntimeState,
        ActionCallback2(this, 1),
        PlaybackCallback(this, 5),
    )
    internal val audioFocusState = VolatileFlag()
    val streamErrorState = CancellationFlag()
    /**
     * Exposes retrySignal, which playerErrorLifecycleController reads at construction. This
     * property must stay declared above that controller.
     */
    private val retryLifecycleController = RetryController(
        serviceScope,
        retryState,
        streamErrorState,
        PlayerCommand(this, 17),
        PlayerCommand(this, 22),
        PlayerActionSupplier(this, 1),
        ActionHandler(this, 20),
        JukeboxCommandDispatcher2(this, 24),
    )
    /**
     * Its listeners collection is passed by reference to playbackDispatchController. Registrations
     * made here are seen by the dispatch controller without copying.
     */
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
     * Reads listenerRegistryController.listeners during initialization, so it must stay declared
     * after listenerRegistryController.
     */
    private val playbackDispatchController = PlaybackDispatchController(
        this,
        playbackStateStore,
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        mainThreadRunner as ActionCallback2,
        listenerRegistryController.listeners,
        JukeboxCommandDispatcher2(this, 25),
        ValueSupplier(this, 1),
        ValueSupplier(this, 2),
        ValueSupplier(this, 3),
        ActionHandler(this, 23),
    )
    private val lastPlayedState = ElapsedTimeTracker()
    /**
     * Shares audioFocusState, pauseState and lastPlayedState with the pause, destroy and station
     * controllers. A focus change is visible to them through those objects.
     */
    private val audioFocusLifecycleController = AudioFocusManager(
        ValueSupplier(this, 4),
        audioFocusState,
        playbackRuntimeState,
        pauseState,
        lastPlayedState,
        ValueSupplier(this, 5),
        ValueSupplier(this, 6),
        ValueSupplier(this, 7),
        JukeboxCommandDispatcher2(this, 26),
        ValueSupplier(this, 8),
        ValueSupplier(this, 9),
        ValueSupplier(this, 10),
    )
    /**
     * Casts currentQueue to ArrayList, sharing the single queue list described at currentQueue.
     */
    private val queueUserActionController = QueueUserActionController(
        recordingSessionState,
        currentQueue as ArrayList<Station>,
        ValueSupplier(this, 12),
        ValueSupplier(this, 13),
        ValueSupplier(this, 14),
        ValueSupplier(this, 15),
        SelectionAction(this, 5),
        JukeboxCommandDispatcher2(this, 27),
        ZeroArgAction(29),
        ValueSupplier(this, 16),
        ValueSupplier(this, 17),
        ValueSupplier(this, 19),
        ValueSupplier(this, 20),
        ValueSupplier(this, 21),
    )
    private val notificationChromeController = NotificationChromeController(
        this,
        playbackRuntimeState,
        currentStationState,
        ValueSupplier(this, 22),
        ValueSupplier(this, 23),
        ValueSupplier(this, 24),
    )
    /**
     * Receives the same notificationPostState as foregroundStartupController, and the same
     * notificationRefreshState and mediaSessionMetadataState as the selection and metadata
     * controllers. All of these are declared above, as the initializer order requires.
     */
    private val notificationController = RadioNotificationController(
        this,
        ValueSupplier(this, 25),
        mainThreadRunner as ActionCallback2,
        ValueSupplier(this, 26),
        ValueSupplier(this, 27),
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
        ValueSupplier(this, 29),
        RetryScheduler(0),
        JukeboxPlayerAction2(this, 0),
        JukeboxCommandDispatcher2(this, 28),
    )
    private val userSkipState = UserSkipState()
    private val navigationSkipState = NavigationSkipState().apply { lastStationId = "" }
    private val serviceTaskExecutor = ServiceTaskExecutor()
    private val staleStreamRefreshState = StaleStreamRefreshState()
    private val podcastShowFeedResolveState = PodcastShowFeedResolveState()
    /**
     * Reads podcastShowFeedResolveState, which is declared just above it, and shares the queue
     * list and navigation state with the queue controllers.
     */
    val podcastLifecycleController = PodcastLifecycleController(
        this,
        serviceScope,
        JukeboxPlayerAction2(this, 1),
        currentQueue as ArrayList<Station>,
        JukeboxPlayerAction2(this, 2),
        JukeboxPlayerAction2(this, 3),
        stationSwitchState,
        playbackRuntimeState,
        playbackNavigationState,
        currentStationState,
        podcastShowFeedResolveState,
        JukeboxPlayerAction2(this, 4),
        JukeboxPlayerAction2(this, 5),
        RetryScheduler(1),
        ActionCallback2(this, 2),
        ActionCallback2(this, 5),
        JukeboxPlayerAction2(this, 7),
        JukeboxPlayerAction2(this, 8),
    )
    /**
     * serviceTaskExecutor is the same instance given to currentStationSelectionController and
     * destroyController.
     */
    private val restoreLifecycleController = PlaybackStateRestorer2(
        this,
        JukeboxPlayerAction2(this, 9),
        currentStationState,
        playbackNavigationState,
        playbackRuntimeState,
        pauseState,
        streamErrorState,
        currentQueue as ArrayList<Station>,
        JukeboxPlayerAction2(this, 10),
        JukeboxCommandDispatcher2(this, 29),
        serviceTaskExecutor,
        ActionCallback2(this, 2),
        ActionCallback2(this, 6),
        ActionHandler(this, 24),
        BooleanFlag2(this, 0),
        BooleanFlag2(this, 1),
        JukeboxPlayerAction2(this, 11),
        JukeboxPlayerAction2(this, 12),
        JukeboxPlayerAction2(this, 13),
        JukeboxPlayerAction2(this, 14),
    )
    private val loggedStreamFailureState = SynchronizedSetHolder()
    /**
     * streamErrorLifecycleController and playerCallbackLifecycleController both receive this one
     * coordinator, so they consult a single set of logged failures.
     */
    private val loggedStreamFailureCoordinator = LoggedStreamFailureCoordinator(
        loggedStreamFailureState,
        PlaybackCallback(this, 9),
    )
    private val startupStateController = StartupStateController(
        this,
        JukeboxPlayerAction2(this, 15),
        ActionCallback2(this, 2),
        JukeboxPlayerAction2(this, 18),
        JukeboxPlayerAction2(this, 24),
        JukeboxPlayerAction2(this, 29),
        ServiceCommandAction(this, 9),
        ServiceCommandAction(this, 17),
        ServiceCommandAction(this, 24),
        PlaybackAction(this, 7),
        JukeboxCommandDispatcher2(this, 1),
        PlaybackAction(this, 21),
        PlaybackAction(this, 28),
        JukeboxPlayerAction(this, 12),
        JukeboxPlayerAction(this, 17),
        JukeboxPlayerAction(this, 25),
        BroadcastAction(this, 5),
        BroadcastAction(this, 15),
    )
    private val lastPlaybackStreamErrorState = LastError().apply {
        stationId = ""
        message = ""
    }
    private val sleepTimerPlaybackCoordinator = SleepTimerPlaybackCoordinator()
    /**
     * Shares sleepTimerPlaybackCoordinator with destroyController and drives the fade through
     * sleepFadeController. Both must be declared above this property.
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
     * mediaSourceFactoryProvider is the same instance used by stationPlaybackController and
     * playerErrorLifecycleController.
     */
    private val playerLifecycleController = PlayerFactory(
        this,
        PlayerCommand(this, 6),
        JukeboxCommandDispatcher2(this, 16),
        mediaSourceFactoryProvider,
        ActionCallback2(this, 2),
    )
    private val playbackAnalyticsSessionState = PlaybackAnalyticsSession().apply {
        sessionId = ""
        stationId = ""
        stationName = ""
        streamUrl = ""
        // The only field given a non-empty starting value. Any other content type has to be
        // written explicitly.
        contentType = "radio"
        source = ""
    }
    private val startupAttemptState = StartupAttempt().apply {
        startedAtMs = -1L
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
        ActionHandler(this, 22),
    )
    private val namedAnalyticsController = StationPlaybackTracker(serviceScope)
    /**
     * Many of these arguments share a type (BooleanFlag2, ActionHandler, JukeboxPlayerAction2).
     * Swapping two of the same type still compiles, so the order must be kept in step with the
     * constructor's parameters.
     */
    private val stationPlaybackController = StationPlaybackController(
        ValueSupplier(this, 11),
        ValueSupplier(this, 18),
        ValueSupplier(this, 28),
        JukeboxPlayerAction2(this, 6),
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
        ActionHandler(this, 25),
        BooleanFlag2(this, 3),
        JukeboxPlayerAction2(this, 16),
        JukeboxPlayerAction2(this, 17),
        StationAction(this, 4),
        BooleanFlag2(this, 4),
        BooleanFlag2(this, 5),
        BooleanFlag2(this, 6),
        BooleanFlag2(this, 7),
        SelectionAction(this, 6),
        ActionHandler(this, 26),
        SelectionAction(this, 7),
        ActionHandler(this, 27),
        ActionHandler(this, 28),
        BooleanFlag2(this, 8),
        JukeboxPlayerAction2(this, 19),
        BooleanFlag2(this, 9),
        JukeboxPlayerAction2(this, 20),
        JukeboxPlayerAction2(this, 21),
        JukeboxPlayerAction2(this, 22),
        JukeboxPlayerAction2(this, 23),
        SelectionAction(this, 8),
    )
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
        JukeboxPlayerAction2(this, 25),
        BooleanFlag2(this, 10),
        BooleanFlag2(this, 11),
        JukeboxPlayerAction2(this, 26),
        JukeboxPlayerAction2(this, 27),
        BooleanFlag2(this, 12),
        JukeboxPlayerAction2(this, 28),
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
    private val forceStartController = ForceStartController(
        ServiceCommandAction(this, 14),
        ServiceCommandAction(this, 15),
        ServiceCommandAction(this, 16),
        ServiceCommandAction(this, 18),
        PauseAction(this, 0),
        BooleanFlag2(this, 15),
        StationAction(this, 5),
    )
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
        PlaybackAction(this, 0),
        PlaybackAction(this, 1),
        PlaybackAction(this, 2),
        PlaybackAction(this, 3),
        PlaybackAction(this, 4),
        JukeboxCommandDispatcher2(this, 0),
        ActionHandler(this, 0),
    )
    /**
     * This QuarantineState is reachable only through this controller. analyticsLifecycleController
     * and currentStationSelectionController receive the same controller, so both see one
     * quarantine state.
     */
    private val quarantinePlaybackController = QuarantinePlaybackController(
        QuarantineState().apply { stationId = "" }
    )
    /**
     * Receives the service twice, once for each of two separate parameters.
     */
    private val analyticsLifecycleController = AnalyticsLifecycleController(
        this,
        this,
        PlaybackAction(this, 5),
        PlaybackAction(this, 6),
        currentQueue as ArrayList<Station>,
        PlaybackAction(this, 8),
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
        PlaybackAction(this, 9),
        PlaybackAction(this, 10),
        PlaybackAction(this, 11),
        PlaybackAction(this, 12),
        PlaybackAction(this, 13),
        PlaybackAction(this, 14),
    )
    /**
     * Shares namedAnalyticsController with analyticsLifecycleController, so both report into one
     * tracker. It also runs on serviceScope.
     */
    private val watchdogLifecycleController = WatchdogLifecycleController(
        serviceScope,
        this,
        PlaybackAction(this, 15),
        PlaybackAction(this, 16),
        playbackRuntimeState,
        currentStationState,
        playbackNavigationState,
        navigationSkipState,
        userSkipState,
        pauseState,
        retryState,
        streamErrorState,
        namedAnalyticsController,
        PlaybackAction(this, 17),
        PlaybackAction(this, 18),
        JukeboxCommandDispatcher2(this, 2),
        PlaybackAction(this, 20),
        SelectionAction(this, 0),
        ActionHandler(this, 1),
        ActionHandler(this, 2),
        JukeboxCommandDispatcher2(this, 3),
        PlaybackAction(this, 22),
        ZeroArgAction(21),
        ZeroArgAction(22),
    )
    private val currentStationSelectionController = CurrentStationSelectionController(
        this,
        PlaybackAction(this, 23),
        serviceTaskExecutor,
        currentStationState,
        playbackNavigationState,
        resolvedArtworkState,
        artworkLookupState,
        notificationRefreshState,
        mediaSessionMetadataState,
        quarantinePlaybackController,
        nowPlayingMetadataCache,
        ActionHandler(this, 3),
        PlaybackAction(this, 25),
        PlaybackAction(this, 26),
        ActionHandler(this, 4),
        PlaybackAction(this, 27),
        PlaybackAction(this, 29),
        JukeboxPlayerAction(this, 0),
    )
    /**
     * Receives both main-thread executors, mainThreadRunner and mainThreadPoster, cast back to
     * ActionCallback2. Both initializers must keep that concrete type.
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
        JukeboxCommandDispatcher2(this, 4),
        ActionHandler(this, 5),
        JukeboxCommandDispatcher2(this, 5),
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
     * Shares staleStreamRefreshState, streamUriVariantState and lastPlaybackStreamErrorState with
     * the stream-error and player-callback controllers.
     */
    private val failureRefreshLifecycleController = FailureRefreshLifecycleController(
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
        JukeboxCommandDispatcher2(this, 6),
        JukeboxPlayerAction(this, 10),
        JukeboxCommandDispatcher2(this, 7),
        ActionCallback2(this, 2),
        mainThreadRunner as ActionCallback2,
        JukeboxPlayerAction(this, 11),
        ActionHandler(this, 6),
        ActionHandler(this, 7),
        StationAction(this, 0),
        ActionHandler(this, 8),
        StationAction(this, 1),
    )
    private val radioStateListener = RadioStateListener(this)
    /**
     * Takes serviceScope, serviceTaskExecutor, radioStateListener and
     * sleepTimerPlaybackCoordinator. Each of these must be declared above this property.
     */
    private val destroyController = DestroyController(
        this,
        PlaybackCallback(this, 2),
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
        JukeboxCommandDispatcher2(this, 8),
        JukeboxPlayerAction(this, 16),
        JukeboxCommandDispatcher2(this, 9),
        JukeboxPlayerAction(this, 18),
        JukeboxPlayerAction(this, 19),
        JukeboxCommandDispatcher2(this, 10),
        JukeboxPlayerAction(this, 20),
        JukeboxPlayerAction(this, 21),
        JukeboxPlayerAction(this, 23),
        JukeboxPlayerAction(this, 24),
        JukeboxCommandDispatcher2(this, 11),
        ActionHandler(this, 9),
        JukeboxPlayerAction(this, 26),
        JukeboxPlayerAction(this, 27),
    )
    private val closeCommandController = CloseCommandController(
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
    private val taskRemovedController = TaskRemovedController(
        BroadcastAction(this, 7),
        lastPlayedState,
        BroadcastAction(this, 8),
    )
    private val transportController = TransportController(
        BroadcastAction(this, 9),
        BroadcastAction(this, 10),
        BroadcastAction(this, 11),
        BroadcastAction(this, 12),
        BroadcastAction(this, 13),
        BroadcastAction(this, 14),
    )
    private val startCommandController = StartCommandController(
        ActionHandler(this, 10),
        JukeboxCommandDispatcher2(this, 12),
        JukeboxCommandDispatcher2(this, 13),
        Transform(2),
    )
    private val queueLifecycleController = RadioQueueController2(
        this,
        currentQueue as ArrayList<Station>,
        playbackNavigationState,
        recordingSessionState,
        podcastTransientState,
        BroadcastAction(this, 16),
        BroadcastAction(this, 17),
        ZeroArgAction(23),
        BroadcastAction(this, 18),
        BroadcastAction(this, 19),
        ActionHandler(this, 11),
        BroadcastAction(this, 21),
        BroadcastAction(this, 22),
        SelectionAction(this, 1),
        JukeboxCommandDispatcher2(this, 14),
        StationAction(this, 2),
        ActionCallback2(this, 2),
        BroadcastAction(this, 23),
        BroadcastAction(this, 24),
        BroadcastAction(this, 25),
    )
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
        JukeboxCommandDispatcher2(this, 15),
        PlayerCommand(this, 8),
        PlayerCommand(this, 9),
        ActionCallback2(this, 2),
        StationAction(this, 3),
    )
    /**
     * Reads retryLifecycleController.retrySignal at the point this initializer runs, so moving
     * this property above retryLifecycleController would break construction.
     */
    private val playerErrorLifecycleController = PlayerErrorLifecycleController(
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
        ActionHandler(this, 12),
        ActionHandler(this, 13),
        ActionHandler(this, 14),
        JukeboxCommandDispatcher2(this, 17),
        SelectionAction(this, 2),
        JukeboxCommandDispatcher2(this, 18),
        ActionHandler(this, 15),
        PlayerCommand(this, 14),
        PlayerCommand(this, 15),
        PlayerCommand(this, 16),
        ActionHandler(this, 16),
        PlayerCommand(this, 18),
        ActionHandler(this, 17),
        PlayerCommand(this, 19),
        PlayerCommand(this, 20),
        JukeboxCommandDispatcher2(this, 19),
        JukeboxCommandDispatcher2(this, 20),
        ActionHandler(this, 18),
        SelectionAction(this, 3),
        SelectionAction(this, 4),
        ActionHandler(this, 19),
        PlayerCommand(this, 23),
        ZeroArgAction(26),
        ZeroArgAction(27),
        ZeroArgAction(28),
    )
    /**
     * Shares loggedStreamFailureCoordinator and lastPlaybackStreamErrorState with
     * streamErrorLifecycleController, so a failure recorded by either controller is seen by both.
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
        JukeboxCommandDispatcher2(this, 21),
        PlayerActionSupplier(this, 5),
        PlayerActionSupplier(this, 7),
        PlayerActionSupplier(this, 8),
        PlayerActionSupplier(this, 9),
        PlayerActionSupplier(this, 10),
        PlayerActionSupplier(this, 11),
        PlayerActionSupplier(this, 12),
        JukeboxCommandDispatcher2(this, 22),
        PlayerActionSupplier(this, 13),
        JukeboxCommandDispatcher2(this, 23),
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
        ActionHandler(this, 21),
    )
}

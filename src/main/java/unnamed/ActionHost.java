/*
 * Gathers the playback service, state providers, analytics checks and player command thunks, and
 * turns them into the two inputs that RoomTransactionRunner.runPlayback needs. On each refresh,
 * buildState reads the providers afresh into a ScreenState snapshot, and createCallbacks wraps the
 * stored collaborators in a new RadioStationPlaybackOrchestratorCallbacks. Both are then handed to
 * the runner. The refresh methods are synchronized on the host, so playback runs started from
 * different threads run one after another.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ActionHost {
    /**
     * Used by the callbacks that flush analytics, request audio focus, turn sleep off, skip
     * stations, dispatch playback errors and save podcast progress.
     */
    public final RadioPlaybackService2 service;
    public final Provider2 queueProvider;
    public final Provider2 indexProvider;
    public final PlayerCommandThunk currentStationIdProvider;
    public final CachedStrings cachedStrings;
    public final ActionCallback2 primaryAction;
    public final ActionCallback2 secondaryAction;
    public final RetryState playbackController;
    public final CancellationFlag cancellationFlag;
    public final VolatileFlag volatileFlag;
    public final PodcastTransientState navigator;
    public final UserSkipState flagHolder;
    public final StreamSource streamSource;
    public final StatusFlags statusFlags;
    public final StreamRequestFactory streamRequests;
    public final ErrorReporter errorReporter;
    public final BooleanFlag2 flagA;
    public final Check2 check;
    public final BooleanFlag2 flagB;
    public final PlayerCommandThunk playCommand;
    public final PlayerCommandThunk pauseCommand;
    public final StationAction pagerState;
    public final BooleanFlag2 flagC;
    public final BooleanFlag2 flagD;
    public final BooleanFlag2 flagE;
    public final BooleanFlag2 flagF;
    public final SelectionAction jukeboxCallback;
    public final Check2 check2;
    public final SelectionAction selectionCallback;
    public final Check2 check3;
    public final Check2 check4;
    public final BooleanFlag2 flagG;
    public final PlayerCommandThunk skipCommand;
    public final BooleanFlag2 flagH;
    public final PlayerCommandThunk stopCommand;
    public final PlayerCommandThunk seekCommand;
    public final PlayerCommandThunk volumeCommand;
    public final PlayerCommandThunk repeatCommand;
    public final SelectionAction shuffleCallback;
    public final PlaybackRuntimeState filterConfig;
    /**
     * Invoked on every buildState, so each playback run sees the player as it is at that moment.
     */
    public final Provider2 playerProvider;
    public final StationSwitchState sessionStore;
    /** The host's lifecycle callbacks, run on the main thread by ActionRunnable3. */
    public Function0 onReady, onPause, onResume, onStop, onShow, onHide;
    public Function1 onActiveChanged, onRemove, onItemSelected;
    /** A library row's callbacks (ActionClickListener): play or shuffle it, its overflow menu. */
    public Function2 onAction, onOverflowClick;
    public ThrottleState state;

    /**
     * The parameters arrive in a different order from the field declarations, and many share a
     * type: eight BooleanFlag2, eight PlayerCommandThunk and four Check2. A swapped argument still
     * compiles, so callers must match this signature position by position.
     */
    public ActionHost(Provider2 playerProvider, Provider2 queueProvider, Provider2 indexProvider, PlayerCommandThunk currentStationIdProvider, CachedStrings cachedStrings, PlaybackRuntimeState filterConfig, ActionCallback2 primaryAction, ActionCallback2 secondaryAction, RetryState playbackController, CancellationFlag cancellationFlag, StationSwitchState sessionStore, VolatileFlag volatileFlag, PodcastTransientState navigator, UserSkipState flagHolder, RadioPlaybackService2 service, StreamSource streamSource, StatusFlags statusFlags, StreamRequestFactory streamRequests, ErrorReporter errorReporter, BooleanFlag2 flagA, Check2 check, BooleanFlag2 flagB, PlayerCommandThunk playCommand, PlayerCommandThunk pauseCommand, StationAction pagerState, BooleanFlag2 flagC, BooleanFlag2 flagD, BooleanFlag2 flagE, BooleanFlag2 flagF, SelectionAction jukeboxCallback, Check2 check2, SelectionAction selectionCallback, Check2 check3, Check2 check4, BooleanFlag2 flagG, PlayerCommandThunk skipCommand, BooleanFlag2 flagH, PlayerCommandThunk stopCommand, PlayerCommandThunk seekCommand, PlayerCommandThunk volumeCommand, PlayerCommandThunk repeatCommand, SelectionAction shuffleCallback) {
        this.playerProvider = playerProvider;
        this.queueProvider = queueProvider;
        this.indexProvider = indexProvider;
        this.currentStationIdProvider = currentStationIdProvider;
        this.cachedStrings = cachedStrings;
        this.filterConfig = filterConfig;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.playbackController = playbackController;
        this.cancellationFlag = cancellationFlag;
        this.sessionStore = sessionStore;
        this.volatileFlag = volatileFlag;
        this.navigator = navigator;
        this.flagHolder = flagHolder;
        this.service = service;
        this.streamSource = streamSource;
        this.statusFlags = statusFlags;
        this.streamRequests = streamRequests;
        this.errorReporter = errorReporter;
        this.flagA = flagA;
        this.check = check;
        this.flagB = flagB;
        this.playCommand = playCommand;
        this.pauseCommand = pauseCommand;
        this.pagerState = pagerState;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.flagF = flagF;
        this.jukeboxCallback = jukeboxCallback;
        this.check2 = check2;
        this.selectionCallback = selectionCallback;
        this.check3 = check3;
        this.check4 = check4;
        this.flagG = flagG;
        this.skipCommand = skipCommand;
        this.flagH = flagH;
        this.stopCommand = stopCommand;
        this.seekCommand = seekCommand;
        this.volumeCommand = volumeCommand;
        this.repeatCommand = repeatCommand;
        this.shuffleCallback = shuffleCallback;
    }

    /**
     * Builds a fresh callback bundle on every call, and each lambda forwards to a field or to a
     * static helper on the service or RoomTransactionRunner. The entries are positional and mostly
     * share erased functional types, so their order must match the
     * RadioStationPlaybackOrchestratorCallbacks constructor exactly. Untyped arguments are cast to
     * Station, Integer, PlaybackException or ResolvedStream, and a wrong type in a slot throws
     * ClassCastException.
     */
    public final RadioStationPlaybackOrchestratorCallbacks createCallbacks() {
        // The lambdas capture this local copy of the service, while the other entries read fields
        // through this.
        RadioPlaybackService2 service = this.service;
        // The podcast predicate accepts a station only when it is a podcast station and not itself
        // an episode. The analytics checks send the station id under keys such as
        // radio_progress_skip and radio_station_failed. The no-stream skip and the error dispatch
        // both tag their reason as no_stream_url. The last entry turns a message into a
        // PlaybackException with no cause and ERROR_CODE_IO_UNSPECIFIED.
        return new RadioStationPlaybackOrchestratorCallbacks(
                v -> flagA.invoke(v),
                v -> check.invoke("radio_play_entry", v),
                v -> flagB.invoke(v),
                () -> playCommand.invoke(),
                () -> pauseCommand.invoke(),
                v -> FontLoader.isPodcastStation((Station) v) && !FontLoader.isPodcastEpisode((Station) v),
                v -> { RoomTransactionRunner.playShow(this, (Station) v); return Unit.INSTANCE; },
                v -> { RoomTransactionRunner.stopOtherRecording(this, (Station) v); return Unit.INSTANCE; },
                v -> check2.invoke("radio_progress_skip", ((Station) v).getStationIdProperty()),
                v -> { service.getPodcastLifecycleController().saveProgress(false); return Unit.INSTANCE; },
                v -> flagC.invoke(v),
                v -> { RadioPlaybackService2.flushNamedAnalytics(service); return Unit.INSTANCE; },
                v -> RadioStreamUtils.needsPlaylistResolution((Station) v),
                v -> RoomTransactionRunner.retryStart(this, (RoomTransactionRunner.ResolvedStream) v),
                v -> pagerState.invoke(v, false, true, true),
                v -> check3.invoke("radio_station_no_stream", ((Station) v).getStationIdProperty()),
                v -> check4.invoke("radio_station_failed", ((Station) v).getStationIdProperty()),
                v -> RadioPlaybackService2.skipToNextStation(service, (Integer) v, "no_stream_url"),
                v -> { RadioPlaybackService2.dispatchPlaybackError(service, (PlaybackException) v, "no_stream_url"); return Unit.INSTANCE; },
                v -> {
                    // An IOException from resolving the stream becomes a null result, so the
                    // orchestrator gets null instead of an exception; unchecked exceptions still
                    // propagate.
                    try {
                        return RoomTransactionRunner.resolveStream(this, (Station) v);
                    } catch (java.io.IOException e) {
                        return null;
                    }
                },
                v -> flagE.invoke(v),
                () -> skipCommand.invoke(),
                () -> RadioPlaybackService2.setSleepEnabled(service, false),
                () -> stopCommand.invoke(),
                () -> seekCommand.invoke(),
                () -> volumeCommand.invoke(),
                () -> RadioPlaybackService2.requestAudioFocus(service),
                v -> { RoomTransactionRunner.playResolved(this, (RoomTransactionRunner.ResolvedStream) v); return Unit.INSTANCE; },
                v -> RoomTransactionRunner.retryStart(this, (RoomTransactionRunner.ResolvedStream) v),
                () -> flagHolder.value = false,
                m -> new PlaybackException((String) m, null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        );
    }

    /**
     * Moves the int from first to second position for refreshInternal and always passes false as
     * the fourth flag.
     */
    public final synchronized void refresh(int i, boolean firstFlag, boolean secondFlag) {
        refreshInternal(firstFlag, i, secondFlag, false);
    }

    /**
     * State is built before the callbacks, and runPlayback executes while this host's monitor is
     * held, so a concurrent refresh waits until it returns.
     */
    public final synchronized void refreshInternal(boolean firstFlag, int i, boolean secondFlag, boolean thirdFlag) {
        ScreenState buildState = buildState();
        RadioStationPlaybackOrchestratorCallbacks createCallbacks = createCallbacks();
        RoomTransactionRunner.runPlayback(i, firstFlag, secondFlag, thirdFlag, buildState, createCallbacks);
    }

    /**
     * Each provider is invoked once per call. The queue must be a List, the index a Number
     * narrowed with intValue and the station id a String, or the casts throw. filterConfig is
     * passed whole, and its playing value is also copied out as it stands at this call.
     */
    public final ScreenState buildState() {
        return new ScreenState(
                this.playerProvider.invoke(),
                (List) this.queueProvider.invoke(),
                ((Number) this.indexProvider.invoke()).intValue(),
                (String) this.currentStationIdProvider.invoke(),
                this.cachedStrings,
                this.filterConfig,
                this.filterConfig.playing,
                PlaybackUiHelper.isInitialized,
                this.primaryAction,
                this.secondaryAction,
                this.playbackController,
                this.cancellationFlag,
                this.sessionStore,
                this.volatileFlag
        );
    }
}

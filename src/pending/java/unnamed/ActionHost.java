package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import java.util.List;

public final class ActionHost {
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
    public final Provider2 playerProvider;
    public final StationSwitchState sessionStore;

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

    public final RadioStationPlaybackOrchestratorCallbacks createCallbacks() {
        return new RadioStationPlaybackOrchestratorCallbacks(
                new HandlerFactory(this, 0),
                new HandlerFactory(this, 1),
                new HandlerFactory(this, 1),
                new ActionRunnable3(this, 6),
                new ActionRunnable3(this, 7),
                new HandlerFactory(this, 1),
                new HandlerFactory(this, 6),
                new HandlerFactory(this, 7),
                new HandlerFactory(this, 8),
                new HandlerFactory(this, 9),
                new HandlerFactory(this, 4),
                new HandlerFactory(this, 10),
                new Preconditions2(),
                new HandlerFactory(this, 11),
                new HandlerFactory(this, 12),
                new HandlerFactory(this, 13),
                new HandlerFactory(this, 14),
                new HandlerFactory(this, 15),
                new HandlerFactory(this, 16),
                new Preconditions2(),
                new HandlerFactory(this, 2),
                new ActionRunnable3(this, 0),
                new ActionRunnable3(this, 1),
                new ActionRunnable3(this, 2),
                new ActionRunnable3(this, 3),
                new ActionRunnable3(this, 4),
                new ResultHolder(2, this),
                new HandlerFactory(this, 3),
                new HandlerFactory(this, 5),
                new ActionRunnable3(this, 5),
                new Preconditions2()
        );
    }

    public final synchronized void refresh(int i, boolean firstFlag, boolean secondFlag) {
        refreshInternal(firstFlag, i, secondFlag, false);
    }

    public final synchronized void refreshInternal(boolean firstFlag, int i, boolean secondFlag, boolean thirdFlag) {
        ScreenState buildState = buildState();
        RadioStationPlaybackOrchestratorCallbacks createCallbacks = createCallbacks();
        RoomTransactionRunner.runPlayback(i, firstFlag, secondFlag, thirdFlag, buildState, createCallbacks);
    }

    public final ScreenState buildState() {
        return new ScreenState(
                this.playerProvider.owner.getCurrentState(),
                (List) this.queueProvider.invoke(),
                ((Number) this.indexProvider.invoke()).intValue(),
                (String) this.currentStationIdProvider.invoke(),
                this.cachedStrings.value,
                this.filterConfig.second,
                this.filterConfig.first,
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

package unnamed;

import java.util.List;

/**
 * Everything the radio playback screen shows at one moment.
 */
public final class ScreenState {
    public final Object playerState;
    public final List queue;
    public final int index;
    public final String currentStationId;
    public final Object strings;
    public final Object filterSecond;
    public final Object filterFirst;
    public final boolean initialized;
    public final ActionCallback2 primaryAction;
    public final ActionCallback2 secondaryAction;
    public final Object playbackController;
    public final Object cancellationFlag;
    public final SessionStore sessionStore;
    public final Object volatileFlag;

    public ScreenState(Object playerState, List queue, int index, String currentStationId, Object strings, Object filterSecond, Object filterFirst, boolean initialized, ActionCallback2 primaryAction, ActionCallback2 secondaryAction, Object playbackController, Object cancellationFlag, SessionStore sessionStore, Object volatileFlag) {
        this.playerState = playerState;
        this.queue = queue;
        this.index = index;
        this.currentStationId = currentStationId;
        this.strings = strings;
        this.filterSecond = filterSecond;
        this.filterFirst = filterFirst;
        this.initialized = initialized;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.playbackController = playbackController;
        this.cancellationFlag = cancellationFlag;
        this.sessionStore = sessionStore;
        this.volatileFlag = volatileFlag;
    }
}

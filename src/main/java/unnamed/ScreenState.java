/*
 * An immutable value built in one constructor call: each of its fourteen arguments is stored
 * unchanged in the final field of the same name, and no other code runs.
 */
package unnamed;

import java.util.List;

/**
 * What the radio station playback orchestrator reads at the start of a station: the player, the
 * queue and index, the current station, the runtime state and the service's callbacks.
 */
public final class ScreenState {
    public final Object player;
    /**
     * Only the list reference is kept, not a copy, so later changes to the caller's list show
     * through this field.
     */
    public final List queue;
    /**
     * Stored as given; nothing here checks it against the queue's size.
     */
    public final int index;
    public final String currentStationId;
    public final CachedStrings strings;
    public final PlaybackRuntimeState runtime;
    public final boolean playing;
    public final boolean initialized;
    public final ActionCallback2 primaryAction;
    public final ActionCallback2 secondaryAction;
    public final RetryState playbackController;
    public final Object cancellationFlag;
    public final StationSwitchState sessionStore;
    public final Object volatileFlag;

    /**
     * Several parameters share a type (the two ActionCallback2 values, and player,
     * cancellationFlag and volatileFlag as Object), so swapping them at a call site still
     * compiles.
     */
    public ScreenState(Object player, List queue, int index, String currentStationId, CachedStrings strings,
            PlaybackRuntimeState runtime, boolean playing, boolean initialized, ActionCallback2 primaryAction,
            ActionCallback2 secondaryAction, RetryState playbackController, Object cancellationFlag,
            StationSwitchState sessionStore, Object volatileFlag) {
        this.player = player;
        this.queue = queue;
        this.index = index;
        this.currentStationId = currentStationId;
        this.strings = strings;
        this.runtime = runtime;
        this.playing = playing;
        this.initialized = initialized;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.playbackController = playbackController;
        this.cancellationFlag = cancellationFlag;
        this.sessionStore = sessionStore;
        this.volatileFlag = volatileFlag;
    }
}

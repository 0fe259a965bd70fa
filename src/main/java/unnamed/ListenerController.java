/*
 * Keeps the player-state listeners and, when one is newly added, copies the playback state, the
 * previous/next flags, the current station and the genre on the calling thread, then replays them
 * to that listener on the main thread. The listener therefore sees the values as they stood when
 * it was added, even if they change before the main thread runs the replay.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

/**
 * The radio service's player-state listeners. A listener added here is told the current state at
 * once, on the main thread, so it starts in step with the service.
 */
public final class ListenerController {
    public final MainThreadExecutor mainThread;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final CachedStrings stationInfo;
    public final PlaybackNavigationState navigationState;
    public final Function0 queueIndex;
    public final Function0 canPlayPrevious;
    public final Function0 canPlayNext;
    /**
     * A copy-on-write set: add returns false for a listener already present, and walking the set
     * is unaffected by listeners added or removed meanwhile.
     */
    public final CopyOnWriteArraySet<PlayerStateListener> listeners = new CopyOnWriteArraySet<>();
    /** The listener set through setOnChangePlayerStateListener; it is also in listeners. */
    public PlayerStateListener primaryListener;

    public ListenerController(MainThreadExecutor mainThread, PlaybackRuntimeState playbackRuntimeState, CachedStrings stationInfo,
            PlaybackNavigationState navigationState, Function0 queueIndex, Function0 canPlayPrevious, Function0 canPlayNext) {
        this.mainThread = mainThread;
        this.playbackRuntimeState = playbackRuntimeState;
        this.stationInfo = stationInfo;
        this.navigationState = navigationState;
        this.queueIndex = queueIndex;
        this.canPlayPrevious = canPlayPrevious;
        this.canPlayNext = canPlayNext;
    }

    public final void addListener(PlayerStateListener listener) {
        // A null listener, or one already in the set, returns without any replay, so adding the
        // same listener twice notifies it only once.
        if (listener == null || !this.listeners.add(listener)) {
            return;
        }
        PlaybackRuntimeState state = this.playbackRuntimeState;
        CachedStrings station = this.stationInfo;
        boolean playing = state.playing;
        int playbackState = state.playbackState;
        // Both flags are unboxed from the suppliers' results, so a supplier returning null throws
        // NullPointerException here.
        boolean hasPrevious = (Boolean) this.canPlayPrevious.invoke();
        boolean hasNext = (Boolean) this.canPlayNext.invoke();
        String stationId = station.name;
        String title = station.title;
        String subtitle = station.artist;
        String logo = station.album;
        String genre = this.navigationState.genreId;
        this.mainThread.execute(() -> {
            listener.onStateChanged(playing, playbackState);
            listener.onQueueChanged(hasPrevious, hasNext);
            // The station is announced only with a non-empty id; with an id of "" the listener
            // gets just the state and the queue flags.
            if (stationId != null && stationId.length() > 0) {
                listener.onStationSelected(stationId, title, subtitle, logo, "", genre, "", 0);
            }
        });
    }
}

/*
 * Keeps the mini player's UI state in a flow that starts at MiniPlayerUiState.EMPTY, and changes
 * it only through dispatch. dispatch runs the reducer on the current value and publishes the
 * result. prefer, update and clear each wrap their argument in an intent and then dispatch it.
 * Observers read a read-only view of the same flow through getState.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import unnamed.DefaultArgsMarker;
import unnamed.StationUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MiniPlayerStateStore {

    private final MutableStateFlow mutableState;
    private final MiniPlayerReducer reducer;

    private final StateFlow<MiniPlayerUiState> state;

    public MiniPlayerStateStore() {
        // Passing mask 1 sets bit 0, so the chained constructor builds a fresh MiniPlayerReducer
        // in place of the null.
        this(null, 1, null);
    }

    public MiniPlayerStateStore(MiniPlayerReducer reducer) {
        // Throws NullPointerException right away for a null reducer, so the failure does not wait
        // until the first dispatch.
        reducer.getClass();
        this.reducer = reducer;
        MutableStateFlow mutableState = StationUtils.wrapNullable(MiniPlayerUiState.EMPTY);
        this.mutableState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
    }

    // Uses a default reducer when bit 0 of the mask is set
    public MiniPlayerStateStore(MiniPlayerReducer reducer, int mask, DefaultArgsMarker marker) {
        this((mask & 1) != 0 ? new MiniPlayerReducer() : reducer);
    }

    public final StateFlow<MiniPlayerUiState> getState() {
        return state;
    }

    /**
     * The read, reduce and write below are one step under the lock, so two concurrent intents
     * cannot both reduce the same old state and lose one update.
     */
    public final synchronized MiniPlayerUiState dispatch(MiniPlayerIntent intent) {
        intent.getClass();
        MiniPlayerUiState updatedState = reducer.reduce((MiniPlayerUiState) mutableState.getValue(), intent);
        mutableState.setValue(updatedState);
        return updatedState;
    }

    public final MiniPlayerUiState prefer(MiniPlayerSource source) {
        source.getClass();
        return dispatch(new MiniPlayerIntent.SourcePreferred(source));
    }

    public final MiniPlayerUiState update(MiniPlayerSnapshot snapshot) {
        snapshot.getClass();
        return dispatch(new MiniPlayerIntent.SnapshotChanged(snapshot));
    }

    public final MiniPlayerUiState clear() {
        return dispatch(MiniPlayerIntent.Clear.INSTANCE);
    }
}

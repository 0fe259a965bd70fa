/*
 * Bundles five handlers supplied by the caller for the mini player transport controls: three
 * boolean setters for play/pause and loading state, and two runnables that mark or clear a pending
 * play request. The object only stores and returns them and never calls any of them itself. When
 * and in what order they run is decided by whoever reads them through the getters. Each reference
 * is fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

import org.jetbrains.annotations.NotNull;

public final class RadioMiniPlayerTransportActions {
    @NotNull
    private final RadioBooleanStateSetter setMiniPlayLoading;
    @NotNull
    private final RadioBooleanStateSetter setMiniPlayPause;
    @NotNull
    private final Runnable clearTransportPlayPending;
    @NotNull
    private final RadioBooleanStateSetter setTransportLoading;
    @NotNull
    private final Runnable markTransportPlayPending;

    /**
     * The parameter order differs from the field order: setMiniPlayPause comes first and
     * setMiniPlayLoading third, so positional callers must follow this signature and not the
     * getter order.
     */
    public RadioMiniPlayerTransportActions(@NotNull RadioBooleanStateSetter setMiniPlayPause,
            @NotNull RadioBooleanStateSetter setTransportLoading,
            @NotNull RadioBooleanStateSetter setMiniPlayLoading,
            @NotNull Runnable clearTransportPlayPending,
            @NotNull Runnable markTransportPlayPending) {
        this.setMiniPlayPause = setMiniPlayPause;
        this.setTransportLoading = setTransportLoading;
        this.setMiniPlayLoading = setMiniPlayLoading;
        this.clearTransportPlayPending = clearTransportPlayPending;
        this.markTransportPlayPending = markTransportPlayPending;
    }

    @NotNull
    public final RadioBooleanStateSetter getSetMiniPlayLoading() {
        return this.setMiniPlayLoading;
    }

    @NotNull
    public final RadioBooleanStateSetter getSetTransportLoading() {
        return this.setTransportLoading;
    }

    @NotNull
    public final RadioBooleanStateSetter getSetMiniPlayPause() {
        return this.setMiniPlayPause;
    }

    @NotNull
    public final Runnable getClearTransportPlayPending() {
        return this.clearTransportPlayPending;
    }

    @NotNull
    public final Runnable getMarkTransportPlayPending() {
        return this.markTransportPlayPending;
    }
}

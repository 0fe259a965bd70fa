/*
 * Immutable holder for the three Runnable callbacks used by the radio transport controls. Getters
 * return the stored instances, and nothing here invokes them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;

public final class RadioTransportActions {
    @NotNull
    private final Runnable clearPendingMiniStation;
    @NotNull
    private final Runnable prepareServiceAndPlayer;
    @NotNull
    private final Runnable ensureServiceReady;

    /**
     * All three parameters are Runnable, so swapped arguments still compile and would silently run
     * the wrong action.
     */
    public RadioTransportActions(@NotNull Runnable clearPendingMiniStation, @NotNull Runnable prepareServiceAndPlayer, @NotNull Runnable ensureServiceReady) {
        this.clearPendingMiniStation = clearPendingMiniStation;
        this.prepareServiceAndPlayer = prepareServiceAndPlayer;
        this.ensureServiceReady = ensureServiceReady;
    }

    @NotNull
    public final Runnable getClearPendingMiniStation() {
        return this.clearPendingMiniStation;
    }

    @NotNull
    public final Runnable getEnsureServiceReady() {
        return this.ensureServiceReady;
    }

    @NotNull
    public final Runnable getPrepareServiceAndPlayer() {
        return this.prepareServiceAndPlayer;
    }
}

/*
 * Bundles the two navigation actions that the shared transport handler receives: a loading-state
 * setter and a dismiss runnable.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogNavigationLoadingSetter;

import java.util.Objects;

public final class RadioNowPlayingDialogTransportNavigationActions {
    /**
     * Handed unchanged to the transport handler; this class never calls it itself.
     */
    @NonNull
    private final RadioDialogNavigationLoadingSetter setNavigationLoading;

    /**
     * Passed as the last argument to the transport handler. Both fields are null-checked once in
     * the constructor and cannot change after that.
     */
    @NonNull
    private final Runnable schedulePodcastDismiss;

    public RadioNowPlayingDialogTransportNavigationActions(@NonNull RadioDialogNavigationLoadingSetter setNavigationLoading, @NonNull Runnable schedulePodcastDismiss) {
        this.setNavigationLoading = Objects.requireNonNull(setNavigationLoading);
        this.schedulePodcastDismiss = Objects.requireNonNull(schedulePodcastDismiss);
    }

    @NonNull
    public RadioDialogNavigationLoadingSetter getSetNavigationLoading() {
        return setNavigationLoading;
    }

    @NonNull
    public Runnable getSchedulePodcastDismiss() {
        return schedulePodcastDismiss;
    }
}

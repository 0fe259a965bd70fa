/*
 * Holds four boolean gates that the playback controller reads through get() on each call rather
 * than caching. Fragment-added and view-attached must both be true for state changes and buffering
 * feedback to proceed. Play-pending feeds the UI decision, and dialog-showing is passed to the
 * now-playing foreground refresh.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import org.jetbrains.annotations.NotNull;

public final class RadioPlaybackServiceGateProviders {
    @NotNull
    private final RadioBooleanProvider fragmentAdded;

    @NotNull
    private final RadioBooleanProvider viewAttached;

    /**
     * Read afresh on every accepted state change and handed to the UI policy as playPendingActive.
     */
    @NotNull
    private final RadioBooleanProvider playPendingActive;

    @NotNull
    private final RadioBooleanProvider dialogShowing;

    public RadioPlaybackServiceGateProviders(@NotNull RadioBooleanProvider fragmentAdded, @NotNull RadioBooleanProvider viewAttached, @NotNull RadioBooleanProvider playPendingActive, @NotNull RadioBooleanProvider dialogShowing) {
        this.fragmentAdded = fragmentAdded;
        this.viewAttached = viewAttached;
        this.playPendingActive = playPendingActive;
        this.dialogShowing = dialogShowing;
    }

    @NotNull
    public RadioBooleanProvider getDialogShowing() {
        return this.dialogShowing;
    }

    @NotNull
    public RadioBooleanProvider getFragmentAdded() {
        return this.fragmentAdded;
    }

    @NotNull
    public RadioBooleanProvider getPlayPendingActive() {
        return this.playPendingActive;
    }

    @NotNull
    public RadioBooleanProvider getViewAttached() {
        return this.viewAttached;
    }
}

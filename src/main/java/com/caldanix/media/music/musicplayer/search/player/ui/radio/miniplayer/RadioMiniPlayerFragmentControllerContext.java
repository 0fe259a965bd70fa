/*
 * Immutable bundle of the four state objects a RadioMiniPlayerFragmentController needs, so they
 * can be passed as one argument to its single-argument constructor. Each is null-checked when the
 * bundle is built, so none of the getters can return null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

import java.util.Objects;

public final class RadioMiniPlayerFragmentControllerContext {
    private final RadioMiniPlayerViewState viewState;
    private final RadioMiniPlayerPendingStationStore pendingStationStore;
    private final RadioSharedMiniDialogState sharedMiniDialogState;
    private final RadioMiniArtworkState artworkState;

    public RadioMiniPlayerFragmentControllerContext(
            RadioMiniPlayerViewState viewState,
            RadioMiniPlayerPendingStationStore pendingStationStore,
            RadioSharedMiniDialogState sharedMiniDialogState,
            RadioMiniArtworkState artworkState) {
        // These checks use the same messages as the controller's own, so a missing collaborator is
        // reported here, before any controller exists.
        this.viewState = Objects.requireNonNull(viewState, "viewState");
        this.pendingStationStore = Objects.requireNonNull(
                pendingStationStore,
                "pendingStationStore");
        this.sharedMiniDialogState = Objects.requireNonNull(
                sharedMiniDialogState,
                "sharedMiniDialogState");
        this.artworkState = Objects.requireNonNull(artworkState, "artworkState");
    }

    /**
     * The getters hand out the same instances, so a controller built from this context shares
     * state with anything else holding them, and changes made through either are seen by both.
     */
    public RadioMiniArtworkState getArtworkState() {
        return artworkState;
    }

    public RadioMiniPlayerPendingStationStore getPendingStationStore() {
        return pendingStationStore;
    }

    public RadioSharedMiniDialogState getSharedMiniDialogState() {
        return sharedMiniDialogState;
    }

    public RadioMiniPlayerViewState getViewState() {
        return viewState;
    }
}

/*
 * Pairs the snapshot provider with the binder that applies a snapshot to the dialog view, the two
 * callbacks a rebind needs. Both are fixed at construction and returned as given.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

public final class RadioNowPlayingDialogSnapshotActions {

    @NonNull
    private final RadioNowPlayingDialogSnapshotProvider snapshotProvider;
    @NonNull
    private final RadioNowPlayingDialogSnapshotBinder bindDialog;

    public RadioNowPlayingDialogSnapshotActions(
            @NonNull RadioNowPlayingDialogSnapshotProvider snapshotProvider,
            @NonNull RadioNowPlayingDialogSnapshotBinder bindDialog
    ) {
        this.snapshotProvider = snapshotProvider;
        this.bindDialog = bindDialog;
    }

    @NonNull
    public final RadioNowPlayingDialogSnapshotProvider getSnapshotProvider() {
        return snapshotProvider;
    }

    @NonNull
    public final RadioNowPlayingDialogSnapshotBinder getBindDialog() {
        return bindDialog;
    }
}

/*
 * Holds the key of the last bound snapshot and a flag that marks a refresh in progress.
 * RadioNowPlayingDialogRefreshCoordinator reads and updates both.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadioNowPlayingDialogRefreshState {
    /**
     * Never null. A null argument is stored as the empty string, which is also the cleared state.
     */
    @NonNull
    private String snapshotKey = "";
    private boolean refreshInProgress;

    @NonNull
    public final String getSnapshotKey() {
        return snapshotKey;
    }

    public final void setSnapshotKey(@Nullable String snapshotKey) {
        this.snapshotKey = snapshotKey == null ? "" : snapshotKey;
    }

    public final void clearSnapshotKey() {
        snapshotKey = "";
    }

    public final boolean isRefreshInProgress() {
        return refreshInProgress;
    }

    public final void markRefreshStarted() {
        refreshInProgress = true;
    }

    public final void markRefreshFinished() {
        refreshInProgress = false;
    }
}

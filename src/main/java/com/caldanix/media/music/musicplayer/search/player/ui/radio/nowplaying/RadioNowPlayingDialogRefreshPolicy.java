/*
 * Pure decision rules for a dialog refresh. One rule picks how to start, the other picks how to
 * apply a new snapshot key against the stored one.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RadioNowPlayingDialogRefreshPolicy {

    public static final RadioNowPlayingDialogRefreshPolicy INSTANCE = new RadioNowPlayingDialogRefreshPolicy();

    private RadioNowPlayingDialogRefreshPolicy() {}

    public enum StartAction {
        BLOCKED,
        CANCEL_TICK,
        DISMISS_FOR_PODCAST,
        BUILD_SNAPSHOT
    }

    public enum SnapshotAction {
        CANCEL_TICK,
        REFRESH_EXISTING,
        REBIND
    }

    @NonNull
    public static final StartAction decideStart(
            boolean refreshInProgress,
            boolean isDialogAdded,
            boolean isCurrentStationPodcast
    ) {
        // Checked in this order, so an in-progress refresh blocks even when the dialog is gone or
        // a podcast is playing.
        if (refreshInProgress) return StartAction.BLOCKED;
        if (!isDialogAdded) return StartAction.CANCEL_TICK;
        if (isCurrentStationPodcast) return StartAction.DISMISS_FOR_PODCAST;
        return StartAction.BUILD_SNAPSHOT;
    }

    @NonNull
    public static final SnapshotAction decideSnapshot(
            @Nullable String newKey,
            @Nullable String existingKey
    ) {
        if (newKey == null) return SnapshotAction.CANCEL_TICK;
        // A null stored key counts as the empty string, so it matches only an empty new key. Any
        // other difference leads to a full rebind.
        if (newKey.equals(existingKey == null ? "" : existingKey)) return SnapshotAction.REFRESH_EXISTING;
        return SnapshotAction.REBIND;
    }
}

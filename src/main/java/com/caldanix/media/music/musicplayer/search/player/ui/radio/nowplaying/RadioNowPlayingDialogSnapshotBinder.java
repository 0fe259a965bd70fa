/*
 * Callback that fills a dialog view from a snapshot. The refresh coordinator uses it for the full
 * rebind when the snapshot key changes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;

import androidx.annotation.NonNull;

@FunctionalInterface
public interface RadioNowPlayingDialogSnapshotBinder {
    void bind(
            @NonNull View dialogView,
            @NonNull RadioNowPlayingSnapshot snapshot
    );
}

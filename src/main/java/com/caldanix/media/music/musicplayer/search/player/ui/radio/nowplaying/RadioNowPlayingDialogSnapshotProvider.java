/*
 * Supplies the current snapshot, or null when none can be built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface RadioNowPlayingDialogSnapshotProvider {
    @Nullable
    RadioNowPlayingSnapshot build();
}

/*
 * Loads artwork into hero, mini and hidden hero image views; the snapshot may be null, and
 * implementations must handle that case.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RadioDialogSnapshotArtworkLoader {

    void load(
            @NonNull ImageView hero,
            @NonNull ImageView mini,
            @NonNull ImageView hiddenHero,
            @Nullable RadioNowPlayingSnapshot displaySnapshot);
}

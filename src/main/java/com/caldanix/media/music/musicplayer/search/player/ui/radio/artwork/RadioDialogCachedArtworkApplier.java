/*
 * Callback that applies cached artwork to three dialog image views, given the now-playing snapshot
 * and a bind plan.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

public interface RadioDialogCachedArtworkApplier {
    void apply(ImageView imageView, ImageView imageView2, ImageView imageView3, RadioNowPlayingSnapshot radioNowPlayingSnapshot, RadioDialogArtworkBindPlanner.Plan plan);
}

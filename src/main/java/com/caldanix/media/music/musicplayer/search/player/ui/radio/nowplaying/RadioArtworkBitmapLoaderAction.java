/*
 * Loads a snapshot's bitmap and passes it to a consumer; the artwork menu handler saves the
 * result.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioArtworkBitmapConsumer;

public interface RadioArtworkBitmapLoaderAction {

    void load(@NonNull RadioNowPlayingSnapshot snapshot, @NonNull RadioArtworkBitmapConsumer onReady);
}

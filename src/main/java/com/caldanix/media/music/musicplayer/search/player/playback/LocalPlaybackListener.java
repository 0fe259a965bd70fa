/*
 * Callback that receives a LocalPlaybackSnapshot when playback changes.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

public interface LocalPlaybackListener {
    void onPlaybackChanged(LocalPlaybackSnapshot snapshot);
}

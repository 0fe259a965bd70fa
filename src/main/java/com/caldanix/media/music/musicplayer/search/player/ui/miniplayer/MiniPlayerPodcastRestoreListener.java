/*
 * Callback run after a podcast restore has prepared the playback service.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

public interface MiniPlayerPodcastRestoreListener {
    void onRestored(boolean autoPlay, boolean updateUiImmediately);
}

/*
 * Callbacks a connection calls when local playback connects or disconnects.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

public interface LocalPlaybackConnectionListener {
    void onLocalPlaybackConnected();

    void onLocalPlaybackDisconnected();
}

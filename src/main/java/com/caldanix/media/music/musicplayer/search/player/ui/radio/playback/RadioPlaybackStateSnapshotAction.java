/*
 * Callback taking a playWhenReady flag and an integer playback state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

public interface RadioPlaybackStateSnapshotAction {
    void onStateChanged(boolean playWhenReady, int playbackState);
}

/*
 * Callback run with one now-playing snapshot; it returns nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioNowPlayingSnapshotAction {
    void run(RadioNowPlayingSnapshot radioNowPlayingSnapshot);
}

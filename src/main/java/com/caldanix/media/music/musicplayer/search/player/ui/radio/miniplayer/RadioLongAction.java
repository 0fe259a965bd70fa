/*
 * Single-method callback that receives one long value to act on.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public interface RadioLongAction {
    void run(long value);
}

/*
 * Callback run when a navigation times out, given one int value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public interface RadioMiniNavigationTimeoutAction {
    void onTimeout(int value);
}

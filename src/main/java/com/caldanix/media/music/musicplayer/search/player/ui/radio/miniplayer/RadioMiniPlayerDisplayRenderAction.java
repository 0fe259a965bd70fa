/*
 * Callback that renders one RadioMiniPlayerStationRenderer.Display on the mini player.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public interface RadioMiniPlayerDisplayRenderAction {
    void render(RadioMiniPlayerStationRenderer.Display display);
}

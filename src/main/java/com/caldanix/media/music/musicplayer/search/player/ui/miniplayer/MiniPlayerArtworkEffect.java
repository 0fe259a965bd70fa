/*
 * Hook the renderer calls to redraw artwork, including for the EMPTY state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

public interface MiniPlayerArtworkEffect {
    void render(MiniPlayerUiState state);
}

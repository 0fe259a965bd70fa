package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

/**
 * Marks a step to the previous or next station as loading, or clears it.
 */
public interface RadioDialogNavigationLoadingSetter {
    void set(RadioDialogTransportDirection direction, boolean loading);
}

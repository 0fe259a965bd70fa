/*
 * Callback that shows (true) or hides (false) the visualizer overlay.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

public interface RadioVisualizerVisibilitySetter {
    void setVisible(boolean visible);
}

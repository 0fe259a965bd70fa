/*
 * Callback that receives the new visualizer mode index.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

public interface RadioVisualizerModeChanged {
    void onModeChanged(int index);
}

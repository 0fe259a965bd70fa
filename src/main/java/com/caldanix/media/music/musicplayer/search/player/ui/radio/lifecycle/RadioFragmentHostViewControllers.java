/*
 * Groups the three view-side controllers the host callback controller forwards to. These are the
 * view builder used by onCreateView, the mini player host refreshed on view creation and resume,
 * and the visualizer that writes saved state. The references are fixed at construction and
 * returned unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;

import org.jetbrains.annotations.NotNull;

public final class RadioFragmentHostViewControllers {

    @NotNull
    private final RadioFragmentViewController view;
    @NotNull
    private final RadioMiniPlayerHostController miniPlayerHost;
    @NotNull
    private final RadioVisualizerFragmentController visualizer;

    public RadioFragmentHostViewControllers(@NotNull RadioFragmentViewController view,
                                            @NotNull RadioMiniPlayerHostController miniPlayerHost,
                                            @NotNull RadioVisualizerFragmentController visualizer) {
        this.view = view;
        this.miniPlayerHost = miniPlayerHost;
        this.visualizer = visualizer;
    }

    @NotNull
    public final RadioFragmentViewController getView() {
        return this.view;
    }

    @NotNull
    public final RadioMiniPlayerHostController getMiniPlayerHost() {
        return this.miniPlayerHost;
    }

    @NotNull
    public final RadioVisualizerFragmentController getVisualizer() {
        return this.visualizer;
    }
}

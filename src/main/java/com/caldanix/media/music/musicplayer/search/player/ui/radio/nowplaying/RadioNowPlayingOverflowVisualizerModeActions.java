/*
 * Immutable holder for five visualizer-mode callbacks: an int-to-int mapping of a mode index, an
 * index setter, two Runnables, and an index-to-label function. The class only stores and returns
 * them; the order in which they run is set entirely by whoever reads them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;

/**
 * Visualizer mode callbacks used by the overflow-menu actions.
 */
public final class RadioNowPlayingOverflowVisualizerModeActions {

    /**
     * IntUnaryOperator takes a mode index and returns an int, so its result can be fed straight
     * into setVisualizerModeIndex or visualizerModeLabel.
     */
    private final IntUnaryOperator normalizeVisualizerModeIndex;
    private final IntConsumer setVisualizerModeIndex;
    private final Runnable persistVisualizerMode;
    private final Runnable applyVisibleVisualizerMode;
    private final IntFunction<String> visualizerModeLabel;

    /**
     * Arguments are stored as given without null checks; a null callback fails only when a caller
     * later invokes it.
     */
    public RadioNowPlayingOverflowVisualizerModeActions(final IntUnaryOperator normalizeVisualizerModeIndex,
            final IntConsumer setVisualizerModeIndex, final Runnable persistVisualizerMode,
            final Runnable applyVisibleVisualizerMode, final IntFunction<String> visualizerModeLabel) {
        this.normalizeVisualizerModeIndex = normalizeVisualizerModeIndex;
        this.setVisualizerModeIndex = setVisualizerModeIndex;
        this.persistVisualizerMode = persistVisualizerMode;
        this.applyVisibleVisualizerMode = applyVisibleVisualizerMode;
        this.visualizerModeLabel = visualizerModeLabel;
    }

    public final IntUnaryOperator getNormalizeVisualizerModeIndex() {
        return normalizeVisualizerModeIndex;
    }

    public final IntConsumer getSetVisualizerModeIndex() {
        return setVisualizerModeIndex;
    }

    public final Runnable getPersistVisualizerMode() {
        return persistVisualizerMode;
    }

    public final Runnable getApplyVisibleVisualizerMode() {
        return applyVisibleVisualizerMode;
    }

    public final IntFunction<String> getVisualizerModeLabel() {
        return visualizerModeLabel;
    }
}

/*
 * Bundles the state, host, render gates and UI actions a RadioVisualizerFragmentController needs
 * into one immutable value, which that controller's second constructor unpacks in the same order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

public final class RadioVisualizerControllerContext {
    private final RadioVisualizerState state;
    private final RadioVisualizerHostContext host;
    private final RadioVisualizerRenderGates gates;
    private final RadioVisualizerUiActions actions;

    /**
     * Arguments are stored without null checks, so any nulls surface only when a getter's result
     * is used.
     */
    public RadioVisualizerControllerContext(RadioVisualizerState state, RadioVisualizerHostContext host,
            RadioVisualizerRenderGates gates, RadioVisualizerUiActions actions) {
        this.state = state;
        this.host = host;
        this.gates = gates;
        this.actions = actions;
    }

    public final RadioVisualizerUiActions getActions() {
        return actions;
    }

    public final RadioVisualizerRenderGates getGates() {
        return gates;
    }

    public final RadioVisualizerHostContext getHost() {
        return host;
    }

    public final RadioVisualizerState getState() {
        return state;
    }
}

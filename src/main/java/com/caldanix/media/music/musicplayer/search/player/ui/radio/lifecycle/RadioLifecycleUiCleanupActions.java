/*
 * Holds four teardown callbacks that close the theme studio, drop the visualizer preference
 * listener and clear dialog state. The object only stores and returns them; the order they run in
 * is set by whoever calls the getters, not here.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Immutable UI-cleanup action contract. */
public final class RadioLifecycleUiCleanupActions {
    private final java.lang.Runnable closeThemeStudio;
    private final java.lang.Runnable unregisterVisualizerPreferenceListener;
    private final java.lang.Runnable dismissCurrentDialog;
    private final java.lang.Runnable cancelDialogEffects;

    /**
     * All four parameters are Runnables, so swapping two arguments still compiles and wires the
     * wrong cleanup to a getter; keep call sites in this order.
     */
    public RadioLifecycleUiCleanupActions(java.lang.Runnable closeThemeStudio, java.lang.Runnable unregisterVisualizerPreferenceListener, java.lang.Runnable dismissCurrentDialog, java.lang.Runnable cancelDialogEffects) {
        this.closeThemeStudio = closeThemeStudio;
        this.unregisterVisualizerPreferenceListener = unregisterVisualizerPreferenceListener;
        this.dismissCurrentDialog = dismissCurrentDialog;
        this.cancelDialogEffects = cancelDialogEffects;
    }

    public final java.lang.Runnable getCancelDialogEffects() {
        return this.cancelDialogEffects;
    }

    public final java.lang.Runnable getCloseThemeStudio() {
        return this.closeThemeStudio;
    }

    public final java.lang.Runnable getDismissCurrentDialog() {
        return this.dismissCurrentDialog;
    }

    public final java.lang.Runnable getUnregisterVisualizerPreferenceListener() {
        return this.unregisterVisualizerPreferenceListener;
    }
}

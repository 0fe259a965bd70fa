/*
 * Bundles three caller-supplied runnables for updating the dialog visualizer, scheduling dialog
 * effects and updating tab content padding. None is run here; the getters return the same
 * instances passed to the constructor.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import androidx.annotation.NonNull;

/** UI callbacks used by the radio visualizer. */
public final class RadioVisualizerUiActions {
    @org.jetbrains.annotations.NotNull
    private final Runnable updateDialogVisualizer;
    @org.jetbrains.annotations.NotNull
    private final Runnable scheduleDialogEffects;
    @org.jetbrains.annotations.NotNull
    private final Runnable updateTabContentPadding;

    public RadioVisualizerUiActions(@org.jetbrains.annotations.NotNull Runnable updateDialogVisualizer, @org.jetbrains.annotations.NotNull Runnable scheduleDialogEffects, @org.jetbrains.annotations.NotNull Runnable updateTabContentPadding) {
        super();

        this.updateDialogVisualizer = updateDialogVisualizer;
        this.scheduleDialogEffects = scheduleDialogEffects;
        this.updateTabContentPadding = updateTabContentPadding;
    }

    @NonNull
    public final Runnable getUpdateDialogVisualizer() {
        return this.updateDialogVisualizer;
    }

    @NonNull
    public final Runnable getScheduleDialogEffects() {
        return this.scheduleDialogEffects;
    }

    @NonNull
    public final Runnable getUpdateTabContentPadding() {
        return this.updateTabContentPadding;
    }
}

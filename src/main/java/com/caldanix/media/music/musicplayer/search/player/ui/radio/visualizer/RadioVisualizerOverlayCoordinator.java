/*
 * Sequences hiding and showing of the visualizer overlay: each path updates RadioVisualizerState
 * first, then runs the caller's actions in a fixed order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

public final class RadioVisualizerOverlayCoordinator {
    public static final RadioVisualizerOverlayCoordinator INSTANCE = new RadioVisualizerOverlayCoordinator();

    private RadioVisualizerOverlayCoordinator() {
    }

    public static final void hide(RadioVisualizerState state, Runnable updateAnchor, Runnable updatePadding, RadioBooleanStateSetter setter, Runnable applyMode, Runnable scheduleDialog, Runnable updateDialog, Runnable updateLabel, Runnable updateContentPadding2) {
        // State is marked hidden before any action runs; the actions then run in parameter order,
        // with the setter given false after the two padding and anchor steps.
        state.hide();
        updateAnchor.run();
        updatePadding.run();
        setter.set(false);
        applyMode.run();
        scheduleDialog.run();
        updateDialog.run();
        updateLabel.run();
        updateContentPadding2.run();
    }

    public static final void show(boolean instant, RadioVisualizerState state, boolean canRender, Runnable showImmediately, Runnable updateAnchor, Runnable updateLegacy, Runnable applyMode, Runnable updateDialog, RadioBooleanStateSetter setter, Runnable updateOverlay, Runnable updateAnchor2, Runnable updatePadding, Runnable updateDialog2) {
        // With instant false, the state is marked hidden, only the first three actions run, and
        // the method returns.
        if (!instant) {
            state.hide();
            showImmediately.run();
            updateAnchor.run();
            updateLegacy.run();
            return;
        }
        state.show();
        showImmediately.run();
        // The full show path needs both an overlay and canRender; otherwise visibility is never
        // set to true, and only applyMode, updateDialog and updateLegacy run.
        if (state.getOverlay() != null && canRender) {
            setter.set(true);
            updateOverlay.run();
            updateAnchor2.run();
            updateDialog.run();
            updatePadding.run();
            updateDialog2.run();
            return;
        }
        applyMode.run();
        updateDialog.run();
        updateLegacy.run();
    }
}

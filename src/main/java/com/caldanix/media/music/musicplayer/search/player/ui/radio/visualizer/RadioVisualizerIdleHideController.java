/*
 * Hides the visualizer overlay on idle through one runnable created in the constructor. When run,
 * it calls the visibility setter with false only if the visualizer is visible, an overlay is
 * available and effects should not run. Keeping a single runnable instance is what lets cancel
 * remove it from a handler with removeCallbacks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer;

import android.os.Handler;

import java.util.function.BooleanSupplier;

import unnamed.DispatchRunnable4;

public final class RadioVisualizerIdleHideController {
    private final BooleanSupplier visualizerVisible;
    private final BooleanSupplier overlayAvailable;
    private final BooleanSupplier shouldRunEffects;
    private final RadioVisualizerVisibilitySetter visibilitySetter;
    private final Runnable hideRunnable;

    public RadioVisualizerIdleHideController(BooleanSupplier visualizerVisible, BooleanSupplier overlayAvailable, BooleanSupplier shouldRunEffects, RadioVisualizerVisibilitySetter visibilitySetter) {
        this.visualizerVisible = visualizerVisible;
        this.overlayAvailable = overlayAvailable;
        this.shouldRunEffects = shouldRunEffects;
        this.visibilitySetter = visibilitySetter;
        hideRunnable = new DispatchRunnable4(0, this);
    }

    // Entry point invoked by the shared runnable class.
    public static void dispatchHide(RadioVisualizerIdleHideController controller) {
        hideRunnableAction(controller);
    }

    public final Runnable getHideRunnable() {
        return hideRunnable;
    }

    public final void cancel(Handler handler) {
        // A null handler throws NullPointerException here instead of reaching removeCallbacks.
        handler.getClass();
        handler.removeCallbacks(hideRunnable);
    }

    private static final void hideRunnableAction(RadioVisualizerIdleHideController controller) {
        // All three suppliers are read when the runnable runs, not when it is posted, so changes
        // made in between decide whether the hide happens.
        if (controller.visualizerVisible.getAsBoolean() && controller.overlayAvailable.getAsBoolean() && !controller.shouldRunEffects.getAsBoolean()) {
            controller.visibilitySetter.setVisible(false);
        }
    }
}

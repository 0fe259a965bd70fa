/*
 * Answers one yes/no question about a RadioVisualizerFragmentController by calling its matching
 * static dispatch method. Kind 0 asks dispatchIsPollingVisible, kind 1 asks dispatchIsVisible, and
 * any other kind asks dispatchHasOverlay.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;

import java.util.function.BooleanSupplier;

public final class RadioVisualizerBooleanSupplier implements BooleanSupplier {
    public final RadioVisualizerFragmentController controller;
    public final int kind;

    /**
     * The controller comes first and the kind second; the answer is computed on each call, not
     * cached.
     */
    public RadioVisualizerBooleanSupplier(RadioVisualizerFragmentController radioVisualizerFragmentController, int i) {
        this.kind = i;
        this.controller = radioVisualizerFragmentController;
    }

    @Override // java.util.function.BooleanSupplier
    public final boolean getAsBoolean() {
        int i = this.kind;
        RadioVisualizerFragmentController radioVisualizerFragmentController = this.controller;
        switch (i) {
            case 0:
                return RadioVisualizerFragmentController.dispatchIsPollingVisible(radioVisualizerFragmentController);
            case 1:
                return RadioVisualizerFragmentController.dispatchIsVisible(radioVisualizerFragmentController);
            default:
                return RadioVisualizerFragmentController.dispatchHasOverlay(radioVisualizerFragmentController);
        }
    }
}

package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;

/**
 * One step of the radio visualizer controller, handed to the overlay and playback presenters:
 * 1 refreshes the layout after a lifecycle hide, 2 persists the visibility, 3 stops playback
 * polling, 4 reapplies the mode, 5 starts playback polling, 6 updates the playback state, and 7
 * and 8 re-anchor the overlay above the player strip.
 */
public final class ControllerAction implements Runnable {
    public final RadioVisualizerFragmentController controller;
    public final int kind;

    public ControllerAction(RadioVisualizerFragmentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioVisualizerFragmentController controller = this.controller;
        switch (kind) {
            case 1:
                RadioVisualizerFragmentController.dispatchLayoutRefresh(controller);
                return;
            case 2:
                controller.persistVisibility();
                return;
            case 3:
                controller.stopPlaybackPolling();
                return;
            case 4:
                RadioVisualizerFragmentController.dispatchReapplyMode(controller);
                return;
            case 5:
                controller.startPlaybackPolling();
                return;
            case 6:
                controller.updatePlaybackState();
                return;
            default:
                controller.updateAnchor();
                return;
        }
    }
}

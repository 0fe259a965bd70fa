/*
 * Performs one action on a now-playing dialog controller, chosen by kind, so one Runnable class
 * can be posted for many tasks. Several kinds share a target: 0 and 5 call refreshIfVisible, 3 and
 * 9 call scheduleEffects, and 2 and the default call cancelEffects. Kinds 4, 6, 7, 8, 10 and 11 go
 * through the controller's static access helpers, passing the controller in. Each run makes
 * exactly one call and returns.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController;

public final class RadioNowPlayingRunnable implements Runnable {
    public final RadioNowPlayingDialogFragmentController controller;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                controller.refreshIfVisible();
                return;
            case 1:
                controller.postRefreshIfVisible();
                return;
            case 2:
                controller.cancelEffects();
                return;
            case 3:
                controller.scheduleEffects();
                return;
            case 4:
                RadioNowPlayingDialogFragmentController.accessRecordingTick(controller);
                return;
            case 5:
                controller.refreshIfVisible();
                return;
            case 6:
                RadioNowPlayingDialogFragmentController.accessPodcastDismissCheck(controller);
                return;
            case 7:
                RadioNowPlayingDialogFragmentController.accessRefreshDismiss(controller);
                return;
            case 8:
                RadioNowPlayingDialogFragmentController.accessCancelRecordingTick(controller);
                return;
            case 9:
                controller.scheduleEffects();
                return;
            case 10:
                RadioNowPlayingDialogFragmentController.accessScheduleTickIfNeeded(controller);
                return;
            case 11:
                RadioNowPlayingDialogFragmentController.accessPostRefreshIfVisible(controller);
                return;
            // Negative kinds and kinds above 11 land here and act like kind 2.
            default:
                controller.cancelEffects();
                return;
        }
    }

    public RadioNowPlayingRunnable(RadioNowPlayingDialogFragmentController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }
}

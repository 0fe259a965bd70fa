/*
 * Runs one RadioSharedRequestFragmentController action as a Runnable, chosen by a case id fixed at
 * construction. Each of those controller calls can then be posted or deferred like any other task.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController;

public final class RadioRequestRunnable implements Runnable {
    public final int caseId;
    public final RadioSharedRequestFragmentController controller;

    @Override
    public final void run() {
        // Ids 1 and 4 both consume the pending now-playing dialog request. Any id outside 0 to 4
        // clears the shared radio target from the activity intent.
        switch (this.caseId) {
            case 0:
                this.controller.registerAsNowPlayingRequestHost();
                break;
            case 1:
                this.controller.consumePendingSharedNowPlayingDialogRequest();
                break;
            case 2:
                this.controller.unregisterAsNowPlayingRequestHost();
                break;
            case 3:
                this.controller.consumePendingSharedRadioRequest();
                break;
            case 4:
                this.controller.consumePendingSharedNowPlayingDialogRequest();
                break;
            default:
                this.controller.clearSharedRadioTargetFromActivityIntent();
                break;
        }
    }

    public RadioRequestRunnable(RadioSharedRequestFragmentController radioSharedRequestFragmentController, int i) {
        this.caseId = i;
        this.controller = radioSharedRequestFragmentController;
    }
}

/*
 * Adapts one RadioMiniPlayerHostController to several single-method callback interfaces. The
 * action field chooses which controller operation run() or set(boolean) performs, and the two
 * methods read the same action number.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioPlayerErrorUiCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerLoadingPresenter;

public final class RadioLoadingAdapter implements RadioPlayerErrorUiCoordinator.LoadingSetter, RadioPlayerErrorUiCoordinator.PlayPauseSetter, RadioPlayerErrorUiCoordinator.Action, RadioMiniPlayerLoadingPresenter.LoadingSetter {
    public final int action;
    public final RadioMiniPlayerHostController controller;

    public RadioLoadingAdapter(RadioMiniPlayerHostController radioMiniPlayerHostController, int i) {
        this.action = i;
        this.controller = radioMiniPlayerHostController;
    }

    @Override
    public final void run() {
        // Action 3 retries on the user's behalf, action 4 cancels the terminal stream error, and
        // every other value clears the pending transport play.
        int i = this.action;
        RadioMiniPlayerHostController radioMiniPlayerHostController = this.controller;
        switch (i) {
            case 3:
                radioMiniPlayerHostController.retryFromUser();
                break;
            case 4:
                radioMiniPlayerHostController.cancelTerminalStreamError();
                break;
            default:
                // The runnable is fetched from transportActions on every call, so a replaced one
                // is picked up.
                radioMiniPlayerHostController.transportActions.getClearTransportPlayPending().run();
                break;
        }
    }

    @Override
    public final void set(boolean z) {
        int i = this.action;
        RadioMiniPlayerHostController radioMiniPlayerHostController = this.controller;
        // Actions 1 and 2 forward to the mini-player loading and play/pause setters. Action 0 and
        // every other value, including 3 and 4, apply transport loading from the error state. For
        // example, an adapter with action 3 therefore calls applyTransportLoadingFromError from
        // set.
        switch (i) {
            case 0:
                radioMiniPlayerHostController.applyTransportLoadingFromError(z);
                break;
            case 1:
                radioMiniPlayerHostController.transportActions.getSetMiniPlayLoading().set(z);
                break;
            case 2:
                radioMiniPlayerHostController.transportActions.getSetMiniPlayPause().set(z);
                break;
            default:
                radioMiniPlayerHostController.applyTransportLoadingFromError(z);
                break;
        }
    }
}

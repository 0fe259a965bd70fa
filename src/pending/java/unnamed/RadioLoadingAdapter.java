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

    /**
     * run handles action 3 for retry and 4 for cancelling a terminal error. Every other value
     * clears the pending transport play.
     */
    @Override
    public final void run() {
        int i = this.action;
        RadioMiniPlayerHostController radioMiniPlayerHostController = this.controller;
        switch (i) {
            case 3:
                RadioMiniPlayerHostController.retryFromUser$lambda$8(radioMiniPlayerHostController);
                break;
            case 4:
                RadioMiniPlayerHostController.cancelTerminalStreamError$lambda$6(radioMiniPlayerHostController);
                break;
            default:
                RadioMiniPlayerHostController.clearTransportPlayPending$lambda$3(radioMiniPlayerHostController);
                break;
        }
    }

    @Override
    public final void set(boolean z) {
        int i = this.action;
        RadioMiniPlayerHostController radioMiniPlayerHostController = this.controller;
        switch (i) {
            case 0:
                RadioMiniPlayerHostController.setTransportLoadingFromError$lambda$2(radioMiniPlayerHostController, z);
                break;
            case 1:
                RadioMiniPlayerHostController.setMiniPlayLoading$lambda$4(radioMiniPlayerHostController, z);
                break;
            case 2:
                RadioMiniPlayerHostController.setMiniPlayPause$lambda$5(radioMiniPlayerHostController, z);
                break;
            default:
                RadioMiniPlayerHostController.setTransportLoadingState$lambda$1(radioMiniPlayerHostController, z);
                break;
        }
    }
}

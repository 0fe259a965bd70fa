/*
 * Runs one of four controller actions, chosen by an int code, wherever a Runnable is accepted.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController;

public final class ControllerTask implements Runnable {
    /**
     * 0 is previous, 1 is next and 2 cycles the effect; any other value, including a negative one,
     * stops recording.
     */
    public final int action;
    public final RadioNowPlayingDialogBindFragmentController controller;

    public ControllerTask(RadioNowPlayingDialogBindFragmentController radioNowPlayingDialogBindFragmentController, int i) {
        this.action = i;
        this.controller = radioNowPlayingDialogBindFragmentController;
    }

    @Override
    public final void run() {
        int i = this.action;
        RadioNowPlayingDialogBindFragmentController radioNowPlayingDialogBindFragmentController = this.controller;
        switch (i) {
            case 0:
                radioNowPlayingDialogBindFragmentController.onPrevious();
                return;
            case 1:
                radioNowPlayingDialogBindFragmentController.onNext();
                return;
            case 2:
                radioNowPlayingDialogBindFragmentController.onCycleEffect();
                return;
            default:
                radioNowPlayingDialogBindFragmentController.onStopRecording();
                return;
        }
    }
}

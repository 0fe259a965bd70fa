/*
 * A Runnable that makes one of three controller calls, chosen at construction, so one class can be
 * posted for pausing, unbinding or binding.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceFragmentController;

public final class RadioLocalMusicServiceRunnable
        implements Runnable {
    public final int action;
    public final RadioLocalMusicServiceFragmentController controller;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                controller.pauseIfBound();
                return;
            case 1:
                controller.unbind();
                return;
            // Every action code other than 0 and 1, negatives included, binds.
            default:
                controller.bindNow();
                return;
        }
    }

    public RadioLocalMusicServiceRunnable(RadioLocalMusicServiceFragmentController controller, int action) {
        this.action = action;
        this.controller = controller;
    }
}

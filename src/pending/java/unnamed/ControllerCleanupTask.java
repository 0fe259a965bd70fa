/*
 * A Runnable that, for kind 0, passes the controller to
 * Media3LocalPlaybackControllerStore$controllerListener$1.handleController and, for any other
 * kind, calls release on it.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore$controllerListener$1;

public final class ControllerCleanupTask implements Runnable {
    public final int kind;
    public final MediaController controller;

    public ControllerCleanupTask(MediaController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MediaController controller = this.controller;
        switch (kind) {
            case 0:
                Media3LocalPlaybackControllerStore$controllerListener$1.handleController(controller);
                return;
            // Every non-zero kind, including negative values, takes this branch.
            default:
                controller.release();
                return;
        }
    }
}

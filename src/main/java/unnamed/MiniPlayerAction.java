/*
 * Defers one call on a radio mini player host controller so it can be posted as a Runnable. kind
 * picks the call: 0 syncs play or pause from the service, 1 refreshes the current song, and any
 * other value applies the retry loading state.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;

public final class MiniPlayerAction implements Runnable {
    public final int kind;
    public final RadioMiniPlayerHostController controller;

    public MiniPlayerAction(RadioMiniPlayerHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        RadioMiniPlayerHostController controller = this.controller;
        switch (kind) {
            case 0:
                controller.syncPlayPauseFromService();
                return;
            case 1:
                controller.refreshCurrentSong();
                return;
            default:
                controller.applyRetryLoadingState();
                return;
        }
    }
}

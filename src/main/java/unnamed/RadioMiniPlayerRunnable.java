package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;

public final class RadioMiniPlayerRunnable implements Runnable {
    public final int kind;
    public final RadioMiniPlayerHostController controller;
    public final int index;

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.index;
        RadioMiniPlayerHostController controller = this.controller;
        // Both kinds run the next play/pause sync attempt: kind 0 is posted before the host is added, the other after a sync.
        switch (i) {
            case 0:
                controller.syncPlayPauseFromServiceOnResume(i2 + 1);
                return;
            default:
                controller.syncPlayPauseFromServiceOnResume(i2 + 1);
                return;
        }
    }

    /**
     * The second argument is the index and the third is the kind, the reverse of field order.
     */
    public RadioMiniPlayerRunnable(RadioMiniPlayerHostController radioMiniPlayerHostController, int i, int i2) {
        this.kind = i2;
        this.controller = radioMiniPlayerHostController;
        this.index = i;
    }
}

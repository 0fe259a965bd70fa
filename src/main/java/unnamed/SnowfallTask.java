/*
 * Performs one action on a SnowfallView as a Runnable: kind 0 calls the static reset on the view,
 * and any other kind calls generateSnow.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.views.SnowfallView;

public final class SnowfallTask implements Runnable {
    public final int kind;
    public final SnowfallView view;

    public SnowfallTask(SnowfallView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SnowfallView view = this.view;
        switch (kind) {
            case 0:
                SnowfallView.reset(view);
                return;
            default:
                view.generateSnow();
                return;
        }
    }
}

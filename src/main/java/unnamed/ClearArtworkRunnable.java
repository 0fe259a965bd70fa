/*
 * Runs one of three controller actions as a Runnable, chosen by the action code fixed at
 * construction: 0 clears the now-playing dialog artwork views and 1 clears the palette colors.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController;

public final class ClearArtworkRunnable implements Runnable {

    public final int action;
    public final RadioArtworkFragmentController controller;

    public ClearArtworkRunnable(RadioArtworkFragmentController controller, int i) {
        this.action = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.controller.clearNowPlayingDialogArtworkViews();
                return;
            case 1:
                this.controller.clearPaletteColors();
                return;
            // Any code other than 0 or 1 lands here and requests a theme background apply, so an
            // unknown code is not rejected.
            default:
                RadioArtworkFragmentController.requestThemeBackgroundApply(this.controller);
                return;
        }
    }
}

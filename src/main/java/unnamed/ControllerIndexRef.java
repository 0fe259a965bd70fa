package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;

/**
 * A LibraryController step its coordinators run, by kind: select the library's local root tab
 * (0), close the local music destination on top (1), or refresh the theme studio's host chrome
 * (2).
 */
public final class ControllerIndexRef implements Runnable {
    public final LibraryController controller;
    public final int kind;

    public ControllerIndexRef(LibraryController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.controller.requestLocalRootTab();
                return;
            case 1:
                this.controller.popCurrentController();
                return;
            default:
                this.controller.refreshThemeStudioHostChrome();
        }
    }
}

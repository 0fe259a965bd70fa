package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController;

/**
 * One of the theme studio controller's steps as a Runnable, chosen by its kind: set up the host,
 * open or close the preview, refresh the visualizer anchor or bottom inset, open, hide the ad
 * surfaces, close or toggle the collapsed state.
 */
public final class RadioBackPressThemeStudioAction implements Runnable {
    public final RadioThemeStudioFragmentController controller;
    public final int kind;

    public RadioBackPressThemeStudioAction(RadioThemeStudioFragmentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        RadioThemeStudioFragmentController target = this.controller;
        switch (kind) {
            case 2:
                target.setupHost();
                return;
            case 3:
                RadioThemeStudioFragmentController.runOpenPreview(target);
                return;
            case 4:
                RadioThemeStudioFragmentController.runUpdateVisualizerAnchor(target);
                return;
            case 5:
                RadioThemeStudioFragmentController.runScheduleBottomInsetRefresh(target);
                return;
            case 6:
                target.open();
                return;
            case 7:
                target.hideAdSurfacesForPreview();
                return;
            case 8:
                RadioThemeStudioFragmentController.runClosePreview(target);
                return;
            case 9:
                RadioThemeStudioFragmentController.runClose(target);
                return;
            default:
                target.toggleCollapsed();
                return;
        }
    }
}

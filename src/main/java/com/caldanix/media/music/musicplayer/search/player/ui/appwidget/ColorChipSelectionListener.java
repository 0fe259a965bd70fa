package com.caldanix.media.music.musicplayer.search.player.ui.appwidget;

/**
 * Forwards a color chip selection to the widget configuration; mode 0 sets the primary color,
 * any other mode the secondary one.
 */
public final class ColorChipSelectionListener implements BaseWidgetConfigure.ColorChipAdapter.Listener {
    /**
     * Fixed at construction; decides which color slot every selection updates.
     */
    public final int mode;
    public final BaseWidgetConfigure configure;

    public ColorChipSelectionListener(BaseWidgetConfigure configure, int mode) {
        this.mode = mode;
        this.configure = configure;
    }

    @Override
    public final void onSelected(int position) {
        switch (mode) {
            case 0:
                BaseWidgetConfigure.onPrimaryColorSelected(configure, position);
                break;
            // Every mode other than 0, negative values included, selects the secondary color.
            default:
                BaseWidgetConfigure.onSecondaryColorSelected(configure, position);
                break;
        }
    }
}

/*
 * Holds whether the library tab is visible, starting as false; updateVisible stores a new value
 * and returns true only when it differs from the current one.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioLibraryTabState {
    private boolean visible;

    public final void clear() {
        this.visible = false;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean updateVisible(boolean visible) {
        boolean wasVisible = this.visible;
        if (wasVisible == visible) {
            return false;
        }
        this.visible = visible;
        return true;
    }
}

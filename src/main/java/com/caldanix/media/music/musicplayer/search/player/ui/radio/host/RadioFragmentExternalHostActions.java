/*
 * Holds the overflow menu item handler that RadioFragmentExternalHostController passes to the
 * toolbar when it opens the overflow menu; a null handler is rejected at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.host;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioOverflowMenuPresenter;

public final class RadioFragmentExternalHostActions {
    private final RadioOverflowMenuPresenter.MenuItemHandler overflowMenuHandler;

    public RadioFragmentExternalHostActions(RadioOverflowMenuPresenter.MenuItemHandler overflowMenuHandler) {
        if (overflowMenuHandler == null) throw new NullPointerException("overflowMenuHandler");
        this.overflowMenuHandler = overflowMenuHandler;
    }

    public RadioOverflowMenuPresenter.MenuItemHandler getOverflowMenuHandler() {
        return overflowMenuHandler;
    }
}

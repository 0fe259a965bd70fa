/*
 * Pairs the toolbar menu and chrome action holders behind one reference. It rejects null for
 * either in the constructor, so both getters return non-null holders that callers can chain into
 * without a null check.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

public final class RadioViewToolbarActions {
    private final RadioViewToolbarMenuActions menu;
    private final RadioViewToolbarChromeActions chrome;

    public RadioViewToolbarActions(RadioViewToolbarMenuActions menu,
                                   RadioViewToolbarChromeActions chrome) {
        this.menu = Objects.requireNonNull(menu);
        this.chrome = Objects.requireNonNull(chrome);
    }

    public RadioViewToolbarMenuActions getMenu() {
        return menu;
    }

    public RadioViewToolbarChromeActions getChrome() {
        return chrome;
    }
}

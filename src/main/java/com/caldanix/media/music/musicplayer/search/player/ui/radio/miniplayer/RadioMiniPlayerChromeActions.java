/*
 * Immutable pair that groups the mini player's chrome visibility actions and refresh actions, both
 * set once in the constructor and handed out by getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

public final class RadioMiniPlayerChromeActions {
    private final RadioMiniPlayerChromeRefreshActions refresh;
    private final RadioMiniPlayerChromeVisibilityActions visibility;

    /**
     * Takes visibility first and refresh second, the reverse of the field order.
     */
    public RadioMiniPlayerChromeActions(RadioMiniPlayerChromeVisibilityActions visibility, RadioMiniPlayerChromeRefreshActions refresh) {
        this.visibility = visibility;
        this.refresh = refresh;
    }

    public final RadioMiniPlayerChromeRefreshActions getRefresh() {
        return this.refresh;
    }

    public final RadioMiniPlayerChromeVisibilityActions getVisibility() {
        return this.visibility;
    }
}

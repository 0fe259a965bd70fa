/*
 * Holds the callbacks for opening home, opening favorites and focusing a radio section by an int
 * argument.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioIntAction;

public final class RadioQueueNavigationDestinationActions {
    private final Runnable openHome;
    private final Runnable openFavorites;
    private final RadioIntAction focusRadioSection;

    /**
     * Callbacks are stored as given, with no null checks, and are only returned by the getters,
     * never run here.
     */
    public RadioQueueNavigationDestinationActions(Runnable openHome, Runnable openFavorites, RadioIntAction focusRadioSection) {
        this.openHome = openHome;
        this.openFavorites = openFavorites;
        this.focusRadioSection = focusRadioSection;
    }

    public final Runnable getOpenHome() {
        return this.openHome;
    }

    public final Runnable getOpenFavorites() {
        return this.openFavorites;
    }

    public final RadioIntAction getFocusRadioSection() {
        return this.focusRadioSection;
    }
}

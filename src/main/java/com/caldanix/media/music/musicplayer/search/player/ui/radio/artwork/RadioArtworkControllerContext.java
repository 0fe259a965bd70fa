/*
 * Gathers the artwork state, providers and UI actions into one immutable object so a controller
 * can take a single argument. The constructor stores the three references without checks, and each
 * getter returns its stored reference.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public final class RadioArtworkControllerContext {
    private final RadioArtworkStateContext state;
    private final RadioArtworkProviders providers;
    private final RadioArtworkUiActions uiActions;

    public RadioArtworkControllerContext(RadioArtworkStateContext state, RadioArtworkProviders providers, RadioArtworkUiActions uiActions) {
        this.state = state;
        this.providers = providers;
        this.uiActions = uiActions;
    }

    public final RadioArtworkProviders getProviders() {
        return this.providers;
    }

    public final RadioArtworkStateContext getState() {
        return this.state;
    }

    public final RadioArtworkUiActions getUiActions() {
        return this.uiActions;
    }
}

/*
 * Gathers the host, state, providers and actions bundles into a single controller context. Each
 * part is a final reference set in the constructor and returned as is, so the nesting is fixed for
 * the object's life while the contents of the parts can still change.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

public final class RadioThemeBackgroundControllerContext {
    private final RadioThemeBackgroundHostContext host;
    private final RadioThemeBackgroundStateContext state;
    private final RadioThemeBackgroundProviders providers;
    private final RadioThemeBackgroundActions actions;

    public RadioThemeBackgroundControllerContext(
            RadioThemeBackgroundHostContext host,
            RadioThemeBackgroundStateContext state,
            RadioThemeBackgroundProviders providers,
            RadioThemeBackgroundActions actions) {
        this.host = host;
        this.state = state;
        this.providers = providers;
        this.actions = actions;
    }

    public final RadioThemeBackgroundHostContext getHost() {
        return host;
    }

    public final RadioThemeBackgroundStateContext getState() {
        return state;
    }

    public final RadioThemeBackgroundProviders getProviders() {
        return providers;
    }

    public final RadioThemeBackgroundActions getActions() {
        return actions;
    }
}

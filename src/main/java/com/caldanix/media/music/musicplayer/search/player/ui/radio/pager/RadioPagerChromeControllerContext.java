/*
 * Groups the five parts the pager chrome controller works with, the host, state, tab config,
 * providers and actions, into one immutable object that is passed as a single argument.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.Objects;

public final class RadioPagerChromeControllerContext {
    private final RadioPagerChromeHostContext host;
    private final RadioPagerChromeStateContext state;
    private final RadioPagerChromeTabConfig tabConfig;
    private final RadioPagerChromeProviders providers;
    private final RadioPagerChromeActions actions;

    /**
     * All five parts are checked for null here, so the getters below never return null and
     * consumers need no checks of their own. A missing part fails at construction rather than when
     * the controller first uses it.
     */
    public RadioPagerChromeControllerContext(
            RadioPagerChromeHostContext host,
            RadioPagerChromeStateContext state,
            RadioPagerChromeTabConfig tabConfig,
            RadioPagerChromeProviders providers,
            RadioPagerChromeActions actions
    ) {
        this.host = Objects.requireNonNull(host, "host");
        this.state = Objects.requireNonNull(state, "state");
        this.tabConfig = Objects.requireNonNull(tabConfig, "tabConfig");
        this.providers = Objects.requireNonNull(providers, "providers");
        this.actions = Objects.requireNonNull(actions, "actions");
    }

    public RadioPagerChromeHostContext getHost() {
        return host;
    }

    public RadioPagerChromeStateContext getState() {
        return state;
    }

    public RadioPagerChromeTabConfig getTabConfig() {
        return tabConfig;
    }

    public RadioPagerChromeProviders getProviders() {
        return providers;
    }

    public RadioPagerChromeActions getActions() {
        return actions;
    }
}

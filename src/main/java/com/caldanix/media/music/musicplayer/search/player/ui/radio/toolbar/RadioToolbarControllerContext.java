/*
 * Groups the four objects a radio toolbar controller needs: host, state, providers and actions.
 * Each is checked for null when the object is built and stays fixed afterwards. The getters hand
 * back those same references.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

public final class RadioToolbarControllerContext {
    private final RadioToolbarActions actions;
    private final RadioToolbarHostContext host;
    private final RadioToolbarProviders providers;
    private final RadioToolbarStateContext state;

    /**
     * The arguments must come in the order host, state, providers, actions. Any null throws
     * NullPointerException before a field is assigned.
     */
    public RadioToolbarControllerContext(RadioToolbarHostContext radioToolbarHostContext, RadioToolbarStateContext radioToolbarStateContext, RadioToolbarProviders radioToolbarProviders, RadioToolbarActions radioToolbarActions) {
        radioToolbarHostContext.getClass();
        radioToolbarStateContext.getClass();
        radioToolbarProviders.getClass();
        radioToolbarActions.getClass();
        this.host = radioToolbarHostContext;
        this.state = radioToolbarStateContext;
        this.providers = radioToolbarProviders;
        this.actions = radioToolbarActions;
    }

    public final RadioToolbarHostContext getHost() {
        return this.host;
    }

    public final RadioToolbarStateContext getState() {
        return this.state;
    }

    public final RadioToolbarProviders getProviders() {
        return this.providers;
    }

    public final RadioToolbarActions getActions() {
        return this.actions;
    }
}

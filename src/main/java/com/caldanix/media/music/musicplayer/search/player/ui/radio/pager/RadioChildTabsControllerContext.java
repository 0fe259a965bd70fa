/*
 * Groups the host, state and action holders into one value so RadioChildTabsFragmentController can
 * be built from a single argument. The controller's secondary constructor unpacks them in host,
 * state, actions order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

/** Bundles host, state, and action owners for the child tabs controller. */
public final class RadioChildTabsControllerContext {
    private final RadioChildTabsActions actions;
    private final RadioChildTabsHostContext host;
    private final RadioChildTabsStateContext state;

    /**
     * References are stored as passed; none is checked for null here.
     */
    public RadioChildTabsControllerContext(RadioChildTabsHostContext host, RadioChildTabsStateContext radioChildTabsStateContext, RadioChildTabsActions radioChildTabsActions) {
        this.host = host;
        this.state = radioChildTabsStateContext;
        this.actions = radioChildTabsActions;
    }

    public final RadioChildTabsActions getActions() {
        return this.actions;
    }

    public final RadioChildTabsHostContext getHost() {
        return this.host;
    }

    public final RadioChildTabsStateContext getState() {
        return this.state;
    }
}

/*
 * Bundles the radio fragment host with its view state and view actions so they can be passed as
 * one argument. Construction rejects any null part, so each getter returns a non-null reference
 * that is fixed for the object's lifetime.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioFragmentViewControllerContext {
    private final RadioFragment host;
    private final RadioViewStateContext state;
    private final RadioViewActions actions;

    public RadioFragmentViewControllerContext(
            RadioFragment host,
            RadioViewStateContext state,
            RadioViewActions actions
    ) {
        // Checks run in parameter order, so when several arguments are null the message names the
        // first one; for example, null host and null state gives "host".
        if (host == null) throw new NullPointerException("host");
        if (state == null) throw new NullPointerException("state");
        if (actions == null) throw new NullPointerException("actions");
        this.host = host;
        this.state = state;
        this.actions = actions;
    }

    public RadioViewActions getActions() { return actions; }

    public RadioFragment getHost() { return host; }

    public RadioViewStateContext getState() { return state; }
}

/*
 * Bundles the four collaborators a logical-tab controller needs, the host fragment, the pager
 * state, the argument keys and the tab ids, into one immutable object so they can be passed around
 * as a single argument.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.Objects;

public final class RadioLogicalTabControllerContext {
    private final RadioLogicalTabHostContext host;
    private final RadioLogicalTabStateContext state;
    private final RadioLogicalTabArgumentKeys keys;
    private final RadioLogicalTabIds tabs;

    /**
     * Each part is checked for null here, so any context that exists holds all four and none of
     * its getters returns null.
     */
    public RadioLogicalTabControllerContext(
            RadioLogicalTabHostContext host,
            RadioLogicalTabStateContext state,
            RadioLogicalTabArgumentKeys keys,
            RadioLogicalTabIds tabs
    ) {
        this.host = Objects.requireNonNull(host, "host");
        this.state = Objects.requireNonNull(state, "state");
        this.keys = Objects.requireNonNull(keys, "keys");
        this.tabs = Objects.requireNonNull(tabs, "tabs");
    }

    public RadioLogicalTabHostContext getHost() {
        return host;
    }

    public RadioLogicalTabStateContext getState() {
        return state;
    }

    public RadioLogicalTabArgumentKeys getKeys() {
        return keys;
    }

    public RadioLogicalTabIds getTabs() {
        return tabs;
    }
}

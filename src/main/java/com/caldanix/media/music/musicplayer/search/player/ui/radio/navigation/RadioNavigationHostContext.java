/*
 * Holds the radio host fragment with two separate tags, one for navigation and one for logging.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioNavigationHostContext {
    private final RadioFragment host;
    private final String logTag;
    private final String navTag;

    /**
     * The order is navTag then logTag; swapping the two string arguments compiles silently.
     */
    public RadioNavigationHostContext(RadioFragment host, String navTag, String logTag) {
        this.host = host;
        this.navTag = navTag;
        this.logTag = logTag;
    }

    public final RadioFragment getHost() {
        return this.host;
    }

    public final String getLogTag() {
        return this.logTag;
    }

    public final String getNavTag() {
        return this.navTag;
    }
}

/*
 * Bundles the RadioFragment that hosts the pager with two log tags: navTag for page and navigation
 * events, logTag for tab visibility changes. All values are fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioPagerChromeHostContext {
    private final RadioFragment host;
    private final String navTag;
    private final String logTag;

    public RadioPagerChromeHostContext(RadioFragment host, String navTag, String logTag) {
        this.host = host;
        this.navTag = navTag;
        this.logTag = logTag;
    }

    public RadioFragment getHost() {
        return host;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getNavTag() {
        return navTag;
    }
}

/*
 * Carries the host RadioFragment and two log tags: RadioChildTabsFragmentController gives logTag
 * to the pager touch slop booster and uses navTag for pager input logging.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioChildTabsHostContext {
    private final RadioFragment host;
    private final String logTag;
    private final String navTag;

    public RadioChildTabsHostContext(RadioFragment host, String logTag, String navTag) {
        this.host = host;
        this.logTag = logTag;
        this.navTag = navTag;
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

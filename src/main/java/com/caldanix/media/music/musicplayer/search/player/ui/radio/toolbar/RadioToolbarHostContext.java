/*
 * Immutable holder for the RadioFragment host and two log tags that the toolbar controller reads.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

/** Host fragment and log tags for Radio toolbar coordination. */
public final class RadioToolbarHostContext {

    private final RadioFragment host;
    /**
     * navTag labels the pager mode log line; logTag labels the toolbar state log and is also
     * handed to the action bar binder.
     */
    private final String navTag;
    private final String logTag;

    public RadioToolbarHostContext(
            @NonNull RadioFragment host,
            @NonNull String navTag,
            @NonNull String logTag) {
        this.host = host;
        this.navTag = navTag;
        this.logTag = logTag;
    }

    @NonNull
    public RadioFragment getHost() {
        return host;
    }

    @NonNull
    public String getNavTag() {
        return navTag;
    }

    @NonNull
    public String getLogTag() {
        return logTag;
    }
}

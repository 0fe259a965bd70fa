/*
 * Holds two argument key strings as given to the constructor, one for an embedded single tab and
 * one for a pinned logical tab; nothing here checks them or reads arguments.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

public final class RadioLogicalTabArgumentKeys {
    private final String embeddedSingleTabKey;
    private final String pinnedLogicalTabKey;

    public RadioLogicalTabArgumentKeys(String embeddedSingleTabKey, String pinnedLogicalTabKey) {
        this.embeddedSingleTabKey = embeddedSingleTabKey;
        this.pinnedLogicalTabKey = pinnedLogicalTabKey;
    }

    public final String getEmbeddedSingleTabKey() {
        return this.embeddedSingleTabKey;
    }

    public final String getPinnedLogicalTabKey() {
        return this.pinnedLogicalTabKey;
    }
}

package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.CodeUtils;
import unnamed.EnumEntryList;

public enum SharedNowPlayingRequestTarget {
    AUTO,
    RADIO,
    PODCAST;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = CodeUtils.asEnumList(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

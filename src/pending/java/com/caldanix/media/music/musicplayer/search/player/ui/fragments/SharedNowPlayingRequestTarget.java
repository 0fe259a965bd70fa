package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import unnamed.CodeUtils;
import unnamed.EnumList;

public enum SharedNowPlayingRequestTarget {
    AUTO,
    RADIO,
    PODCAST;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumList $ENTRIES = CodeUtils.asEnumList(values());

    public static EnumList getEntries() {
        return $ENTRIES;
    }
}

package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import unnamed.CodeUtils;
import unnamed.EnumEntryList;

public enum MiniPlayerSource {
    NONE,
    LOCAL,
    RADIO,
    PODCAST;

    private static final EnumEntryList ENTRIES = CodeUtils.asEnumList(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    /**
     * True only for RADIO and PODCAST; NONE and LOCAL are never remote.
     */
    public final boolean isRemote() {
        return this == RADIO || this == PODCAST;
    }
}

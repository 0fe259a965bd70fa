package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import unnamed.CodeUtils;
import unnamed.EnumList;

public enum MiniPlayerSource {
    NONE,
    LOCAL,
    RADIO,
    PODCAST;

    private static final EnumList ENTRIES = CodeUtils.asEnumList(values());

    public static EnumList getEntries() {
        return ENTRIES;
    }

    /**
     * True only for RADIO and PODCAST; NONE and LOCAL are never remote.
     */
    public final boolean isRemote() {
        return this == RADIO || this == PODCAST;
    }
}

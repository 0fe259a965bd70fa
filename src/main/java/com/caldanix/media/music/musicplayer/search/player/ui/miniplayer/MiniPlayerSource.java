/*
 * Kinds of source for the mini player; isRemote is true only for RADIO and PODCAST, false for NONE
 * and LOCAL.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MiniPlayerSource {
    NONE,
    LOCAL,
    RADIO,
    PODCAST;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean isRemote() {
        return this == RADIO || this == PODCAST;
    }
}

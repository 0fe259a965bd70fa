/*
 * Names where a shared now-playing request goes: automatic, radio or podcast. getEntries lists the
 * three in declaration order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharedNowPlayingRequestTarget {
    AUTO,
    RADIO,
    PODCAST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

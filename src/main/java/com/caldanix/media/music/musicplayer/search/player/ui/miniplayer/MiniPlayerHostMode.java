/*
 * Lists the mini player's host modes; getEntries returns them as a Kotlin EnumEntries list built
 * once from values().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MiniPlayerHostMode {
    AUTO,
    LOCAL_ONLY,
    RADIO_ONLY,
    PODCAST_ONLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

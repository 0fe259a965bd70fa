package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import kotlin.enums.EnumEntries;
import unnamed.CodeUtils;

public enum MiniPlayerHostMode {
    AUTO,
    LOCAL_ONLY,
    RADIO_ONLY,
    PODCAST_ONLY;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = CodeUtils.asEnumList(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

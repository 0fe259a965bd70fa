package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import unnamed.EnumList;
import unnamed.CodeUtils;

public enum MiniPlayerHostMode {
    AUTO,
    LOCAL_ONLY,
    RADIO_ONLY,
    PODCAST_ONLY;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumList $ENTRIES = CodeUtils.asEnumList(values());

    public static EnumList getEntries() {
        return $ENTRIES;
    }
}

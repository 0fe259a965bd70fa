package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CodeUtils;
import unnamed.EnumList;

/**
 * The receiver parses these names with valueOf, so renaming or removing a constant makes senders
 * using the old name be ignored.
 */
public enum LocalPlaybackCommand {
    TOGGLE_PLAYBACK,
    PLAY,
    PAUSE,
    STOP,
    NEXT,
    PREVIOUS,
    TOGGLE_SHUFFLE,
    CYCLE_REPEAT,
    TOGGLE_FAVORITE,
    PLAY_LIBRARY,
    SHUFFLE_LIBRARY;

    private static final EnumList entries = CodeUtils.asEnumList(values());

    public static EnumList getEntries() {
        return entries;
    }
}

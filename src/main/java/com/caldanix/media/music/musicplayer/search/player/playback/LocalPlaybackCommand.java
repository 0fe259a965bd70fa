/*
 * Lists the playback actions a broadcast can request. LocalPlaybackCommandReceiver matches the
 * incoming string against these names exactly, so renaming a constant breaks senders that still
 * use the old name.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

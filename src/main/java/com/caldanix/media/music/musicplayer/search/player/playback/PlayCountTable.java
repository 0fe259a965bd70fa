package com.caldanix.media.music.musicplayer.search.player.playback;

import android.net.Uri;

/**
 * The play_count table of PlayCountContentProvider: one row a song (_id), its play_count and
 * time_played.
 */
public final class PlayCountTable {
    /** The provider's whole table. */
    public static final Uri URI = Uri.parse(
            "content://frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider/play_count");

    private PlayCountTable() {
    }
}

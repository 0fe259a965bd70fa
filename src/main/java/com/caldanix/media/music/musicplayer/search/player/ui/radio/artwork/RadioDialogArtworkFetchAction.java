/*
 * Callback taking three strings; the coordinator passes song, artist and station id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioDialogArtworkFetchAction {
    void fetch(String str, String str2, String str3);
}

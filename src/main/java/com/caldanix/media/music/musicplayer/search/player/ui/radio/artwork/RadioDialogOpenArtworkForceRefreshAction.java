/*
 * Callback that forces an artwork refresh, given a reason and a station id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioDialogOpenArtworkForceRefreshAction {
    void forceRefresh(String str, String str2);
}

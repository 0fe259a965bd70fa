package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

/**
 * Takes a reason tag, such as "radio_no_local_artwork_key", and a station id.
 */
public interface RadioDialogArtworkRefreshRequester {
    void refresh(String str, String str2);
}

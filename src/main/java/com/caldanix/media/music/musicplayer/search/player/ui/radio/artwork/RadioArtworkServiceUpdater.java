/*
 * Two-string callback; the lookup coordinator passes it a station id and an artwork URL.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioArtworkServiceUpdater {
    void update(String str, String str2);
}

package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

/**
 * A Last.fm lookup response that can name one image URL.
 */
public interface LastFmResult {
    /**
     * The best image URL in the response, or null when it has none.
     */
    String getImageUrl();
}

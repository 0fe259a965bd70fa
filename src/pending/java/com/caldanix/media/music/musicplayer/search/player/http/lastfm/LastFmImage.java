package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import unnamed.JsonField;

// com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmImage:
public final class LastFmImage {
    /**
     * size labels the variant. url is read from the "#text" JSON key.
     */
    public String size;
    @JsonField("#text")
    public String url;
}

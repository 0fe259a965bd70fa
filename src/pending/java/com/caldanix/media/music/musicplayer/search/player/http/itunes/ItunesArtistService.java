package com.caldanix.media.music.musicplayer.search.player.http.itunes;

import unnamed.ApiCall;
import unnamed.HttpGet;
import unnamed.QueryParam;

// com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesArtistService:
public interface ItunesArtistService {
    /**
     * Fixed query: US store, music media, JSON output, at most five results. Only the search term
     * varies.
     */
    @HttpGet("?lang=1&output=json&country=US&media=music&limit=5")
    ApiCall<ItunesResult> getItunesArtistResult(@QueryParam("term") String term);
}

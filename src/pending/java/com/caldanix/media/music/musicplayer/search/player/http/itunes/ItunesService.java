package com.caldanix.media.music.musicplayer.search.player.http.itunes;

import unnamed.ApiCall;
import unnamed.HttpGet;
import unnamed.QueryParam;

// com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService:
public interface ItunesService {
    /**
     * Asks for a single album match for the free-text term.
     */
    @HttpGet("?entity=album&limit=1")
    ApiCall<ItunesResult> getItunesAlbumResult(@QueryParam("term") String term);
}

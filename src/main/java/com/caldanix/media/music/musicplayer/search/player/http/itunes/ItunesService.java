/*
 * Retrofit call that searches albums by term, asking for one result, read through ItunesResult.
 */
package com.caldanix.media.music.musicplayer.search.player.http.itunes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

// com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService:
public interface ItunesService {
    @GET("?entity=album&limit=1")
    Call<ItunesResult> getItunesAlbumResult(@Query("term") String term);
}

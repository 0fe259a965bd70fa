/*
 * Retrofit call that searches with the given term, asking for up to five music results from the US
 * store as JSON.
 */
package com.caldanix.media.music.musicplayer.search.player.http.itunes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

// com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesArtistService:
public interface ItunesArtistService {
    @GET("?lang=1&output=json&country=US&media=music&limit=5")
    Call<ItunesResult> getItunesArtistResult(@Query("term") String term);
}

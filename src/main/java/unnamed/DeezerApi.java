package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Deezer's public search API (https://api.deezer.com/), which the artwork lookups query.
 */
public interface DeezerApi {
    @GET("search/track")
    Call<Object> searchTrack(@Query("q") String query);

    @GET("search")
    Call<Object> searchByQuery(@Query("q") String query);

    @GET("search/artist")
    Call<Object> searchArtist(@Query("q") String name);
}

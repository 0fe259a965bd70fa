package unnamed;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit services of the artwork lookups, built once on first use: itunesApi asks
 * the iTunes Search API for album artwork.
 */
public final class HttpRequestBuilder {
    public static final String ITUNES_BASE_URL = "https://itunes.apple.com/search/";
    private static HttpRequestBuilder instance;

    public final ItunesService itunesApi;

    private HttpRequestBuilder() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WebServiceHosts.resolve(ITUNES_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.itunesApi = retrofit.create(ItunesService.class);
    }

    public static synchronized HttpRequestBuilder getInstance() {
        if (instance == null) {
            instance = new HttpRequestBuilder();
        }
        return instance;
    }
}

package unnamed;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesArtistService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the remote artwork services (iTunes artist search, Deezer) that the artwork
 * lookups share, beside HttpRequestBuilder's iTunes album search. Built once on first use.
 */
public final class MediaHelper2 {
    private static MediaHelper2 instance;

    /** The shared OkHttpClient, under both names its callers use. */
    public final Object httpClient;
    public final Object client;
    /** ItunesArtistService: artist search. */
    public final Object itunesArtistApi;
    /** DeezerApi. */
    public final Object deezerApi;
    /** The lyrics lookup's artist and title, and its answer (LyricsPresenter.resolveLyrics, loadLyrics). */
    public String artist;
    public String title;
    public Object result;

    private MediaHelper2() {
        OkHttpClient okHttpClient = new OkHttpClient();
        httpClient = okHttpClient;
        client = okHttpClient;
        Retrofit itunes = new Retrofit.Builder().baseUrl(WebServiceHosts.resolve(HttpRequestBuilder.ITUNES_BASE_URL))
                .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
        itunesArtistApi = itunes.create(ItunesArtistService.class);
        deezerApi = new Retrofit.Builder().baseUrl(WebServiceHosts.resolve("https://api.deezer.com/"))
                .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
                .create(DeezerApi.class);
    }

    // No code of the program calls LyricsPresenter.resolveLyrics or loadLyrics, this member's only
    // callers, and the program holds no lyrics service.
    public void openDatabase() {
        throw new UnsupportedOperationException("MediaHelper2.openDatabase: not in the first commit");
    }

    public static synchronized MediaHelper2 getInstance() {
        if (instance == null) {
            instance = new MediaHelper2();
        }
        return instance;
    }
}

/*
 * Opens a byte stream for artwork in two steps: it first asks one provider for an image URL, then
 * downloads that URL with the shared OkHttp client. openStream calls fetchImageUrl, which keeps
 * the provider's Retrofit call in currentCall. The download call and its response are kept in
 * currentFetcher and mHttpResponse, so cancel and cleanup can reach them after openStream returns.
 * On an empty URL, a failed status or an IOException, openStream returns the inherited stream
 * field as it stands. Both getProviderName and getSourceName switch on type, and getSourceName
 * also serves as the log tag.
 */
package unnamed;

import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesResult;
import com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmResult;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;

/**
 * Fetches artwork through one provider chosen by type: 0 is Deezer, 1 is iTunes and any other
 * value is Last.fm, matching getSourceName.
 */
public final class AlbumArtFetcher extends ArtworkInputFetcher {
    /**
     * Fixed at construction; the same value picks the branch in fetchImageUrl, getProviderName and
     * getSourceName.
     */
    public final int type;
    /**
     * The provider lookup call. It is replaced each time the iTunes or Last.fm branch runs, and it
     * is kept so cancel can stop it mid-request.
     */
    public Call currentCall;
    /**
     * The image download call. It is kept so cancel can abort a download that is blocking in
     * execute.
     */
    public okhttp3.Call currentFetcher;
    /**
     * Left open after a successful download because the returned stream reads from its body;
     * cleanup closes it.
     */
    public Response mHttpResponse;

    /**
     * With no type given, the fetcher takes the iTunes path (type 1).
     */
    public AlbumArtFetcher(ArtworkRequest request) {
        super(request);
        this.type = 1;
    }

    public AlbumArtFetcher(int fetchType, ArtworkRequest request) {
        super(request);
        this.type = fetchType;
    }

    @Override
    public final InputStream openStream() {
        try {
            // The URL lookup runs synchronously on the caller's thread. An IOException it throws
            // lands in the catch at the end of this method.
            String url = fetchImageUrl();
            if (!TextUtils.isEmpty(url)) {
                AppLog.d(getLogTag(), "SERVER_HIT -> fetcher=" + getClass().getSimpleName() + ", key=" + request.getArtworkKey() + ", provider=" + getProviderName() + ", url=" + url);
                final Request httpRequest = new Request.Builder().url(url).build();
                // Every fetcher shares the one client held by the MediaHelper2 singleton.
                OkHttpClient httpClient = (OkHttpClient) MediaHelper2.getInstance().httpClient;
                this.currentFetcher = httpClient.newCall(httpRequest);
                // Blocks until headers arrive; cancel on another thread aborts it through
                // currentFetcher.
                mHttpResponse = currentFetcher.execute();
                if (mHttpResponse.isSuccessful()) {
                    // OkHttp reports -1 here when the server sends no length; the value is passed
                    // on to the wrapper unchanged.
                    long contentLength = mHttpResponse.body().contentLength();
                    InputStream responseStream = mHttpResponse.body().byteStream();
                    // The response is deliberately not closed here, because the wrapped stream
                    // still reads its body.
                    stream = ContentLengthInputStream.obtain(responseStream, contentLength);
                    AppLog.d(getSourceName(), "REMOTE_FETCH_SUCCESS -> provider=" + getProviderName() + ", contentLength=" + contentLength);
                    return stream;
                } else {
                    int responseCode = mHttpResponse.code();
                    AppLog.d(getSourceName(), "REMOTE_FETCH_HTTP_FAIL -> provider=" + getProviderName() + ", code=" + responseCode);
                    // A failed response is closed at once, since no stream will read it; stream
                    // keeps its earlier value.
                    mHttpResponse.close();
                }
            } else {
                AppLog.d(getSourceName(), "REMOTE_FETCH_SKIPPED -> empty_url, provider=".concat(getProviderName()));
            }
        } catch (IOException e) {
            AppLog.e(getSourceName(), "getStream() failed: " + e.toString());
        }
        // Reached on every path except success, so the caller gets whatever stream already held.
        return stream;
    }

    /**
     * Returns the image URL for the request, or null. The iTunes and Last.fm branches each run one
     * prebuilt Retrofit call from the request synchronously; a missing call or a null body gives
     * null.
     */
    public final String fetchImageUrl() throws IOException {
        switch (type) {
            case 0:
                try {
                    // The runtime type of the request picks the search: an AlbumGroup searches by
                    // its name alone, while albums and songs go through the multi-query helpers
                    // below.
                    if (request instanceof AlbumGroup) {
                        String searchQuery = ((AlbumGroup) request).name;
                        if (!TextUtils.isEmpty(searchQuery)) {
                            Call<Object> call = ((DeezerApi) MediaHelper2.getInstance().deezerApi).searchTrack(searchQuery);
                            if (call != null && call.execute().body() != null) {
                                throw new ClassCastException();
                            }
                        }
                    } else if (request instanceof Album2) {
                        Album2 album = (Album2) request;
                        searchByAlbumAndArtist(album.name, album.albumArtistName);
                    } else if (request instanceof Song2) {
                        final Song2 song = (Song2) request;
                        searchBySongTitle(song.title, song.albumName, song.artistName);
                    } else if (request instanceof ArtworkKey) {
                        ArtworkKey key = (ArtworkKey) request;
                        // A null title is replaced with an empty string. The album and artist are
                        // passed as they are, because sanitizeQuery maps null to an empty string
                        // and drops the queries that would need them.
                        searchBySongTitle(key.title() != null ? key.title() : "", key.albumName(), key.artistName());
                    }
                } catch (Exception ignored) {
                }
                return null;
            case 1: {
                // The request builds its own iTunes call; a null call means nothing could be
                // queried, and the branch returns null.
                currentCall = request.getItunesRequest();
                if (currentCall == null) {
                    AppLog.d(getSourceName(), "ITUNES_QUERY_SKIPPED -> retrofitCall=null, provider=".concat(getProviderName()));
                } else {
                    try {
                        // The URL is read only for the log. If reading it fails, a log line
                        // without the URL is written and the query still runs.
                        HttpUrl url = currentCall.request().url();
                        AppLog.d(getSourceName(), "ITUNES_QUERY_START -> provider=" + getProviderName() + ", url=" + url);
                    } catch (Exception e) {
                        AppUtils2.logDebugConcat("ITUNES_QUERY_START -> provider=", getProviderName(), ", url_unavailable=true", getSourceName());
                    }
                    // This execute lies outside the try above, so an IOException from it
                    // propagates to openStream.
                    Object resp = currentCall.execute().body();
                    ItunesResult result = null;
                    // A body of any other type is treated the same as a missing body.
                    if (resp instanceof ItunesResult) {
                        result = (ItunesResult) resp;
                    }
                    if (result == null) {
                        AppUtils2.logDebugConcat("ITUNES_QUERY_RESULT -> provider=", getProviderName(), ", success=false, reason=null_body", getSourceName());
                    } else {
                        String imageUrl = result.getImageUrl();
                        result.getArtistUrl();
                        AppUtils2.appendAndLogDebug((new StringBuilder("ITUNES_QUERY_RESULT -> provider=")).append(getProviderName()).append(", success=").append((Object) (imageUrl != null)).append(", url="), imageUrl, getSourceName());
                        return imageUrl;
                    }
                }
                return null;
            }
            default: {
                // Unlike the iTunes branch, every exception from execute or from the cast below is
                // caught here and turns into a null URL.
                currentCall = request.getSecondaryRequest();
                if (currentCall == null) {
                    AppLog.d(getSourceName(), "LASTFM_QUERY_SKIPPED -> retrofitCall=null, provider=".concat(getProviderName()));
                } else {
                    try {
                        Object obj = currentCall.execute().body();
                        // A non-null body that is not a LastFmResult throws ClassCastException,
                        // which the catch below handles.
                        String imageUrl = obj == null ? null : ((LastFmResult) obj).getImageUrl();
                        AppLog.d(getSourceName(), (new StringBuilder("LASTFM_QUERY_RESULT -> provider=")).append(getProviderName()).append(", success=").append(imageUrl != null).append(", url=").append(imageUrl).toString());
                        return imageUrl;
                    } catch (Exception ex) {
                        AppLog.d(getSourceName(), "LASTFM_QUERY_RESULT -> provider=" + getProviderName() + ", success=false, error=" + ex.getClass().getSimpleName());
                        AppLog.e(ex);
                    }
                }
                return null;
            }
        }
    }

    /**
     * Runs Deezer searches in a fixed order and stops at the first one that returns a body. For
     * example, title "Song", no album and artist "Band" produce the queries Band, then Song Band,
     * then Song.
     */
    public static void searchBySongTitle(String songTitle, String albumName, String artistName) throws IOException {
        String normalizedTitle = sanitizeQuery(songTitle);
        String normalizedAlbum = sanitizeQuery(albumName);
        String normalizedArtist = sanitizeQuery(artistName);
        List<String> queries = new ArrayList<>();
        // The artist alone is tried before any combination that includes the title.
        if (!TextUtils.isEmpty(normalizedArtist)) {
            queries.add(normalizedArtist);
        }
        if (!TextUtils.isEmpty(normalizedTitle) && !TextUtils.isEmpty(normalizedAlbum)) {
            queries.add(normalizedTitle + " " + normalizedAlbum);
        }
        if (!TextUtils.isEmpty(normalizedTitle) && !TextUtils.isEmpty(normalizedArtist)) {
            queries.add(normalizedTitle + " " + normalizedArtist);
        }
        if (!TextUtils.isEmpty(normalizedAlbum) && !TextUtils.isEmpty(normalizedArtist)) {
            // Field-qualified query; sanitizeQuery has already stripped double quotes, so the
            // quoting here stays balanced.
            queries.add(CommonUtils2.concat5("album:\"", normalizedAlbum, "\" artist:\"", normalizedArtist, "\""));
            queries.add(normalizedAlbum + " " + normalizedArtist);
        }
        if (!TextUtils.isEmpty(normalizedAlbum)) {
            queries.add(normalizedAlbum);
        }
        if (!TextUtils.isEmpty(normalizedTitle)) {
            queries.add(normalizedTitle);
        }

        // Each query is a blocking call. An IOException from execute escapes to the caller and
        // skips the remaining queries.
        for (String q : queries) {
            if (TextUtils.isEmpty(q)) {
                continue;
            }
            AppLog.d("DeezerFetcher", "DEEZER_SONG_QUERY -> q=" + q + ", title=" + songTitle + ", album=" + albumName + ", artist=" + artistName);
            Call<Object> call = ((DeezerApi) MediaHelper2.getInstance().deezerApi).searchByQuery(q);
            if (call != null && call.execute().body() != null) {
                CommandFactory.markHandled();
                return;
            }
            if (!TextUtils.isEmpty(null)) {
                AppUtils2.logDebugConcat("DEEZER_SONG_QUERY_RESULT -> q=", q, ", success=true, url=null", "DeezerFetcher");
                return;
            }
            AppUtils2.logDebugConcat("DEEZER_SONG_QUERY_RESULT -> q=", q, ", success=false", "DeezerFetcher");
        }
        // Reached only when every query had a null call or a null body.
        AppUtils2.appendAndLogDebug(new StringBuilder("DEEZER_SONG_QUERY_RESULT -> all_queries_failed, title=").append(songTitle).append(", album=").append(albumName).append(", artist="), artistName, "DeezerFetcher");
    }

    /**
     * Same stop-at-first-body loop as searchBySongTitle, but built from the album and artist only.
     */
    public static void searchByAlbumAndArtist(String albumName, String artistName) throws IOException {
        String normalizedAlbum = sanitizeQuery(albumName);
        String normalizedArtist = sanitizeQuery(artistName);
        List<String> queries = new ArrayList<>();
        // With both values present there are four queries: album:"Blue" artist:"X", then Blue X,
        // then album:"Blue", then Blue. With the artist empty, only the last two remain.
        if (!TextUtils.isEmpty(normalizedAlbum) && !TextUtils.isEmpty(normalizedArtist)) {
            queries.add(CommonUtils2.concat5("album:\"", normalizedAlbum, "\" artist:\"", normalizedArtist, "\""));
        }
        if (!TextUtils.isEmpty(normalizedAlbum) && !TextUtils.isEmpty(normalizedArtist)) {
            queries.add(normalizedAlbum + " " + normalizedArtist);
        }
        if (!TextUtils.isEmpty(normalizedAlbum)) {
            queries.add("album:\"" + normalizedAlbum + "\"");
            queries.add(normalizedAlbum);
        }

        for (String q : queries) {
            if (TextUtils.isEmpty(q)) {
                continue;
            }
            AppLog.d("DeezerFetcher", "DEEZER_ALBUM_QUERY -> q=" + q + ", album=" + albumName + ", artist=" + artistName);
            Call<Object> call = ((DeezerApi) MediaHelper2.getInstance().deezerApi).searchByQuery(q);
            if (call != null && call.execute().body() != null) {
                CommandFactory.markHandled();
                return;
            }
            if (!TextUtils.isEmpty(null)) {
                AppUtils2.logDebugConcat("DEEZER_ALBUM_QUERY_RESULT -> q=", q, ", success=true, url=null", "DeezerFetcher");
                return;
            }
            AppUtils2.logDebugConcat("DEEZER_ALBUM_QUERY_RESULT -> q=", q, ", success=false", "DeezerFetcher");
        }
        Logger2.logConcat("DEEZER_ALBUM_QUERY_RESULT -> all_queries_failed, album=", albumName, ", artist=", artistName, "DeezerFetcher");
    }

    /**
     * Null becomes an empty string, and quotes are removed before trimming. For example, the input
     * "Hits"   with quotes and spaces becomes Hits.
     */
    public static String sanitizeQuery(String query) {
        if (query == null) {
            return "";
        }
        return query.replace("\"", "").trim();
    }

    @Override
    public final void cleanup() {
        // Any response left from an earlier openStream is closed after the base cleanup runs.
        super.cleanup();
        if (mHttpResponse != null) {
            mHttpResponse.close();
        }
    }

    /**
     * Either call may still be null if openStream has not reached it yet, hence the separate
     * checks.
     */
    @Override
    public final void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
        }
        if (currentFetcher != null) {
            currentFetcher.cancel();
        }
    }

    /** The provider the fetcher asks: deezer, itunes or lastfm. */
    public final String getProviderName() {
        switch (type) {
            case 0:
                return "deezer";
            case 1:
                return "itunes";
            default:
                return "lastfm";
        }
    }

    /** The log tag, the fetcher's name. */
    public final String getLogTag() {
        return getSourceName();
    }

    /**
     * Used as the log tag for most messages, so the tag tells which provider path wrote each line.
     */
    @Override
    public final String getSourceName() {
        switch (type) {
            case 0:
                return "DeezerFetcher";
            case 1:
                return "ItunesFetcher";
            default:
                return "LastFmFetcher";
        }
    }
}

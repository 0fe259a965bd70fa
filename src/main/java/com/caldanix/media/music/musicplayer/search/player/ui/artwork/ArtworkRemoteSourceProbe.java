/*
 * Forces fresh network requests to remote artwork sources for one artwork request and logs what
 * each one returns. forceRefresh first clears the recorded remote failures for the request's key
 * and its non-blank name fields, then queues an ArtworkProbeCallable on AsyncTaskRunner with two
 * ConsumerDispatch handlers. hitRemoteSources runs the Deezer probe, then source 3, then source 4.
 * Each probe looks up an image URL through a metadata call, and hitImage fetches that URL with
 * caching disabled and logs the HTTP status, or logs that no URL was found. Each probe catches and
 * logs its own Exception, so one failing source does not stop the others.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.artwork;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesResult;
import com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmResult;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.AlbumGroup;
import unnamed.Album2;
import unnamed.ArtworkKey;
import unnamed.ArtworkProbeCallable;
import unnamed.ArtworkRequest;
import unnamed.AsyncTaskRunner;
import unnamed.AppUtils2;
import unnamed.AudioUtil;
import unnamed.ConsumerDispatch;
import unnamed.MediaHelper2;
import unnamed.PlayerUtils2;
import unnamed.DeezerApi;
import unnamed.Song2;
import unnamed.StringUtils;

/**
 * A stateless singleton; the static entry points all route through INSTANCE.
 */
public final class ArtworkRemoteSourceProbe {
    private static final String TAG = "ArtworkRemoteSourceProbe";

    public static final ArtworkRemoteSourceProbe INSTANCE = new ArtworkRemoteSourceProbe();

    private ArtworkRemoteSourceProbe() {
    }

    /**
     * This is an error handler for the background refresh. th must be non-null, because getClass
     * throws NullPointerException before anything is logged.
     */
    public static void logRefreshFailure(Throwable th) {
        th.getClass();
        AudioUtil.logError(TAG, "Error forcing remote artwork hits", th);
    }

    /**
     * The probes run one after another on the calling thread, so this blocks on network calls.
     * Each probe catches its own Exception, so the method returns true whenever it completes.
     */
    public static Boolean hitRemoteSources(ArtworkRequest request) {
        ArtworkRemoteSourceProbe probe = INSTANCE;
        probe.hitDeezer(request);
        probe.hitSource(3, request);
        probe.hitSource(4, request);
        return true;
    }

    /**
     * The completion callback ignores the result.
     */
    public static void onRefreshFinished(Boolean bool) {
    }

    /**
     * Failures are cleared under the trimmed value. Null, empty or whitespace-only values are
     * skipped, so no blank key is ever cleared; for example, " Blue " clears "Blue" and " " clears
     * nothing.
     */
    private final void clearFailure(String value) {
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        if (trimmed != null) {
            if (!(trimmed.length() > 0)) {
                trimmed = null;
            }
            if (trimmed != null) {
                PlayerUtils2.clearRemoteFailures(trimmed);
            }
        }
    }

    /**
     * The artwork key is always cleared, followed by the name fields that fit the concrete type. A
     * request of none of the four checked types clears only its key, and a null request does
     * nothing.
     */
    private final void clearFailures(ArtworkRequest request) {
        if (request != null) {
            PlayerUtils2.clearRemoteFailures(request.getArtworkKey());
            if (request instanceof Song2) {
                clearFailure(((Song2) request).albumName);
                clearFailure(((Song2) request).albumArtistName);
                clearFailure(((Song2) request).artistName);
            } else if (request instanceof ArtworkKey) {
                clearFailure(((ArtworkKey) request).artistName());
                clearFailure(((ArtworkKey) request).title());
            } else if (request instanceof Album2) {
                clearFailure(((Album2) request).albumArtistName);
                clearFailure(((Album2) request).name);
            } else if (request instanceof AlbumGroup) {
                clearFailure(((AlbumGroup) request).name);
            }
        }
    }

    /**
     * Failures are cleared on the calling thread before the task is queued, so they are already
     * gone when it runs. request must be non-null.
     */
    public static final void forceRefresh(ArtworkRequest request) {
        request.getClass();
        ArtworkRemoteSourceProbe probe = INSTANCE;
        probe.clearFailures(request);
        AsyncTaskRunner.execute(new ArtworkProbeCallable(1, request), new ConsumerDispatch(1), new ConsumerDispatch(2));
    }

    /**
     * The Deezer query is built from the request's names. An album group searches artists by its
     * name. Album2 uses "name albumArtist", Song2 uses "artist album" and ArtworkKey uses "title
     * artist". Each query is trimmed, so a missing second part leaves no trailing space: Album2
     * "Blue" with a null artist gives "Blue".
     */
    private final void hitDeezer(ArtworkRequest request) {
        try {
            if (request instanceof AlbumGroup) {
                String albumId = ((AlbumGroup) request).name;
                // A null group name throws here, and the exception is caught and logged below.
                albumId.getClass();
                if (((DeezerApi) MediaHelper2.getInstance().deezerApi).searchArtist(albumId).clone().execute().body() != null) {
                    throw new ClassCastException();
                }
            } else if (request instanceof Album2) {
                String albumName = ((Album2) request).name;
                if (albumName == null) {
                    albumName = "";
                }
                String artistName = ((Album2) request).albumArtistName;
                String query = StringUtils.trim(albumName + " " + (artistName != null ? artistName : "")).toString();
                if (((DeezerApi) MediaHelper2.getInstance().deezerApi).searchByQuery(query).clone().execute().body() != null) {
                    throw new ClassCastException();
                }
            } else if (request instanceof Song2) {
                String artistName = ((Song2) request).artistName;
                if (artistName == null) {
                    artistName = "";
                }
                String albumName = ((Song2) request).albumName;
                String query = StringUtils.trim(artistName + " " + (albumName != null ? albumName : "")).toString();
                if (((DeezerApi) MediaHelper2.getInstance().deezerApi).searchByQuery(query).clone().execute().body() != null) {
                    throw new ClassCastException();
                }
            } else if (request instanceof ArtworkKey) {
                String query = StringUtils.trim(((ArtworkKey) request).title() + " " + ((ArtworkKey) request).artistName()).toString();
                if (((DeezerApi) MediaHelper2.getInstance().deezerApi).searchByQuery(query).clone().execute().body() != null) {
                    throw new ClassCastException();
                }
            }
            // This is reached only when the type matched none of the branches or the search body
            // was null. The URL is always null here, so hitImage only logs meta=false.
            hitImage("Deezer", null);
        } catch (Exception e) {
            AudioUtil.logError(TAG, "ARTWORK_REMOTE_FORCE_HIT failed -> source=Deezer", e);
        }
    }

    /**
     * A null or empty URL means no metadata image was found; the method logs meta=false and
     * returns without any network call. Otherwise an IOException from the fetch propagates to the
     * caller's catch block.
     */
    private final void hitImage(String source, String imageUrl) throws java.io.IOException {
        if (imageUrl == null || imageUrl.length() == 0) {
            AppUtils2.logDebugConcat("ARTWORK_REMOTE_FORCE_HIT -> source=", source, ", meta=false", TAG);
            return;
        }
        // no-cache makes any HTTP cache revalidate with the server, so the source is actually hit.
        Request control = new Request.Builder().url(imageUrl).header("Cache-Control", "no-cache").build();
        OkHttpClient httpClient = (OkHttpClient) MediaHelper2.getInstance().httpClient;
        httpClient.getClass();
        okhttp3.Response response = httpClient.newCall(control).execute();
        // The response is closed on both paths. If logging throws, closeFinally receives the cause
        // before the rethrow; otherwise close runs afterwards.
        try {
            AppLog.d(TAG, "ARTWORK_REMOTE_FORCE_HIT -> source=" + source + ", meta=true, imageStatus=" + response.code());
        } catch (Throwable th) {
            PlayerUtils2.closeFinally(response, th);
            throw th;
        }
        response.close();
    }

    /**
     * The index maps to a display name for 0 to 4 and 6; any other index leaves the name null.
     * Only indexes 3 and 4 look up a URL. Every other index passes null to hitImage, which only
     * logs.
     */
    private final void hitSource(int i, ArtworkRequest request) {
        String imageUrl = null;
        String sourceName;
        if (i == 0) {
            sourceName = MusicPlayerApplication.getInstance().getString(R.string.artwork_type_media_store);
        } else if (i == 1) {
            sourceName = MusicPlayerApplication.getInstance().getString(R.string.artwork_type_tag);
        } else if (i == 2) {
            sourceName = "Folder";
        } else if (i == 3) {
            sourceName = MusicPlayerApplication.getInstance().getString(R.string.artwork_type_lastfm);
        } else if (i == 4) {
            sourceName = MusicPlayerApplication.getInstance().getString(R.string.artwork_type_itunes);
        } else {
            sourceName = i == 6 ? MusicPlayerApplication.getInstance().getString(R.string.artwork_type_deezer) : null;
        }
        try {
            String lastFmUrl = null;
            if (i == 3) {
                // The Call is cloned because a Retrofit Call can execute only once, so the
                // request's own Call stays unused and can be reused.
                final Call service = request.getSecondaryRequest();
                if (service != null) {
                    final Response holder = service.clone().execute();
                    if (holder != null) {
                        LastFmResult result = (LastFmResult) holder.body();
                        if (result != null) {
                            lastFmUrl = result.getImageUrl();
                        }
                    }
                }
                imageUrl = lastFmUrl;
            } else if (i == 4) {
                final Call iTunes = request.getItunesRequest();
                if (iTunes != null) {
                    final Response holder2 = iTunes.clone().execute();
                    if (holder2 != null) {
                        ItunesResult result2 = (ItunesResult) holder2.body();
                        if (result2 != null) {
                            imageUrl = result2.getImageUrl();
                        }
                    }
                }
            }
            hitImage(sourceName, imageUrl);
        } catch (Exception e) {
            AudioUtil.logError(TAG, "ARTWORK_REMOTE_FORCE_HIT failed -> source=" + sourceName, e);
        }
    }

    /**
     * This only clears failures and makes no network calls. Unlike forceRefresh, a null request is
     * accepted.
     */
    public static final void prepareChooser(ArtworkRequest request) {
        INSTANCE.clearFailures(request);
    }
}

package unnamed

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesArtistService
import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesResult
import com.caldanix.media.music.musicplayer.search.player.http.lastfm.LastFmResult

/**
 * Blocking artwork searches on the app's shared remote services (HttpRequestBuilder, MediaHelper2). Call off the main
 * thread. The app carries no Last.fm client (every item's Last.fm request is null), so the Last.fm
 * searches find nothing.
 */
object ArtworkSearchClient {

    /** iTunes search for the album that holds the song. */
    @JvmStatic
    fun searchItunesSong(song: String, artist: String): ItunesResult? =
        HttpRequestBuilder.getInstance().itunesApi
            .getItunesAlbumResult("$artist $song".trim()).execute().body()

    @JvmStatic
    fun searchItunesArtist(artist: String): ItunesResult? =
        (MediaHelper2.getInstance().itunesArtistApi as ItunesArtistService)
            .getItunesArtistResult(artist).execute().body()

    @JvmStatic
    fun searchLastFmSong(artist: String, song: String): LastFmResult? = null

    @JvmStatic
    fun searchLastFmArtist(artist: String): LastFmResult? = null

    @JvmStatic
    fun searchDeezerSong(song: String, artist: String): Any? =
        (MediaHelper2.getInstance().deezerApi as DeezerApi).searchTrack("$artist $song".trim()).execute().body()

    @JvmStatic
    fun searchDeezerArtist(artist: String): Any? =
        (MediaHelper2.getInstance().deezerApi as DeezerApi).searchArtist(artist).execute().body()
}

/*
 * Gives an album artist's art by borrowing it from the first album in its list: the embedded,
 * folder and media store streams and the folder images all come from that album, so a null or
 * empty list yields null streams and an empty image list. The artwork key is the artist name, and
 * the iTunes lookup also searches by that name. No secondary request is offered.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesArtistService;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * An album artist with its albums (Album2), as the tag editor and the artwork chooser take it.
 */
public final class AlbumGroup implements Serializable, ArtworkRequest {
    public String name;
    public List albums = new ArrayList();

    /**
     * Null when the list is null or empty; every getter below checks for this before delegating.
     */
    private Album2 firstAlbum() {
        return albums == null || albums.isEmpty() ? null : (Album2) albums.get(0);
    }

    @Override
    public String getArtworkKey() {
        return name;
    }

    @Override
    public InputStream getEmbeddedArtwork() {
        Album2 album = firstAlbum();
        return album == null ? null : album.getEmbeddedArtwork();
    }

    @Override
    public InputStream getFolderArtwork() {
        Album2 album = firstAlbum();
        return album == null ? null : album.getFolderArtwork();
    }

    @Override
    public InputStream getMediaStoreArtwork() {
        Album2 album = firstAlbum();
        return album == null ? null : album.getMediaStoreArtwork();
    }

    @Override
    public Call getItunesRequest() {
        // Uses the iTunes artist service held by MediaHelper2's shared instance, queried by the
        // artist name alone.
        return ((ItunesArtistService) MediaHelper2.getInstance().itunesArtistApi).getItunesArtistResult(name);
    }

    @Override
    public List getFolderImages() {
        Album2 album = firstAlbum();
        return album == null ? new ArrayList() : album.getFolderImages();
    }

    @Override
    public Call getSecondaryRequest() {
        return null;
    }
}

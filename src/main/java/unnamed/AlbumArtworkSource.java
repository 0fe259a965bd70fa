package unnamed;

import java.util.List;

/**
 * Where an album row's art is looked up when its uri gives none: the album and its songs.
 */
public final class AlbumArtworkSource {
    public final Album album;
    public final List songs;

    public AlbumArtworkSource(Album album, List songs) {
        this.album = album;
        this.songs = songs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlbumArtworkSource && album.equals(((AlbumArtworkSource) other).album)
                && songs.equals(((AlbumArtworkSource) other).songs);
    }

    @Override
    public int hashCode() {
        return album.hashCode() * 31 + songs.hashCode();
    }
}

package unnamed;

import java.util.List;

/**
 * Where an artist's art is looked up when its uri gives none: the artist, its albums and songs.
 */
public final class ArtistArtworkSource {
    public final Artist artist;
    public final List albums;
    public final List songs;

    public ArtistArtworkSource(Artist artist, List albums, List songs) {
        this.artist = artist;
        this.albums = albums;
        this.songs = songs;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArtistArtworkSource)) {
            return false;
        }
        ArtistArtworkSource that = (ArtistArtworkSource) other;
        return artist.equals(that.artist) && albums.equals(that.albums) && songs.equals(that.songs);
    }

    @Override
    public int hashCode() {
        return (artist.hashCode() * 31 + albums.hashCode()) * 31 + songs.hashCode();
    }
}

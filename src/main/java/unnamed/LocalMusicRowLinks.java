/*
 * Value holder for an optional album group and an optional artist link of a local music row.
 * Equality compares both fields with objectsEqual, and toString prints both.
 */
package unnamed;

public final class LocalMusicRowLinks {
    public final ArtistGroup album;
    public final ArtistRef artist;

    /**
     * Bit 2 of mask drops the artist: mask 2 gives (null, null) and mask 0 gives (null, artist).
     * The album is always null from this constructor.
     */
    public LocalMusicRowLinks(ArtistRef artist, int mask) {
        this(null, (mask & 2) != 0 ? null : artist);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalMusicRowLinks)) {
            return false;
        }
        LocalMusicRowLinks other = (LocalMusicRowLinks) obj;
        return PlaybackUtils.objectsEqual(album, other.album) && PlaybackUtils.objectsEqual(artist, other.artist);
    }

    @Override
    public final int hashCode() {
        ArtistGroup album = this.album;
        int i = 0;
        // hashCode uses only albumId and artistId, while equals compares the whole objects. The
        // two agree only if equal objects have equal ids.
        int hash = (album == null ? 0 : album.albumId.hashCode());
        ArtistRef artist = this.artist;
        if (artist != null) {
            i = artist.artistId.hashCode();
        }
        return (hash * 31) + i;
    }

    @Override
    public final String toString() {
        return "LocalMusicRowLinks(album=" + this.album + ", artist=" + this.artist + ')';
    }

    public LocalMusicRowLinks(ArtistGroup album, ArtistRef artist) {
        this.album = album;
        this.artist = artist;
    }
}

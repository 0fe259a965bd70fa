/*
 * Immutable record of figures about a local music library: totals of songs, albums, artists and
 * playlists, per-album and per-artist maxima and averages, and four counts of albums grouped by
 * song count. The constructor sets every field once, and equals and hashCode both cover all
 * thirteen fields in declaration order.
 */
package unnamed;

public final class LocalMusicLibraryMetrics {
    public final int songCount;
    public final int albumCount;
    public final int artistCount;
    public final int playlistCount;
    public final int maxSongsPerAlbum;
    /**
     * Stored as a long, so only a whole-number average can be held; the same applies to
     * averageAlbumsPerArtist.
     */
    public final long averageSongsPerAlbum;
    public final int maxAlbumsPerArtist;
    public final long averageAlbumsPerArtist;
    public final int maxSongsPerArtist;
    public final int albumsWith1To5Songs;
    public final int albumsWith6To10Songs;
    public final int albumsWith11To20Songs;
    public final int albumsWith21PlusSongs;

    /**
     * Parameters follow the field order exactly, and none are checked, so negative or inconsistent
     * figures are stored as given.
     */
    public LocalMusicLibraryMetrics(int songCount, int albumCount, int artistCount, int playlistCount, int maxSongsPerAlbum, long averageSongsPerAlbum, int maxAlbumsPerArtist, long averageAlbumsPerArtist, int maxSongsPerArtist, int albumsWith1To5Songs, int albumsWith6To10Songs, int albumsWith11To20Songs, int albumsWith21PlusSongs) {
        this.songCount = songCount;
        this.albumCount = albumCount;
        this.artistCount = artistCount;
        this.playlistCount = playlistCount;
        this.maxSongsPerAlbum = maxSongsPerAlbum;
        this.averageSongsPerAlbum = averageSongsPerAlbum;
        this.maxAlbumsPerArtist = maxAlbumsPerArtist;
        this.averageAlbumsPerArtist = averageAlbumsPerArtist;
        this.maxSongsPerArtist = maxSongsPerArtist;
        this.albumsWith1To5Songs = albumsWith1To5Songs;
        this.albumsWith6To10Songs = albumsWith6To10Songs;
        this.albumsWith11To20Songs = albumsWith11To20Songs;
        this.albumsWith21PlusSongs = albumsWith21PlusSongs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The nested conditionals compare fields in declaration order and return false at the
            // first mismatch; the long averages must match exactly.
            return obj instanceof LocalMusicLibraryMetrics ? this.songCount == ((LocalMusicLibraryMetrics) obj).songCount ? this.albumCount == ((LocalMusicLibraryMetrics) obj).albumCount ? this.artistCount == ((LocalMusicLibraryMetrics) obj).artistCount ? this.playlistCount == ((LocalMusicLibraryMetrics) obj).playlistCount ? this.maxSongsPerAlbum == ((LocalMusicLibraryMetrics) obj).maxSongsPerAlbum ? this.averageSongsPerAlbum == ((LocalMusicLibraryMetrics) obj).averageSongsPerAlbum ? this.maxAlbumsPerArtist == ((LocalMusicLibraryMetrics) obj).maxAlbumsPerArtist ? this.averageAlbumsPerArtist == ((LocalMusicLibraryMetrics) obj).averageAlbumsPerArtist ? this.maxSongsPerArtist == ((LocalMusicLibraryMetrics) obj).maxSongsPerArtist ? this.albumsWith1To5Songs == ((LocalMusicLibraryMetrics) obj).albumsWith1To5Songs ? this.albumsWith6To10Songs == ((LocalMusicLibraryMetrics) obj).albumsWith6To10Songs ? this.albumsWith11To20Songs == ((LocalMusicLibraryMetrics) obj).albumsWith11To20Songs ? this.albumsWith21PlusSongs == ((LocalMusicLibraryMetrics) obj).albumsWith21PlusSongs : false : false : false : false : false : false : false : false : false : false : false : false : false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, and int
        // overflow simply wraps. Each long is reduced to an int by XORing its high and low 32
        // bits, so an averageSongsPerAlbum of 12 contributes 12, because its high half is zero.
        int i = ((((this.songCount * 31 + this.albumCount) * 31 + this.artistCount) * 31 + this.playlistCount) * 31 + this.maxSongsPerAlbum) * 31;
        long averageSongs = this.averageSongsPerAlbum;
        int i2 = ((i + (int) (averageSongs ^ (averageSongs >>> 32))) * 31 + this.maxAlbumsPerArtist) * 31;
        long averageAlbums = this.averageAlbumsPerArtist;
        return (((((i2 + (int) (averageAlbums ^ (averageAlbums >>> 32))) * 31 + this.maxSongsPerArtist) * 31 + this.albumsWith1To5Songs) * 31 + this.albumsWith6To10Songs) * 31 + this.albumsWith11To20Songs) * 31 + this.albumsWith21PlusSongs;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Logger2 helpers write the opening text and the first few counts; the remaining fields
        // are appended one at a time in field order, and the closing parenthesis comes last.
        StringBuilder sb = Logger2.builderOf("LocalMusicLibraryMetrics(songCount=", this.songCount, ", albumCount=", this.albumCount, ", artistCount=");
        Logger2.appendPair(sb, this.artistCount, ", playlistCount=", this.playlistCount, ", maxSongsPerAlbum=");
        sb.append(this.maxSongsPerAlbum);
        sb.append(", averageSongsPerAlbum=");
        sb.append(this.averageSongsPerAlbum);
        sb.append(", maxAlbumsPerArtist=");
        sb.append(this.maxAlbumsPerArtist);
        sb.append(", averageAlbumsPerArtist=");
        sb.append(this.averageAlbumsPerArtist);
        sb.append(", maxSongsPerArtist=");
        sb.append(this.maxSongsPerArtist);
        sb.append(", albumsWith1To5Songs=");
        sb.append(this.albumsWith1To5Songs);
        sb.append(", albumsWith6To10Songs=");
        sb.append(this.albumsWith6To10Songs);
        sb.append(", albumsWith11To20Songs=");
        sb.append(this.albumsWith11To20Songs);
        sb.append(", albumsWith21PlusSongs=");
        sb.append(this.albumsWith21PlusSongs);
        sb.append(")");
        return sb.toString();
    }
}

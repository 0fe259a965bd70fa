package unnamed;

/**
 * Counts of the local library that the main screen's first start reports to analytics: songs,
 * albums, artists and playlists, the largest and average album and artist sizes, and how many
 * albums hold 1-5, 6-10, 11-20 and 21 or more songs.
 */
public final class LibraryStats {
    public final int songCount;
    public final int albumCount;
    public final int artistCount;
    public final int playlistCount;
    public final int maxSongsPerAlbum;
    public final long avgSongsPerAlbum;
    public final int maxAlbumsPerArtist;
    public final long avgAlbumsPerArtist;
    public final int maxSongsPerArtist;
    public final int albums1To5Songs;
    public final int albums6To10Songs;
    public final int albums11To20Songs;
    public final int albums21PlusSongs;

    public LibraryStats(int songCount, int albumCount, int artistCount, int playlistCount, int maxSongsPerAlbum,
            long avgSongsPerAlbum, int maxAlbumsPerArtist, long avgAlbumsPerArtist, int maxSongsPerArtist,
            int albums1To5Songs, int albums6To10Songs, int albums11To20Songs, int albums21PlusSongs) {
        this.songCount = songCount;
        this.albumCount = albumCount;
        this.artistCount = artistCount;
        this.playlistCount = playlistCount;
        this.maxSongsPerAlbum = maxSongsPerAlbum;
        this.avgSongsPerAlbum = avgSongsPerAlbum;
        this.maxAlbumsPerArtist = maxAlbumsPerArtist;
        this.avgAlbumsPerArtist = avgAlbumsPerArtist;
        this.maxSongsPerArtist = maxSongsPerArtist;
        this.albums1To5Songs = albums1To5Songs;
        this.albums6To10Songs = albums6To10Songs;
        this.albums11To20Songs = albums11To20Songs;
        this.albums21PlusSongs = albums21PlusSongs;
    }
}

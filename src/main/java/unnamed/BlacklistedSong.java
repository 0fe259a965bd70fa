package unnamed;

/**
 * One row of songblacklist.db's songs table (MusicUtils.loadSongBlacklist): the row id and the id
 * of the song kept out of the library.
 */
public final class BlacklistedSong {
    public long id;
    public long songId;
}

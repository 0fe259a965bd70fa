package unnamed;

/**
 * The sections of the local library. The order is the order of the section chips.
 */
public enum MediaCategory {
    SONGS,
    ALBUMS,
    ARTISTS,
    PLAYLISTS,
    GENRES,
    FOLDERS
}

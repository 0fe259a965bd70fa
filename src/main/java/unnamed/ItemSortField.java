package unnamed;

/**
 * The field a local library list is sorted by. The ordinal is kept in menu item ids and picks
 * the label, so the order of the entries is fixed. FILE_NAME and FILE_SIZE have no label of
 * their own and show the default one. ALBUM_SONG_COUNT orders albums by their number of songs
 * (LocaleUtils.sortAlbums).
 */
public enum ItemSortField {
    DEFAULT,
    NAME,
    FILE_NAME,
    FILE_SIZE,
    ITEM_COUNT,
    TRACK_NUMBER,
    ARTIST,
    ALBUM,
    ALBUM_COUNT,
    YEAR,
    DATE_ADDED,
    DURATION,
    ALBUM_SONG_COUNT
}

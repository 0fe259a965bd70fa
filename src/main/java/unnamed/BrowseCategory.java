package unnamed;

/**
 * The sections of a local library screen whose sort order and layout are saved apart: the other
 * items (artists, folders, genres), the songs and the albums. The preference keys switch on the
 * ordinal, so the order is fixed.
 */
public enum BrowseCategory {
    ITEMS,
    SONGS,
    ALBUMS
}

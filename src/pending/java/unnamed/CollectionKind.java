package unnamed;

/**
 * Which collection the local music screen lists, and so which sort applies: songs, albums, or the
 * items of a folder, artist, genre or playlist.
 */
public enum CollectionKind {
    SONGS,
    ALBUMS,
    ITEMS
}

package unnamed;

/**
 * What a local library action targets. Tag editing maps the first three ordinals to song, album and
 * artist tags.
 */
public enum ResolvedType {
    SONG,
    ALBUM,
    ARTIST,
    FOLDER
}

package unnamed;

/**
 * How the radio notification gets its large artwork: none (the station has no artwork URL), the
 * bitmap already held for the same URL, or a new load. RadioHandoffTask2 branches on the ordinal.
 */
public enum ArtworkLoadMode {
    POST_WITHOUT_ARTWORK,
    POST_WITH_CACHED_ARTWORK,
    LOAD_ARTWORK
}

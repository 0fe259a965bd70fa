package unnamed;

/**
 * Which station directories a radio fetch asks: all of them, or only one. RadioDirectoryRepository
 * selects the sources by this declaration order.
 */
public enum StationSourceMode {
    BOTH,
    SHOUTCAST_ONLY,
    RADIO_BROWSER_ONLY,
    FMSTREAM_ONLY,
    CURATED_ONLY
}

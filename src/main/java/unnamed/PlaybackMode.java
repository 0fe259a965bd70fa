package unnamed;

/**
 * What the Android Auto session is showing: nothing, a radio station, a podcast episode or the
 * local music queue. AndroidAutoMediaService reads the ordinal (0 to 3), so the order stays.
 */
public enum PlaybackMode {
    NONE,
    RADIO,
    PODCAST,
    LOCAL
}

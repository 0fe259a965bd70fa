package unnamed;

/**
 * The ordering of format values SpatialAudioSelector keeps; the program reads it but never compares with it.
 */
public final class ValueOrdering {
}

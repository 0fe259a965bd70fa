package unnamed;

/**
 * The track selector that a kind-0 SpatializerStateListener refreshes when the spatializer's
 * availability or enabled state changes.
 */
public interface SpatialAudioSelector {
    /** The ordering of format values the selector keeps. */
    ValueOrdering DEFAULT_ORDERING = new ValueOrdering();

    void onSpatializerStateChanged();
}

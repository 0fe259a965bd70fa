package unnamed;

/**
 * The track selection a PlaybackState2 holds; the state only keeps it.
 */
public interface TrackSelectionHolder {
}

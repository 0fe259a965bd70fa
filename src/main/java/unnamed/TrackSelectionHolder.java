package unnamed;

/**
 * The track selection a PlaybackInfo holds; the state only keeps it.
 */
public interface TrackSelectionHolder {
}

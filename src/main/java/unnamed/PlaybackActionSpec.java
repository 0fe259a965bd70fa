package unnamed;

/**
 * One row of the local music list; the adapter keys its items by the stable id.
 */
public interface PlaybackActionSpec {
    String getStableId();
}

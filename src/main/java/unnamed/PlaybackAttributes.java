package unnamed;

/**
 * The PlaybackAttributes contract that DispatchRunnable2 calls: only those members.
 */
public interface PlaybackAttributes {
}

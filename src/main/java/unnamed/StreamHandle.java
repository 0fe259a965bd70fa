package unnamed;

/**
 * The StreamHandle contract that PlaybackHelpers calls: only those members.
 */
public interface StreamHandle {
}

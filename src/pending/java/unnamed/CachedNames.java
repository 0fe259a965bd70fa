package unnamed;

/**
 * The CachedNames contract that PlaybackHelpers calls: only those members.
 */
public interface CachedNames {
    Object getSerialNames();
}

package unnamed;

/**
 * The SeekMapSource contract that CachedSeekMap calls: only those members.
 */
public interface SeekMapSource {
}

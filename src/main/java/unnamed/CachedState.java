package unnamed;

/**
 * The CachedState contract that MusicUtils calls: only those members.
 */
public interface CachedState {
}

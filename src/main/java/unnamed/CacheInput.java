package unnamed;

/**
 * The CacheInput contract that CacheHeader calls: only those members.
 */
public interface CacheInput {
}

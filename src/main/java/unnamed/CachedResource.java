package unnamed;

/**
 * The CachedResource contract that SeekTableResult calls: only those members.
 */
public interface CachedResource {
    Object get();

    void recycle();
}

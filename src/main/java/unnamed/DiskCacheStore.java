package unnamed;

/**
 * A disk cache: the file held for a key, and a store of new content under a key.
 */
public interface DiskCacheStore {
    java.io.File fileFor(Key key);

    void store(Key key, ContextHolder writer);
}

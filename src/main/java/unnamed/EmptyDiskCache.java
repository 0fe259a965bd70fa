package unnamed;

import java.io.File;

/**
 * The disk cache used when no cache directory can be had: it holds nothing, so every lookup misses
 * and writes are dropped.
 */
public final class EmptyDiskCache implements FileCache {

    @Override
    public File fileFor(Key key) {
        return null;
    }

    @Override
    public void store(Key key, DataCacheWriter writer) {
    }

    @Override
    public void clear() {
    }
}

/*
 * Memory cache that measures entries by resource size, passes evictions to an optional listener
 * and shrinks when asked to trim.
 */
package unnamed;

public final class SizeBoundedCache extends BoundedCache {
    public CacheOwner listener;

    public SizeBoundedCache(long max_size) {
        super(max_size);
    }

    @Override
    public final int sizeOf(Object item) {
        Resource resource = (Resource) item;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object keyObject, Object item) {
        Key key = (Key) keyObject;
        Resource resource = (Resource) item;
        CacheOwner cacheOwner = this.listener;
        if (cacheOwner == null || resource == null) {
            return;
        }
        cacheOwner.store.evict(resource, true);
    }

    public final void trimToLevel(int level) {
        long jResize;
        // Level 40 or more empties the cache (0 / 2 = 0). Levels 20 to 39, and exactly 15, halve
        // the current size, so maxSize 100 becomes 50. Any other level changes nothing.
        if (level >= 40) {
            jResize = 0;
        } else {
            if (level < 20 && level != 15) {
                return;
            }
            synchronized (this) {
                jResize = this.maxSize;
            }
        }
        resize(jResize / 2);
    }
}

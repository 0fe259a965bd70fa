/*
 * Declares five constants: LOCAL, REMOTE, two disk caches and a memory cache.
 */
package unnamed;

public enum DataSource5 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}

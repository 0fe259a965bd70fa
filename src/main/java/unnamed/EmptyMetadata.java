package unnamed;

/**
 * The entry a CacheSlot holds; CacheSlot only keeps it.
 */
public interface EmptyMetadata {
}

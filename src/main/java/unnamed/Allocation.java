package unnamed;

/**
 * The Allocation contract that CachedSeekMap and SampleDataQueue call: only those members.
 */
public interface Allocation {
}

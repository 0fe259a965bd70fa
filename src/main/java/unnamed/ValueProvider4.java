package unnamed;

/**
 * The ValueProvider4 contract that CachedSeekMap and OggPageSeeker call: only those members.
 */
public interface ValueProvider4 {
}

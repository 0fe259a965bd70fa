package unnamed;

/**
 * The PageKey contract that MediaUtils2 calls: only those members.
 */
public interface PageKey {
}

package unnamed;

/**
 * Marks an iterator over an arithmetic progression of ints.
 */
public interface IntProgressionSource {
}

package unnamed;

/**
 * Marks an iterator or entry that writes through to its map.
 */
public interface cj2 {
}

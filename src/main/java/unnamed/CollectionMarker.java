package unnamed;

/**
 * Marks a collection view that supports removal.
 */
public interface CollectionMarker {
}

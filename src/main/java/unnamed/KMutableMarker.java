package unnamed;

/**
 * Marks an iterator or map entry whose Kotlin type is the mutable one, as Kotlin's KMutableIterator
 * and KMutableMap.Entry markers do.
 */
public interface KMutableMarker {
}

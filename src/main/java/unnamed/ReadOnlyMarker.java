package unnamed;

/**
 * Marks an iterator or collection whose contents callers must not change.
 */
public interface ReadOnlyMarker {
}

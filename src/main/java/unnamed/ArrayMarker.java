package unnamed;

/**
 * Marks a list backed by an array.
 */
public interface ArrayMarker {
}

package unnamed;

/**
 * Marks a type as a database entity.
 */
public interface EntityMarker {
}

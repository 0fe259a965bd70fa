package unnamed;

/**
 * A request to save part of the screen's presentation.
 */
public interface PersistRequest {
}

package unnamed;

/**
 * Loads the data for a model of the image loading registry.
 */
public interface Loader {
}

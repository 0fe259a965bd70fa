package unnamed;

/**
 * Builds the model loader for one model and data type pair of the image loading registry.
 */
public interface LoaderFactory {
    Loader createLoader(QueryParams queryParams);

    /** Frees what the factory holds once the registry drops it. */
    void release();
}

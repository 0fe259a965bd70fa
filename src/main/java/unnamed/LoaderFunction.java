package unnamed;

/**
 * Loads a value with the given options.
 */
public interface LoaderFunction {
    LoadedValue apply(LoaderOptions options);
}

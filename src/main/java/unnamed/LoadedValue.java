package unnamed;

/**
 * What a lazy loader produces; the holder keeps it once loaded.
 */
public interface LoadedValue {
}

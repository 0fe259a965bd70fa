package unnamed;

/**
 * A result of resolving the browse source: a new personal state or a chosen category.
 */
public interface SourceResult {
}

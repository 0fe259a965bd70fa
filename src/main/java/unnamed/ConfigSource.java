package unnamed;

/**
 * Where a component reads its configuration from.
 */
public interface ConfigSource {
}

package unnamed;

/**
 * An empty-state message of the podcast browse screen, resolved to a string when shown.
 */
public interface MessageSpec {
}

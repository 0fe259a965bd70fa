package unnamed;

/**
 * Base of result listeners.
 */
public interface ResultBase {
}

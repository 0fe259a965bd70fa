package unnamed;

/**
 * Holds a payload.
 */
public interface PayloadSource {
}

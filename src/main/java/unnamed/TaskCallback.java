package unnamed;

/**
 * Told when a media task finishes.
 */
public interface TaskCallback {
}

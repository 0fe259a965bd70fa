package unnamed;

/**
 * The local store a ServiceBundle holds; the bundle only keeps it.
 */
public interface LocalStore {
}

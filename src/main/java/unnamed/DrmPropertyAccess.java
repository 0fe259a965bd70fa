package unnamed;

/**
 * Gives the value a store starts from when nothing was saved.
 */
public interface DrmPropertyAccess {
    Object createDefaultState();
}

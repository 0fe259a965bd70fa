package unnamed;

/**
 * Clears an instance before a pool takes it back.
 */
public interface ItemResetter {
    void reset(Object instance);
}

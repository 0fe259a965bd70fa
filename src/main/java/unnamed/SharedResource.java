package unnamed;

/**
 * A resource made on first use and closed when its last user lets go.
 */
public interface SharedResource {
    Object newContainer();

    void close(Object instance);
}

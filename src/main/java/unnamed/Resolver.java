package unnamed;

/**
 * Builds a value from the components that a container holds.
 */
public interface Resolver {
    Object resolve(MediaHelper2 container);
}

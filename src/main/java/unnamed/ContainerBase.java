package unnamed;

/**
 * Base of the component containers.
 */
public interface ContainerBase {
}

package unnamed;

/**
 * Creates a new instance on each call.
 */
public interface InstanceSupplier {
    Object createInstance();
}

package unnamed;

/**
 * Supplies an instance on request.
 */
public interface InstanceProvider {
    Object get();
}

package unnamed;

/**
 * The InstanceSupplier contract that ValueHolder calls: only those members.
 */
public interface InstanceSupplier {
}

package unnamed;

/**
 * The SuppliedValue contract that ValueHolder calls: only those members.
 */
public interface SuppliedValue {
}

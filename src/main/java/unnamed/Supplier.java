package unnamed;

/**
 * The Supplier contract that LocationClientCall and PlayerSupplier call: only those members.
 */
public interface Supplier {
}

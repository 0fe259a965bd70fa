package unnamed;

/**
 * The BillingConnection contract that SeekTableResult calls: only those members.
 */
public interface BillingConnection {
}

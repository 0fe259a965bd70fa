package unnamed;

/**
 * The ResultValue contract that MediaHelper calls: only those members.
 */
public interface ResultValue {
}

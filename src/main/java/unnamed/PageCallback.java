package unnamed;

/**
 * The PageCallback contract that MediaHelper calls: only those members.
 */
public interface PageCallback {
}

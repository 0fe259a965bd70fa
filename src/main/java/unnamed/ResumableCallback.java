package unnamed;

/**
 * The ResumableCallback contract that MediaHelper calls: only those members.
 */
public interface ResumableCallback {
}

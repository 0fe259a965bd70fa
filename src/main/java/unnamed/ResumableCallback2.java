package unnamed;

/**
 * The ResumableCallback2 contract that MediaHelper calls: only those members.
 */
public interface ResumableCallback2 {
}

package unnamed;

/**
 * The ResultSetter contract that MediaHelper calls: only those members.
 */
public interface ResultSetter {
}

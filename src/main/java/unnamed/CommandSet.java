package unnamed;

/**
 * The CommandSet contract that PlayerStateSnapshot calls: only those members.
 */
public interface CommandSet {
}

package unnamed;

/**
 * The UserKey contract that TaskRunnable4 calls: only those members.
 */
public interface UserKey {
}

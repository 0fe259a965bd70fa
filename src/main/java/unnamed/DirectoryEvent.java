package unnamed;

/**
 * The DirectoryEvent contract that MediaHelper calls: only those members.
 */
public interface DirectoryEvent {
}

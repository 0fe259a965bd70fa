package unnamed;

/**
 * The DirectoryCallback contract that MediaHelper calls: only those members.
 */
public interface DirectoryCallback {
}

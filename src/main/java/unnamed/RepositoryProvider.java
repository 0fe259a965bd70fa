package unnamed;

/**
 * The RepositoryProvider contract that MediaHelper calls: only those members.
 */
public interface RepositoryProvider {
    Object get();
}

package unnamed;

/**
 * The ScopeCallable contract that CallbackHandler2 calls: only those members.
 */
public interface ScopeCallable {
}

package unnamed;

/**
 * Remembers search queries; returns Unit, or COROUTINE_SUSPENDED.
 */
public interface QueryHistory {
    Object record(String query);
}

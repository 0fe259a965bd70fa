package unnamed;

/**
 * The ConnectionHandler contract that ConnectionFailureTask calls: only those members.
 */
public interface ConnectionHandler {
}

package unnamed;

/**
 * The RetryRequested contract that PlayerReducer calls: only those members.
 */
public interface RetryRequested {
}

package unnamed;

/**
 * The TopicsResult contract that TopicsRequestAdapter calls: only those members.
 */
public interface TopicsResult {
}

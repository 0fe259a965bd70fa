package unnamed;

/**
 * The TaskSpec contract that SessionTask calls: only those members.
 */
public interface TaskSpec {
}

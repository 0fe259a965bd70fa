package unnamed;

/**
 * The TaskOwner contract that RunnableTask2 calls: only those members.
 */
public interface TaskOwner {
}

package unnamed;

/**
 * The CompletionAware contract that CallableFutureTask2 calls: only those members.
 */
public interface CompletionAware {
}

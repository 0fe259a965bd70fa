package unnamed;

/**
 * The BindingOwner contract that ServiceBindingReporter calls: only those members.
 */
public interface BindingOwner {
}

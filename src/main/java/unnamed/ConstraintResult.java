package unnamed;

/**
 * The ConstraintResult contract that DispatchRunnable2 calls: only those members.
 */
public interface ConstraintResult {
}

package unnamed;

/**
 * Marks a flow that checks for cancellation on every emission.
 */
public interface at1 {
}

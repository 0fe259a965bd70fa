package unnamed;

/**
 * The ConstraintCheck contract that DispatchRunnable2 calls: only those members.
 */
public interface ConstraintCheck {
    boolean isConstrained(Object p0);

    Object reason();
}

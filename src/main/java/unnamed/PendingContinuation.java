package unnamed;

/**
 * The PendingContinuation contract that MediaHelper calls: only those members.
 */
public interface PendingContinuation {
    void resumeWith(Object p0);
}

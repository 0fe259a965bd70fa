package unnamed;

/**
 * Checks which thread a call runs on.
 */
public final class ThreadChecker {
}

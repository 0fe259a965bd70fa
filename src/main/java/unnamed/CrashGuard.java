package unnamed;

/**
 * Tells whether a guard is active; while it is, uncaught exceptions are not reported and go straight to the default handler.
 */
public interface CrashGuard {
    boolean isActive();
}

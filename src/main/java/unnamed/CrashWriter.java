package unnamed;

/**
 * The CrashWriter contract that DispatchRunnable2 calls: only those members.
 */
public interface CrashWriter {
}

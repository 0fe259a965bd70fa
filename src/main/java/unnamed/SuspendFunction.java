package unnamed;

/**
 * The SuspendFunction contract that AppUtils calls: only those members.
 */
public interface SuspendFunction {
}

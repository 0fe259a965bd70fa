package unnamed;

/**
 * What a crash report says about the failing execution.
 */
public final class ExecutionData {
}

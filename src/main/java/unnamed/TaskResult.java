package unnamed;

/**
 * The values of TaskResult that DispatchRunnable5 and TaskResultHandler read.
 */
public class TaskResult {
    public int code;

    public Object value;
}
